/*
 * Stores and queries weather items through greenDAO as a lazily built singleton over one
 * BxWeatherDao. getInstance must run before any other method, since it sets the static DAO and the
 * inherited session. Items are looked up by program id and their z-order can be changed in place.
 * deleteByProgramId removes each item of a program by key and touches no dependent rows.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxWeatherDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxWeatherDB extends MyBaseDB<BxWeather> {

	/**
	 * Volatile so the double-checked locking in getInstance hands other threads a fully
	 * constructed instance.
	 */
	private static volatile BxWeatherDB instance;

	private static BxWeatherDao mWeatherDao;

	private BxWeatherDB() {
	}

	public static BxWeatherDB getInstance(Context context) {
		if (instance == null) {
			synchronized (BxWeatherDB.class) {
				if (instance == null) {
					mDaoSession = MyApp.getDaoSession(context);
					mWeatherDao = mDaoSession.getBxWeatherDao();
					instance = new BxWeatherDB();
				}
			}
		}
		return instance;
	}

	@Override
	public void deleteAll() {
		mWeatherDao.deleteAll();
	}

	@Override
	public List<BxWeather> getAll() {
		return mWeatherDao.loadAll();
	}

	@Override
	public long addEntity(BxWeather bxWeather) {
		long resultId = mWeatherDao.insert(bxWeather);
		return resultId;
	}

	@Override
	public void deleteEntity(long id) {
		mWeatherDao.deleteByKey(id);
	}

	@Override
	public void updateEntity(BxWeather bxWeather) {
		mWeatherDao.update(bxWeather);
	}

	@Override
	public BxWeather getEntity(long id) {
		return mWeatherDao.load(id);
	}

	public List<BxWeather> getByProgramId(long programId) {
		// ProgramId is compared as a string, so 3 becomes "3"; an empty result becomes a new empty
		// list, never null.
		QueryBuilder<BxWeather> queryBuilder = mWeatherDao.queryBuilder().where(
				BxWeatherDao.Properties.ProgramId.eq(programId + ""));
		List<BxWeather> bxWeatherList = queryBuilder.list();
		if (bxWeatherList.size() > 0) {
			return bxWeatherList;
		} else {
			return new ArrayList<BxWeather>();
		}
	}

	public void updateWeatherOrder(long weatherId, int zOrder) {
		// weatherId must exist, because load returns null for a missing row and setZOrder would
		// then throw.
		BxWeather bxWeather = mWeatherDao.load(weatherId);
		bxWeather.setZOrder(zOrder);
		mWeatherDao.update(bxWeather);
	}

	public void deleteByProgramId(long programId) {
		List<BxWeather> bxWeatherList = getByProgramId(programId);
		for (BxWeather bxWeather : bxWeatherList) {
			this.deleteEntity(bxWeather.getId());
		}
	}

}
