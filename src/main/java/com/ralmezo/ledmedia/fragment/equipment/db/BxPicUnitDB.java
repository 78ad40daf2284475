/*
 * Stores the BxPicUnit rows that belong to a picture, linked through their PictureId and kept in
 * ascending Order, behind a lazily created greenDAO singleton. getInstance sets the static DAO
 * that every method reads. BxPictureDB.deleteEntity calls deleteByPicureId so that deleting a
 * picture also removes its units.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxPicUnitDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxPicUnitDB extends MyBaseDB<BxPicUnit> {
    private static volatile BxPicUnitDB instance;
    /**
     * Shared static DAO, assigned only inside the synchronized block of getInstance.
     */
    private static BxPicUnitDao mPicUnitDao;

    private BxPicUnitDB() {
    }

    public static BxPicUnitDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxPicUnitDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mPicUnitDao = mDaoSession.getBxPicUnitDao();
                    instance = new BxPicUnitDB();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mPicUnitDao.deleteAll();
    }

    @Override
    public List<BxPicUnit> getAll() {
        return mPicUnitDao.loadAll();
    }

    @Override
    public long addEntity(BxPicUnit item) {
        return mPicUnitDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        mPicUnitDao.deleteByKey(entityId);
    }

    @Override
    public void updateEntity(BxPicUnit item) {
        mPicUnitDao.update(item);
    }

    @Override
    public BxPicUnit getEntity(long entityId) {
        return mPicUnitDao.load(entityId);
    }

    public List<BxPicUnit> getByPictureId(long pictureId) {
        // Sorting by the Order property means callers get the units in display sequence, for
        // example 0, 1, 2, whatever order they were inserted in.
        QueryBuilder<BxPicUnit> qb = mPicUnitDao.queryBuilder()
                .where(BxPicUnitDao.Properties.PictureId.eq("" + pictureId))
                .orderAsc(BxPicUnitDao.Properties.Order);
        // The list is built twice when there are rows; when there are none, a fresh empty
        // ArrayList is returned.
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public void deleteByPicureId(long pictureId) {
        List<BxPicUnit> items = getByPictureId(pictureId);

        // deleteInTx removes the whole batch in one transaction instead of one delete per unit.
        mPicUnitDao.deleteInTx(items);

    }
}
