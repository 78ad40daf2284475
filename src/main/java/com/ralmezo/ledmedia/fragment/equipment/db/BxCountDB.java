/*
 * Wraps the greenDAO BxCount table behind a lazily created singleton. It offers create, read,
 * update and delete by key, lookup and bulk delete by program id, and a z-order update. The count
 * DAO is cached in a static field on the first getInstance call, and every other method reads it.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxCountDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxCountDB extends MyBaseDB<BxCount>
{

    /**
     * Written once in getInstance before the instance is published.
     */
    private static BxCountDao mCountDao;

    private BxCountDB()
    {
    }

    private static volatile BxCountDB instance;

    /**
     * Double-checked locking: the volatile instance write follows the DAO assignment, so a visible
     * instance always has its DAO set. Later calls ignore the context.
     */
    public static BxCountDB getInstance(Context context)
    {

        if (instance == null)
        {
            synchronized (BxCountDB.class)
            {
                if (instance == null)
                {
                    mDaoSession = MyApp.getDaoSession(context);
                    mCountDao = mDaoSession.getBxCountDao();
                    instance = new BxCountDB();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll()
    {
        mCountDao.deleteAll();
    }

    @Override
    public List<BxCount> getAll()
    {
        return mCountDao.loadAll();
    }

    @Override
    public long addEntity(BxCount item)
    {
        return mCountDao.insert(item);
    }

    @Override
    public void deleteEntity(long id)
    {
        mCountDao.deleteByKey(id);
    }

    @Override
    public void updateEntity(BxCount item)
    {
        mCountDao.update(item);
    }

    @Override
    public BxCount getEntity(long id)
    {
        return mCountDao.load(id);
    }

    /**
     * get count by programId
     */
    public List<BxCount> getByProgramId(long programId)
    {
        // The program id is matched as its decimal string, for example 3 as "3".
        QueryBuilder<BxCount> qb = mCountDao.queryBuilder().where(
                BxCountDao.Properties.ProgramId.eq("" + programId));

        // A match runs the query twice, once for the size check and once for the returned list; no
        // match returns a new empty ArrayList.
        if (qb.list().size() > 0)
        {
            return qb.list();
        }
        // empty
        return new ArrayList<>();
    }

    /**
     * Set the id of count order
     *
     * @param id       count id
     * @param newIndex new index
     */
    public void updateCountOrder(long id, int newIndex)
    {
        // load returns null for an unknown id, so the count must exist before its z-order can be
        // set.
        BxCount count = mCountDao.load(id);
        count.setZOrder(newIndex);
        mCountDao.update(count);
    }

    /**
     * delete all counts by program's id
     *
     * @param programId program's id
     */
    public void deleteByProgramId(long programId)
    {

        // Passing null is enough because the singleton already exists. Rows are deleted one by
        // one, not in a single transaction.
        List<BxCount> delList = BxCountDB.getInstance(null)
                .getByProgramId(programId);
        for (BxCount count : delList)
        {
            BxCountDB.getInstance(null).deleteEntity(count.getId());
        }

    }
}
