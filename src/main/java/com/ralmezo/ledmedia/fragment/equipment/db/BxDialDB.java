/*
 * Wraps the greenDAO BxDial table behind a lazily created singleton. It offers create, read,
 * update and delete by key, lookup and bulk delete by program id, and a z-order update. The first
 * getInstance call caches the dial DAO in a static field that every other method uses.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxDialDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxDialDB extends MyBaseDB<BxDial> {

	/**
	 * Despite its name, this holds the BxDialDao; it is set once inside getInstance.
	 */
	private static BxDialDao mClockDao;

	private BxDialDB() {

	}

	private static volatile BxDialDB instance;

	/**
	 * Double-checked locking: the DAO is set before the volatile instance is written, so a visible
	 * instance always has its DAO. Later calls may pass a null context.
	 */
	public static BxDialDB getInstance(Context context) {

		if (instance == null) {
			synchronized (BxDialDB.class) {
				if (instance == null) {
					mDaoSession = MyApp.getDaoSession(context);

					mClockDao = mDaoSession.getBxDialDao();
					instance = new BxDialDB();
				}
			}
		}
		return instance;
	}

	@Override
	public void deleteAll() {
		mClockDao.deleteAll();
	}

	@Override
	public List<BxDial> getAll() {

		return mClockDao.loadAll();
	}

	@Override
	public long addEntity(BxDial item) {
		return mClockDao.insert(item);
	}

	@Override
	public void deleteEntity(long id) {
		mClockDao.deleteByKey(id);
	}

	@Override
	public void updateEntity(BxDial item) {
		mClockDao.update(item);
	}

	@Override
	public BxDial getEntity(long id) {
		return mClockDao.load(id);
	}

	/**
	 * get dials by programId
	 */
	public List<BxDial> getByProgramId(long programId) {
		// The program id is matched as its decimal string, for example 5 as "5".
		QueryBuilder<BxDial> qb = mClockDao
				.queryBuilder()
				.where(BxDialDao.Properties.ProgramId.eq("" + programId));

		// A non-empty result runs the query a second time to return it, and no match returns a new
		// empty ArrayList.
		if (qb.list().size() > 0)
			return qb.list();
		// 空
		return new ArrayList<BxDial>();
	}

	/**
	 * Set the id of dial order
	 * 
	 * @param id
	 *            dial id
	 * @param newIndex
	 *            new index
	 */
	public void updateDialOrder(long id, int newIndex) {
		// load returns null for an unknown id, so the dial must exist before setZOrder is called.
		BxDial clock = (BxDial) mClockDao.load(id);
		clock.setZOrder(newIndex);
		mClockDao.update(clock);
	}

	/**
	 * delete all dials by program's id
	 * 
	 * @param programId
	 *            program's id
	 */
	public void deleteByProgramId(long programId) {

		// Null is passed because the singleton already exists while this method runs. Each dial is
		// deleted by key separately, not in one transaction.
		List<BxDial> delList = BxDialDB.getInstance(null).getByProgramId(
				programId);
		for (BxDial clock : delList) {
			BxDialDB.getInstance(null).deleteEntity(clock.getId());
		}

	}
}
