/*
 * Stores BxTemp rows in greenDAO behind a singleton that is created lazily and holds its DAO in a
 * static field set by getInstance, so getInstance must be called first. Rows are grouped by
 * ProgramId and can be listed or removed per program, and updateTempOrder rewrites one row's
 * ZOrder.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxTempDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTemp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxTempDB extends MyBaseDB<BxTemp> {
    /**
     * Volatile, and assigned only after the DAO, so the unlocked null check never hands out an
     * instance whose DAO is still unset.
     */
    private static volatile BxTempDB instance;
    private static BxTempDao sBxTempDao;

    private BxTempDB(Context context) {
    }

    public static BxTempDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxTempDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    sBxTempDao = mDaoSession.getBxTempDao();
                    instance = new BxTempDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        sBxTempDao.deleteAll();
    }

    @Override
    public List<BxTemp> getAll() {
        return sBxTempDao.loadAll();
    }

    @Override
    public long addEntity(BxTemp item) {
        return sBxTempDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        sBxTempDao.deleteByKey(entityId);
    }

    @Override
    public void updateEntity(BxTemp item) {
        sBxTempDao.update(item);
    }

    @Override
    public BxTemp getEntity(long entityId) {
        return sBxTempDao.load(entityId);
    }

    public List<BxTemp> getByProgramId(long programId) {
        // The program id is compared as its text form, for example 4 as "4"; when no row matches,
        // a new empty ArrayList is returned and never null.
        QueryBuilder<BxTemp> qb = sBxTempDao.queryBuilder().where(BxTempDao.Properties.ProgramId.eq("" + programId));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public void updateTempOrder(long entityId, int newOrder) {
        // An unknown id makes load return null, so the row must exist before its order can be set.
        BxTemp item = sBxTempDao.load(entityId);
        item.setZOrder(newOrder);
        sBxTempDao.update(item);
    }

    public void deleteByProgramId(long texctId) {
        List<BxTemp> bxTemps = getByProgramId(texctId);

        // Each match is removed one at a time through deleteEntity, using the row's own id.
        for (BxTemp item : bxTemps) {
            deleteEntity(item.getId());
        }
    }
}
