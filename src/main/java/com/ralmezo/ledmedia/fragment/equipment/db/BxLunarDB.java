/*
 * Keeps a single lazily built wrapper around greenDAO's BxLunarDao for BxLunar rows; getInstance
 * fills the static DAO field that all the other methods use, so it must run before any of them.
 * Rows belong to a program through ProgramId, and BxProgramDB calls deleteByProgramId here when a
 * program is deleted. updateLunarOrder loads a row, changes its ZOrder and writes it back.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxLunarDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxLunarDB extends MyBaseDB<BxLunar> {
    /**
     * Volatile so that a second thread passing the unlocked null check in getInstance never sees a
     * half-built object.
     */
    private static volatile BxLunarDB instance;
    private static BxLunarDao mLunarDao;

    private BxLunarDB() {
    }

    public static BxLunarDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxLunarDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mLunarDao = mDaoSession.getBxLunarDao();
                    instance = new BxLunarDB();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mLunarDao.deleteAll();
    }

    @Override
    public List<BxLunar> getAll() {
        return mLunarDao.loadAll();
    }

    @Override
    public long addEntity(BxLunar item) {
        return mLunarDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        mLunarDao.deleteByKey(entityId);
    }

    @Override
    public void updateEntity(BxLunar item) {
        mLunarDao.update(item);
    }

    @Override
    public BxLunar getEntity(long entityId) {
        return mLunarDao.load(entityId);
    }

    public List<BxLunar> getByProgramId(long programId) {
        // Matches the ProgramId column against the id's decimal text, for example 7 as "7"; the
        // query runs twice when there are hits, and an empty result yields a fresh empty
        // ArrayList.
        QueryBuilder<BxLunar> qb = mLunarDao.queryBuilder().where(BxLunarDao.Properties.ProgramId.eq("" + programId));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public void updateLunarOrder(long entityId, int newOrder) {
        // Reads the current row, sets only its ZOrder and saves the whole row; an id with no row
        // makes load return null.
        BxLunar item = mLunarDao.load(entityId);
        item.setZOrder(newOrder);
        mLunarDao.update(item);
    }

    public void deleteByProgramId(long pictureId) {
        List<BxLunar> items = getByProgramId(pictureId);

        // Each match goes through deleteEntity, so any later per-row delete logic also applies
        // here.
        for (BxLunar item : items) {
            deleteEntity(item.getId());
        }
    }
}
