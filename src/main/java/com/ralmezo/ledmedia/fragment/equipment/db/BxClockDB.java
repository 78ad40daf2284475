/*
 * Wraps the greenDAO BxClock table behind a lazily created singleton. It offers create, read,
 * update and delete by key, lookup and bulk delete by program id, and a z-order update. The first
 * getInstance call fetches the DAO session from MyApp and caches the clock DAO statically for all
 * the other methods.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxClockDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxClockDB extends MyBaseDB<BxClock>
{

    /**
     * Assigned inside getInstance before the instance becomes visible to other threads.
     */
    private static BxClockDao mClockDao;

    private BxClockDB()
    {
    }

    private static volatile BxClockDB instance;

    /**
     * Double-checked locking on a volatile field: the DAO is set before the instance is written,
     * so no caller gets an instance whose DAO is unset. Only the first call uses the context.
     */
    public static BxClockDB getInstance(Context context)
    {

        if (instance == null)
        {
            synchronized (BxClockDB.class)
            {
                if (instance == null)
                {
                    mDaoSession = MyApp.getDaoSession(context);

                    mClockDao = mDaoSession.getBxClockDao();

                    instance = new BxClockDB();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll()
    {
        mClockDao.deleteAll();
    }

    @Override
    public List<BxClock> getAll()
    {

        return mClockDao.loadAll();
    }

    @Override
    public long addEntity(BxClock item)
    {
        return mClockDao.insert(item);
    }

    @Override
    public void deleteEntity(long id)
    {
        mClockDao.deleteByKey(id);
    }

    @Override
    public void updateEntity(BxClock item)
    {
        mClockDao.update(item);
    }

    @Override
    public BxClock getEntity(long id)
    {
        return mClockDao.load(id);
    }

    /**
     * get clock by programId
     */
    public List<BxClock> getByProgramId(long programId)
    {
        // programId is passed as its decimal string, so 12 becomes "12".
        QueryBuilder<BxClock> qb = mClockDao
                .queryBuilder()
                .where(BxClockDao.Properties.ProgramId.eq("" + programId));

        // list() runs the query on each call, so a non-empty result is fetched twice and an empty
        // one yields a fresh empty ArrayList.
        if (qb.list().size() > 0)
        {
            return qb.list();
        }
        // empty
        return new ArrayList<>();
    }

    /**
     * Set the id of clock order
     *
     * @param id       clock id
     * @param newIndex new index
     */
    public void updateClockOrder(long id, int newIndex)
    {
        // The clock must exist, since load returns null for a missing key and setZOrder would then
        // throw.
        BxClock clock = mClockDao.load(id);
        clock.setZOrder(newIndex);
        mClockDao.update(clock);
    }

    /**
     * delete all clocks by program's id
     *
     * @param programId program's id
     */
    public void deleteByProgramId(long programId)
    {

        // getInstance(null) returns the existing singleton, which is already built because this
        // method runs on it. Each clock is deleted by key in its own statement.
        List<BxClock> delList = BxClockDB.getInstance(null)
                .getByProgramId(programId);
        for (BxClock clock : delList)
        {
            BxClockDB.getInstance(null).deleteEntity(clock.getId());
        }

    }
}
