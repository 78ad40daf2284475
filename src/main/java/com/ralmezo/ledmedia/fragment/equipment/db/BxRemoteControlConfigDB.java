/*
 * Holds BxRemoteControlConfig records in greenDAO behind a lazily built singleton; getInstance
 * must run first, because it sets the static DAO every method reads. Apart from the MyBaseDB CRUD
 * methods, rows can be listed by a program id, and readDataFromDb returns only the first stored
 * record, or null when there is none.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxRemoteControlConfigDao;
import com.ralmezo.greendao.BxTextDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxRemoteControlConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxRemoteControlConfigDB extends MyBaseDB<BxRemoteControlConfig> {
    /**
     * Static, so all callers share the one DAO taken from the session in getInstance.
     */
    private static BxRemoteControlConfigDao sBxRemoteControlConfigDao;
    private Context mContext;
    /**
     * Volatile, so the unlocked check in getInstance sees the instance only after the DAO
     * assignment that comes before it.
     */
    private static volatile BxRemoteControlConfigDB instance;

    public BxRemoteControlConfigDB(Context context) {
        mContext = context;
    }

    public static BxRemoteControlConfigDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxRemoteControlConfigDB.class) {
                if (instance == null) {
                    // This writes the MyBaseDB session field, which is static and so shared by all
                    // the other DB classes.
                    mDaoSession = MyApp.getDaoSession(context);
                    sBxRemoteControlConfigDao = mDaoSession.getBxRemoteControlConfigDao();
                    instance = new BxRemoteControlConfigDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        sBxRemoteControlConfigDao.deleteAll();
    }

    @Override
    public List<BxRemoteControlConfig> getAll() {
        return sBxRemoteControlConfigDao.loadAll();
    }


    @Override
    public long addEntity(BxRemoteControlConfig item) {
        return sBxRemoteControlConfigDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        sBxRemoteControlConfigDao.deleteByKey(entityId);
    }

    @Override
    public void updateEntity(BxRemoteControlConfig item) {
        sBxRemoteControlConfigDao.update(item);
    }

    @Override
    public BxRemoteControlConfig getEntity(long entityId) {
        return sBxRemoteControlConfigDao.load(entityId);
    }

    public List<BxRemoteControlConfig> getByProgramId(long programId) {
        // The argument is bound as its decimal string, for example 5 as "5"; an empty match
        // returns a new ArrayList rather than the query's own list.
        QueryBuilder<BxRemoteControlConfig> qb = sBxRemoteControlConfigDao.queryBuilder().where(BxTextDao.Properties.ProgramId.eq("" + programId));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public BxRemoteControlConfig readDataFromDb() {
        // No filter or sort is applied, so the record returned is simply the first one the
        // database lists.
        List<BxRemoteControlConfig> bxOnOffTimeList = sBxRemoteControlConfigDao.queryBuilder().list();
        if (bxOnOffTimeList.size() != 0) {
            return bxOnOffTimeList.get(0);
        } else {
            // null means no configuration row exists yet, and callers must check for it.
            return null;
        }


    }
}
