/*
 * Wraps the greenDAO BxAnimation table behind a lazily created singleton. It offers create, read,
 * update and delete by key, a query and a bulk delete by program id, and a z-order update. The
 * first getInstance call takes the DAO session from MyApp and caches the DAO in a static field.
 * Every other method reads that field.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxAnimationDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAnimation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxAnimationDB extends MyBaseDB<BxAnimation>
{

    /**
     * Assigned once inside getInstance, before the instance is published.
     */
    private static BxAnimationDao mAnimationDao;

    private BxAnimationDB(Context context)
    {
    }

    private static volatile BxAnimationDB instance;

    /**
     * Double-checked locking: the volatile instance is written after the DAO fields are set, so a
     * thread that sees a non-null instance also sees the DAO. The context is used only on the
     * first call, and later calls may pass null. The inherited mDaoSession is set here and is
     * static, so it is shared with the other table wrappers.
     */
    public static BxAnimationDB getInstance(Context context)
    {

        if (instance == null)
        {
            synchronized (BxAnimationDB.class)
            {
                if (instance == null)
                {
                    mDaoSession = MyApp.getDaoSession(context);
                    mAnimationDao = mDaoSession.getBxAnimationDao();
                    instance = new BxAnimationDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll()
    {
        mAnimationDao.deleteAll();
    }

    @Override
    public List<BxAnimation> getAll()
    {
        return mAnimationDao.loadAll();
    }

    @Override
    public long addEntity(BxAnimation item)
    {
        return mAnimationDao.insert(item);
    }

    @Override
    public void deleteEntity(long id)
    {
        mAnimationDao.deleteByKey(id);
    }

    @Override
    public void updateEntity(BxAnimation item)
    {
        mAnimationDao.update(item);
    }

    @Override
    public BxAnimation getEntity(long id)
    {
        return mAnimationDao.load(id);
    }

    /**
     * get animation by programId
     */
    public List<BxAnimation> getByProgramId(long programId)
    {
        // The id is matched as its decimal string; for example, 7 becomes "7".
        QueryBuilder<BxAnimation> qb = mAnimationDao.queryBuilder().where(
                BxAnimationDao.Properties.ProgramId.eq("" + programId));
        // Each list() call runs the query, so a non-empty result costs two queries and the second
        // list is returned. No match gives a new empty ArrayList, never null.
        if (qb.list().size() > 0)
        {
            return qb.list();
        }
        // empty
        return new ArrayList<>();
    }

    /**
     * Set the id of Animation order
     *
     * @param id       animation id
     * @param newIndex new index
     */
    public void updateAnimatioOrder(long id, int newIndex)
    {
        // greenDAO's load returns null for an unknown key, so the id must exist or setZOrder
        // throws.
        BxAnimation animation = mAnimationDao.load(id);
        animation.setZOrder(newIndex);
        mAnimationDao.update(animation);
    }

    /**
     * delete all animations by program's id
     *
     * @param programId program's id
     */
    public void deleteByProgramId(long programId)
    {

        // Passing null only returns the existing singleton, which must already exist for this
        // method to run. Rows are removed one key at a time, each in its own delete rather than
        // one transaction.
        List<BxAnimation> delList = BxAnimationDB.getInstance(null)
                .getByProgramId(programId);
        for (BxAnimation animation : delList)
        {
            BxAnimationDB.getInstance(null).deleteEntity(animation.getId());
        }

    }
}
