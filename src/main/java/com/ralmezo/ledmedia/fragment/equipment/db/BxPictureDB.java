/*
 * Stores BxPicture rows through greenDAO as a lazily created singleton, and removes a picture's
 * BxPicUnit children whenever the picture itself is deleted. getInstance sets the static DAO and
 * records the Context used to reach BxPicUnitDB later. Pictures are grouped by ProgramId, so
 * BxProgramDB can clear a program's pictures, and each picture's units go with them through
 * deleteEntity.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxPictureDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxPictureDB extends MyBaseDB<BxPicture> {
    private static volatile BxPictureDB instance;
    private static BxPictureDao mPictureDao;
    /**
     * Only the Context passed on the first getInstance call is kept, because later calls return
     * the existing instance; it is used only to reach BxPicUnitDB.
     */
    private Context mContext;

    private BxPictureDB(Context context) {
        mContext = context;
    }

    public static BxPictureDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxPictureDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mPictureDao = mDaoSession.getBxPictureDao();
                    instance = new BxPictureDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mPictureDao.deleteAll();
    }

    @Override
    public List<BxPicture> getAll() {
        return mPictureDao.loadAll();
    }

    @Override
    public long addEntity(BxPicture item) {
        return mPictureDao.insert(item);
    }

    @Override
    public void deleteEntity(long entityId) {
        mPictureDao.deleteByKey(entityId);
        // The units are found by PictureId and not through the picture row, so running after the
        // row delete still finds them.
        BxPicUnitDB.getInstance(mContext).deleteByPicureId(entityId);
    }

    @Override
    public void updateEntity(BxPicture item) {
        mPictureDao.update(item);
    }

    @Override
    public BxPicture getEntity(long entityId) {
        return mPictureDao.load(entityId);
    }

    public List<BxPicture> getByProgramId(long programId) {
        // The program id is matched as text, for example 12 as "12"; with no hits a new empty
        // ArrayList is returned.
        QueryBuilder<BxPicture> qb = mPictureDao.queryBuilder().where(BxPictureDao.Properties.ProgramId.eq("" + programId));
        if (qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public void updatePictureOrder(long entityId, int newOrder) {
        // The picture must exist; load gives null for an unknown id.
        BxPicture item = mPictureDao.load(entityId);
        item.setZOrder(newOrder);
        mPictureDao.update(item);
    }

    public void deleteByProgramId(long pictureId) {
        List<BxPicture> items = getByProgramId(pictureId);

        // Going through deleteEntity rather than a bulk delete makes each picture's units go too.
        for (BxPicture item : items) {
            deleteEntity(item.getId());
        }
    }
}
