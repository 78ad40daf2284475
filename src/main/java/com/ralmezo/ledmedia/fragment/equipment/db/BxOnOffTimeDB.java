/*
 * Stores BxOnOffTime records through greenDAO behind a lazily created singleton whose static DAO
 * field is set inside getInstance; every other method depends on that call having run. Besides the
 * MyBaseDB operations it can filter rows by a program id, and readDataFromDb returns just the
 * first row of the whole table, or null when the table is empty.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxOnOffTimeDao;
import com.ralmezo.greendao.BxTextDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxOnOffTime;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxOnOffTimeDB extends MyBaseDB<BxOnOffTime> {
    private static volatile BxOnOffTimeDB instance;
    /**
     * Static and written once under the class lock in getInstance, so every caller shares this one
     * DAO.
     */
    private static BxOnOffTimeDao sBxOnOffTimeDao;

    public BxOnOffTimeDB(Context context) {

    }


    public static BxOnOffTimeDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxOnOffTimeDB.class) {
                if (instance == null) {
                    // Overwrites the session field declared in MyBaseDB, which is static and
                    // therefore shared with every other MyBaseDB subclass.
                    mDaoSession = MyApp.getDaoSession(context);
                    sBxOnOffTimeDao = mDaoSession.getBxOnOffTimeDao();
                    instance = new BxOnOffTimeDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        sBxOnOffTimeDao.deleteAll();
    }

    @Override
    public List<BxOnOffTime> getAll() {
        return sBxOnOffTimeDao.loadAll();
    }

    @Override
    public long addEntity(BxOnOffTime item) {
        return sBxOnOffTimeDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        sBxOnOffTimeDao.deleteByKey(entityId);
    }

    @Override
    public void updateEntity(BxOnOffTime item) {
        sBxOnOffTimeDao.update(item);
    }

    @Override
    public BxOnOffTime getEntity(long entityId) {
        return null;
    }

    public List<BxOnOffTime> getByProgramId(long programId) {
        // The program id is compared as its decimal text, for example 3 becomes "3"; with no
        // matches a new empty ArrayList comes back, never null.
        QueryBuilder<BxOnOffTime> qb = sBxOnOffTimeDao.queryBuilder().where(BxTextDao.Properties.ProgramId.eq("" + programId));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public BxOnOffTime readDataFromDb() {
        // Unfiltered and unordered, so "first" is whatever row the database lists first.
        List<BxOnOffTime> bxOnOffTimeList = sBxOnOffTimeDao.queryBuilder().list();
        if (bxOnOffTimeList.size() != 0) {
            return bxOnOffTimeList.get(0);
        } else {
            // Callers must handle null when no record has been saved yet.
            return null;
        }

    }
}
