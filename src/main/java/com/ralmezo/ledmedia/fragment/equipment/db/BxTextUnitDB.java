/*
 * Stores and queries the units that belong to a text, through one BxTextUnitDao held by a lazily
 * built singleton. getInstance must run first, since it sets the static DAO and the inherited
 * session the other methods use. Rows are found by their TextId, optionally narrowed to those
 * whose SingleLine equals "true", and the batch deletes reuse those queries inside one greenDAO
 * transaction. BxTextDB calls deleteByTextId when it deletes a text.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxTextUnitDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxTextUnitDB extends MyBaseDB<BxTextUnit> {


	private static volatile BxTextUnitDB instance;

	private static BxTextUnitDao mTextUnitDao;

	private BxTextUnitDB() {
	}

	public static BxTextUnitDB getInstance(Context context) {
		if (instance == null) {
			synchronized (BxTextUnitDB.class) {
				if (instance == null) {
					mDaoSession = MyApp.getDaoSession(context);
					mTextUnitDao = mDaoSession.getBxTextUnitDao();
					instance = new BxTextUnitDB();
				}
			}
		}
		return instance;
	}

	@Override
	public void deleteAll() {
		mTextUnitDao.deleteAll();
	}

	@Override
	public List<BxTextUnit> getAll() {
		return mTextUnitDao.loadAll();
	}

	@Override
	public long addEntity(BxTextUnit bxTextUnit) {
		long textUnitId = mTextUnitDao.insert(bxTextUnit);
		return textUnitId;
	}

	@Override
	public void deleteEntity(long id) {
		mTextUnitDao.deleteByKey(id);
	}

	@Override
	public void updateEntity(BxTextUnit bxTextUnit) {
		mTextUnitDao.update(bxTextUnit);
	}

	@Override
	public BxTextUnit getEntity(long id) {
		return mTextUnitDao.load(id);
	}

	/**
	 * TextId is matched against the id as a string, so 12 becomes "12"; an empty result is
	 * replaced by a fresh empty list.
	 */
	public List<BxTextUnit> getByTextId(long bxTextId) {
		QueryBuilder<BxTextUnit> queryBuilder = mTextUnitDao.queryBuilder().where(
				BxTextUnitDao.Properties.TextId.eq(bxTextId + ""));
		List<BxTextUnit> bxTextUnitList = queryBuilder.list();
		if (bxTextUnitList.size() > 0) {
			return bxTextUnitList;
		} else {
			return new ArrayList<BxTextUnit>();
		}
	}

	/**
	 * Runs the same TextId query as getByTextId; deleteByTextId passes its result to deleteInTx.
	 */
	public List<BxTextUnit> getByTextIdNone(long bxTextId) {
		QueryBuilder<BxTextUnit> queryBuilder = mTextUnitDao.queryBuilder().where(
				BxTextUnitDao.Properties.TextId.eq(bxTextId + ""));
		List<BxTextUnit> bxTextUnitList = queryBuilder.list();
		if (bxTextUnitList.size() > 0) {
			return bxTextUnitList;
		} else {
			return new ArrayList<BxTextUnit>();
		}
	}

	/**
	 * Both conditions must hold: the unit belongs to bxTextId and its SingleLine column equals the
	 * string "true".
	 */
	public List<BxTextUnit> getSingleById(long bxTextId) {
		QueryBuilder<BxTextUnit> queryBuilder = mTextUnitDao.queryBuilder().where(
				BxTextUnitDao.Properties.TextId.eq(bxTextId + ""),
				BxTextUnitDao.Properties.SingleLine.eq("true"));
		List<BxTextUnit> bxTextUnitList = queryBuilder.list();
		if (bxTextUnitList.size() > 0) {
			return bxTextUnitList;
		} else {
			return new ArrayList<BxTextUnit>();
		}
	}

	/**
	 * Looks up by primary key plus the SingleLine condition; unique() returns null when nothing
	 * matches and throws if more than one row does.
	 */
	public BxTextUnit getSingleEntity(long id) {
		BxTextUnit bxTextUnit = (BxTextUnit) mTextUnitDao.queryBuilder()
				  .where(BxTextUnitDao.Properties.Id.eq(id+""),
						  BxTextUnitDao.Properties.SingleLine.eq("true"))
				  .unique();
		return bxTextUnit;
	}

	public void deleteByTextId(long textId) {
		mTextUnitDao.deleteInTx(getByTextIdNone(textId));
	}

	/**
	 * Removes only the single-line units of the text and leaves its other units in place.
	 */
	public void deleteSingleByTextId(long bxTextId) {
		mTextUnitDao.deleteInTx(getSingleById(bxTextId));
	}


}
