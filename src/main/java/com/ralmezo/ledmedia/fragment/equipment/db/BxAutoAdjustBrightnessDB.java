/*
 * Stores automatic brightness settings through greenDAO behind a lazily created singleton. It
 * offers create, read, update and delete by key, a program id query, and readDataFromDb, which
 * returns the first stored row. The DAO is a static field set on the first getInstance call.
 * Unlike the other wrappers, the constructor is public and keeps the context it is given.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxAutoAdjustBrightnessDao;
import com.ralmezo.greendao.BxTextDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAutoAdjustBrightness;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxAutoAdjustBrightnessDB extends MyBaseDB<BxAutoAdjustBrightness>
{

    /**
     * Set only inside getInstance, so an object built with the public constructor before any
     * getInstance call finds it null.
     */
    private static BxAutoAdjustBrightnessDao sBxAutoAdjustBrightnessDao;

    private Context mContext;

    public BxAutoAdjustBrightnessDB(Context context)
    {
        mContext = context;
    }

    private static volatile BxAutoAdjustBrightnessDB instance;

    /**
     * The instance is published through the volatile field after the DAO is assigned, so a thread
     * that sees the instance also sees the DAO; the context matters only on the first call.
     */
    public static BxAutoAdjustBrightnessDB getInstance(Context context)
    {

        if (instance == null)
        {
            synchronized (BxAutoAdjustBrightnessDB.class)
            {
                if (instance == null)
                {
                    mDaoSession = MyApp.getDaoSession(context);
                    sBxAutoAdjustBrightnessDao = mDaoSession.getBxAutoAdjustBrightnessDao();
                    instance = new BxAutoAdjustBrightnessDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll()
    {
        sBxAutoAdjustBrightnessDao.deleteAll();
    }

    @Override
    public List<BxAutoAdjustBrightness> getAll()
    {
        return sBxAutoAdjustBrightnessDao.loadAll();
    }

    @Override
    public long addEntity(BxAutoAdjustBrightness item)
    {
        return sBxAutoAdjustBrightnessDao.insert(item);
    }

    @Override
    public void deleteEntity(long id)
    {
        sBxAutoAdjustBrightnessDao.deleteByKey(id);
    }

    @Override
    public void updateEntity(BxAutoAdjustBrightness item)
    {
        sBxAutoAdjustBrightnessDao.update(item);
    }

    /**
     * Does the same insert as addEntity but drops the row id that greenDAO returns.
     */
    public void insertEntity(BxAutoAdjustBrightness item)
    {
        sBxAutoAdjustBrightnessDao.insert(item);
    }

    @Override
    public BxAutoAdjustBrightness getEntity(long id)
    {
        return sBxAutoAdjustBrightnessDao.load(id);
    }

    /**
     * get brightness settings by programId
     */
    public List<BxAutoAdjustBrightness> getByProgramId(long programId)
    {
        // The program id is compared as its decimal string, and a non-empty result runs the query
        // a second time to return it.
        QueryBuilder<BxAutoAdjustBrightness> qb = sBxAutoAdjustBrightnessDao.queryBuilder().where(BxTextDao.Properties.ProgramId.eq("" + programId));

        if (qb.list().size() > 0)
        {
            return qb.list();
        }
        // empty
        return new ArrayList<>();
    }

    /**
     * read data from db
     *
     * @return the first stored BxAutoAdjustBrightness, or null if none
     */
    public BxAutoAdjustBrightness readDataFromDb()
    {
        // Stays null when the table has no rows.
        BxAutoAdjustBrightness data = null;

        // The query has no condition or ordering, so the row returned is whichever the database
        // yields first, not one chosen for a program.
        List<BxAutoAdjustBrightness> list = sBxAutoAdjustBrightnessDao
                .queryBuilder().list();

        if (list.size() != 0)
        {
            data = list.get(0);
        }
        return data;
    }
}
