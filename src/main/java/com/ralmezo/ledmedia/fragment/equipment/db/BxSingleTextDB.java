/*
 * Stores BxSingleText rows as a lazily created greenDAO singleton and deletes each one's related
 * text units through BxTextUnitDB when the row is removed. getInstance sets the static DAO and
 * keeps the Context used for that call. Rows are grouped by ProgramId, so BxProgramDB can remove a
 * program's single texts, and ZOrder can be changed one row at a time.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxSingleTextDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxSingleText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxSingleTextDB extends MyBaseDB<BxSingleText> {
    private static volatile BxSingleTextDB instance;
    private static BxSingleTextDao mTextDao;
    /**
     * Kept from the first getInstance call; deleteEntity needs it to reach BxTextUnitDB.
     */
    private Context mContext;

    private BxSingleTextDB(Context context) {
        mContext = context;
    }

    public static BxSingleTextDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxSingleTextDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mTextDao = mDaoSession.getBxSingleTextDao();
                    instance = new BxSingleTextDB(context);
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
    public List<BxSingleText> getAll() {
        return mTextDao.loadAll();
    }

    @Override
    public long addEntity(BxSingleText item) {
        return mTextDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        mTextDao.deleteByKey(entityId);
        // Keyed by this text's id, so it still runs correctly after the row itself is gone.
        BxTextUnitDB.getInstance(mContext).deleteSingleByTextId(entityId);
    }

    @Override
    public void updateEntity(BxSingleText item) {
        mTextDao.update(item);
    }

    @Override
    public BxSingleText getEntity(long entityId) {
        return mTextDao.load(entityId);
    }

    public List<BxSingleText> getByProgramId(long programId) {
        // The program id is matched as its decimal text, for example 9 as "9"; a query with no
        // results gives a new empty ArrayList.
        QueryBuilder<BxSingleText> qb = mTextDao.queryBuilder().where(BxSingleTextDao.Properties.ProgramId.eq("" + programId));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public void updateTextOrder(long entityId, int newOrder) {
        // The row must exist: load returns null for an unknown id, and the setter would then
        // throw.
        BxSingleText item = mTextDao.load(entityId);
        item.setZOrder(newOrder);
        mTextDao.update(item);
    }

    public void deleteByProgramId(long pictureId) {
        List<BxSingleText> items = getByProgramId(pictureId);

        // Each match goes through deleteEntity, so its text units are removed too.
        for (BxSingleText item : items) {
            deleteEntity(item.getId());
        }
    }
}
