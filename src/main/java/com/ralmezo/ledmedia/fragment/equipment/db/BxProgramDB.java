/*
 * Manages BxProgram rows as a greenDAO singleton and is the centre of the delete cascade: deleting
 * a program also deletes its videos, pictures, clocks, texts, single texts, counts and lunar items
 * through their own DB classes, all keyed by the program id. Programs are grouped by ScreenIndex,
 * and BxScreenDB calls deleteByScreenId so that removing a screen reaches every program and its
 * content. getInstance sets the static DAO and stores the Context used to reach the child DB
 * singletons.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxProgramDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxProgramDB extends MyBaseDB<BxProgram> {
    private static volatile BxProgramDB instance;
    private static BxProgramDao mProgramDao;
    /**
     * The Context from the first getInstance call, used to fetch the child DB singletons during
     * deletes.
     */
    private Context mContext;

    private BxProgramDB(Context context) {
        mContext = context;
    }

    public static BxProgramDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxProgramDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mProgramDao = mDaoSession.getBxProgramDao();
                    instance = new BxProgramDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mProgramDao.deleteAll();
    }

    @Override
    public List<BxProgram> getAll() {
        return mProgramDao.loadAll();
    }

    @Override
    public long addEntity(BxProgram item) {
        return mProgramDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        mProgramDao.deleteByKey(entityId);
        // Each child table is cleared by program id, not through the program row, so it does not
        // matter that the row is already gone; pictures in turn remove their units and single
        // texts their text units.
        BxVideoDB.getInstance(mContext).deleteByProgramId(entityId);
        BxPictureDB.getInstance(mContext).deleteByProgramId(entityId);
        BxClockDB.getInstance(mContext).deleteByProgramId(entityId);
        BxTextDB.getInstance(mContext).deleteByProgramId(entityId);
        BxSingleTextDB.getInstance(mContext).deleteByProgramId(entityId);
        BxCountDB.getInstance(mContext).deleteByProgramId(entityId);
        BxLunarDB.getInstance(mContext).deleteByProgramId(entityId);
    }


    public List<BxProgram> getByScreenId(long screenId) {
        // Screens are matched on the ScreenIndex property, compared with the id's decimal text,
        // for example 2 as "2".
        QueryBuilder<BxProgram> qb = mProgramDao.queryBuilder().where(BxProgramDao.Properties.ScreenIndex.eq("" + screenId));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    @Override
    public void updateEntity(BxProgram item) {
        mProgramDao.update(item);
    }

    public void updateEntities(List<BxProgram> items) {
        // updateInTx writes all the programs in one transaction, so a batch such as a reordered
        // list is saved together.
        mProgramDao.updateInTx(items);
    }

    @Override
    public BxProgram getEntity(long entityId) {
        return mProgramDao.load(entityId);
    }

    public List<BxProgram> getSharedPrograms() {
        QueryBuilder<BxProgram> qb = mProgramDao.queryBuilder()
                .where(BxProgramDao.Properties.Shared.eq("TRUE"));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public void deleteByScreenId(long screenId) {
        List<BxProgram> items = getByScreenId(screenId);

        // Each program goes through deleteEntity so that its content cascade runs for every one.
        for (BxProgram item : items) {
            deleteEntity(item.getId());
        }
    }
}
