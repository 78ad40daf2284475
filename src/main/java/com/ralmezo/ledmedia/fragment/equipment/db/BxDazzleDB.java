/*
 * Wraps the greenDAO BxDazzle table behind a lazily created singleton. Dazzle rows are looked up
 * by the text they belong to through TextId, or by program through ProgramId. Deletes by text id
 * remove all matches with one deleteInTx call, while deletes by program id remove rows one key at
 * a time. The DAO is cached statically on the first getInstance call and used by every method.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxDazzleDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxDazzleDB extends MyBaseDB<BxDazzle>
{

    /**
     * Set inside getInstance before the instance is published through the volatile field.
     */
    private static BxDazzleDao mDazzleDao;

    private BxDazzleDB()
    {

    }

    private static volatile BxDazzleDB instance;

    /**
     * Double-checked locking: the DAO is assigned before the volatile instance write, so any
     * thread that sees the instance also sees the DAO. Only the first call's context is used.
     */
    public static BxDazzleDB getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (BxDazzleDB.class)
            {
                if (instance == null)
                {
                    mDaoSession = MyApp.getDaoSession(context);
                    mDazzleDao = mDaoSession.getBxDazzleDao();
                    instance = new BxDazzleDB();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll()
    {
        mDazzleDao.deleteAll();
    }

    @Override
    public List<BxDazzle> getAll()
    {
        return mDazzleDao.loadAll();
    }

    @Override
    public long addEntity(BxDazzle item)
    {
        return mDazzleDao.insert(item);
    }

    @Override
    public void deleteEntity(long id)
    {
        mDazzleDao.deleteByKey(id);
    }

    @Override
    public void updateEntity(BxDazzle item)
    {
        mDazzleDao.update(item);
    }

    @Override
    public BxDazzle getEntity(long id)
    {
        return mDazzleDao.load(id);
    }

    /**
     * Gets the dazzles belonging to the text id
     *
     * @param textId text id
     */
    public List<BxDazzle> getByTextId(long textId)
    {
        // The text id is compared as its decimal string. A non-empty result runs the query twice,
        // and an empty one returns a new empty ArrayList.
        QueryBuilder<BxDazzle> qb = mDazzleDao.queryBuilder().where(
                BxDazzleDao.Properties.TextId.eq("" + textId));
        if (qb.list().size() > 0)
        {
            return qb.list();
        }
        // empty
        return new ArrayList<>();
    }

    /**
     * Gets the dazzles belonging to the text id
     *
     * @param textId text id
     */
    public List<BxDazzle> getByTextIdNone(long textId)
    {
        // Runs the same TextId query as getByTextId and is the lookup deleteByTextId uses.
        QueryBuilder<BxDazzle> qb = mDazzleDao.queryBuilder().where(
                BxDazzleDao.Properties.TextId.eq("" + textId));
        if (qb.list().size() > 0)
        {
            return qb.list();
        }
        // empty
        return new ArrayList<>();
    }

    /**
     * Gets the single-line dazzles belonging to the text id
     *
     * @param id text id
     */
    public List<BxDazzle> getSingleById(long id)
    {
        // Both conditions must hold: TextId equals the id, and SingleLine equals the string
        // "true".
        QueryBuilder<BxDazzle> qb = mDazzleDao.queryBuilder().where(
                BxDazzleDao.Properties.TextId.eq("" + id), BxDazzleDao.Properties.SingleLine.eq("true"));
        if (qb.list().size() > 0)
        {
            return qb.list();
        }
        // empty
        return new ArrayList<>();
    }

    public BxDazzle getSingleEntity(long id)
    {
        // Matches the dazzle's own primary key, not a text id, and also requires SingleLine to be
        // "true". unique() returns null when no row matches.
        BxDazzle data = (BxDazzle) mDazzleDao.queryBuilder().where(
                BxDazzleDao.Properties.Id.eq("" + id), BxDazzleDao.Properties.SingleLine.eq("true")).unique();
        return data;
    }

    /**
     * Delete the dazzles belonging to the text id
     */
    public void deleteByTextId(long textId)
    {

        // getByTextIdNone never returns null, so deleteInTx always gets a list and removes every
        // match in one transaction.
        List<BxDazzle> delList = BxDazzleDB.getInstance(null)
                .getByTextIdNone(textId);

        mDazzleDao.deleteInTx(delList);
    }

    public void deleteSingleByTextId(long textId)
    {
        // Only the single-line dazzles of the text are removed, in one transaction.
        List<BxDazzle> delList = BxDazzleDB.getInstance(null).getSingleById(
                textId);
        mDazzleDao.deleteInTx(delList);
    }

    /**
     * get dazzle by programId
     */
    public List<BxDazzle> getByProgramId(long programId)
    {
        // The program id is matched as its decimal string; a non-empty result is fetched twice,
        // and an empty one gives a new empty ArrayList.
        QueryBuilder<BxDazzle> qb = mDazzleDao.queryBuilder().where(
                BxDazzleDao.Properties.ProgramId.eq("" + programId));

        if (qb.list().size() > 0)
        {
            return qb.list();
        }
        // empty
        return new ArrayList<>();
    }

    /**
     * Set the id of dazzle order
     *
     * @param id       dazzle id
     * @param newIndex new index
     */
    public void updateDazzleOrder(long id, int newIndex)
    {
        // The dazzle must exist, because load returns null for an unknown key.
        BxDazzle dazzle = mDazzleDao.load(id);
        dazzle.setZOrder(newIndex);
        mDazzleDao.update(dazzle);
    }

    /**
     * delete all dazzle by program's id
     *
     * @param programId program's id
     */
    public void deleteByProgramId(long programId)
    {

        // getInstance(null) returns the existing singleton; each matching row is deleted by key in
        // its own statement.
        List<BxDazzle> delList = BxDazzleDB.getInstance(null)
                .getByProgramId(programId);
        for (BxDazzle dazzle : delList)
        {
            BxDazzleDB.getInstance(null).deleteEntity(dazzle.getId());
        }

    }
}
