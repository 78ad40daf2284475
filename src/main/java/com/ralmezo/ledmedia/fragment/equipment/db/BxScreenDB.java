/*
 * Stores BxScreen rows through greenDAO and sits at the top of the delete cascade: deleting a
 * screen removes its programs through BxProgramDB, and each program removes its own content.
 * Unlike the other DB classes, the DAO is fetched inside the private constructor, which runs once
 * inside the lock in getInstance.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxScreenDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;

import java.util.List;

public class BxScreenDB extends MyBaseDB<BxScreen> {
    private static BxScreenDB instance;
    private static BxScreenDao mScreenDao;
    /**
     * The Context from the first getInstance call, used only to reach BxProgramDB.
     */
    private Context mContext;

    private BxScreenDB(Context context) {
        mContext = context;
        // Also sets the static session field shared with every other MyBaseDB subclass.
        mDaoSession = MyApp.getDaoSession(context);
        mScreenDao = mDaoSession.getBxScreenDao();
    }

    public static BxScreenDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxScreenDB.class) {
                if (instance == null) {
                    instance = new BxScreenDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mScreenDao.deleteAll();
    }

    @Override
    public List<BxScreen> getAll() {
        return mScreenDao.loadAll();
    }

    @Override
    public long addEntity(BxScreen item) {
        return mScreenDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        mScreenDao.deleteByKey(entityId);
        // Programs are found by their screen index equal to this id, so the lookup still works
        // after the screen row is deleted.
        BxProgramDB.getInstance(mContext).deleteByScreenId(entityId);
    }

    @Override
    public void updateEntity(BxScreen item) {
        mScreenDao.update(item);
    }

    @Override
    public BxScreen getEntity(long entityId) {
        return mScreenDao.load(entityId);
    }
}
