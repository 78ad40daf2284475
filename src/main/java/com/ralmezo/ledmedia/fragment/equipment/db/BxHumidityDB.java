/*
 * Gives the app one shared access point to BxHumidity rows stored through greenDAO, with the
 * MyBaseDB CRUD methods passed straight to the generated BxHumidityDao. getInstance has to be
 * called first, because it fetches the DAO session from MyApp and stores the DAO in a static field
 * that every other method reads. Beyond plain CRUD, rows can be listed or removed by their
 * ProgramId, and one row's ZOrder can be rewritten.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxHumidityDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxHumidityDB extends MyBaseDB<BxHumidity> {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a finished object; the DAO is
     * assigned before this field, so any thread that sees a non-null instance also sees the DAO.
     */
    private static volatile BxHumidityDB instance;
    private static BxHumidityDao mTextDao;

    private BxHumidityDB(Context mContext) {
    }

    public static BxHumidityDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxHumidityDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mTextDao = mDaoSession.getBxHumidityDao();
                    instance = new BxHumidityDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mTextDao.deleteAll();
    }

    @Override
    public List<BxHumidity> getAll() {
        return mTextDao.loadAll();
    }

    @Override
    public long addEntity(BxHumidity item) {
        return mTextDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        mTextDao.deleteByKey(entityId);
    }

    @Override
    public void updateEntity(BxHumidity item) {
        mTextDao.update(item);
    }

    @Override
    public BxHumidity getEntity(long entityId) {
        return mTextDao.load(entityId);
    }

    public List<BxHumidity> getByProgramId(long programId) {
        // The id is bound as its decimal text, so 42 becomes "42". The query runs once for the
        // size check and again for the returned list; when nothing matches, a new empty ArrayList
        // is returned instead.
        QueryBuilder<BxHumidity> qb = mTextDao.queryBuilder().where(BxHumidityDao.Properties.ProgramId.eq("" + programId));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public void updateHumidityOrder(long entityId, int newOrder) {
        // The row must exist: greenDAO's load returns null for an unknown key, and setZOrder would
        // then throw.
        BxHumidity item = mTextDao.load(entityId);
        item.setZOrder(newOrder);
        mTextDao.update(item);
    }

    public void deleteByProgramId(long pictureId) {
        List<BxHumidity> items = getByProgramId(pictureId);

        // Removes each match one by one through deleteEntity, keyed by the row's own id.
        for (BxHumidity item : items) {
            deleteEntity(item.getId());
        }
    }
}
