/*
 * Stores and queries the units of a video, through one BxVideoUnitDao held by a lazily built
 * singleton. getInstance must run first, since it sets the static DAO and the inherited session. A
 * video's units come back sorted by their Order column, and BxVideoDB calls deleteByVideoId to
 * remove them when it deletes the video.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxVideoUnitDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxVideoUnitDB extends MyBaseDB<BxVideoUnit> {

	private static volatile BxVideoUnitDB instance;

	private static BxVideoUnitDao mVideoUnitDao;

	private BxVideoUnitDB() {
	}

	public static BxVideoUnitDB getInstance(Context context) {
		if (instance == null) {
			synchronized (BxVideoUnitDB.class) {
				if (instance == null) {
					mDaoSession = MyApp.getDaoSession(context);
					mVideoUnitDao = mDaoSession.getBxVideoUnitDao();
					instance = new BxVideoUnitDB();
				}
			}
		}
		return instance;
	}

	@Override
	public void deleteAll() {
		mVideoUnitDao.deleteAll();
	}

	@Override
	public List<BxVideoUnit> getAll() {
		return mVideoUnitDao.loadAll();
	}

	@Override
	public long addEntity(BxVideoUnit bxVideoUnit) {
		long resultId = mVideoUnitDao.insert(bxVideoUnit);
		return resultId;
	}

	@Override
	public void deleteEntity(long id) {
		mVideoUnitDao.deleteByKey(id);
	}

	@Override
	public void updateEntity(BxVideoUnit bxVideoUnit) {
		mVideoUnitDao.update(bxVideoUnit);
	}

	@Override
	public BxVideoUnit getEntity(long id) {
		return mVideoUnitDao.load(id);
	}

	/**
	 * VideoId is matched as a string, so 5 becomes "5", and rows come back with the lowest Order
	 * first; no match yields a new empty list.
	 */
	public List<BxVideoUnit> getByVideoId(long videoId) {
		QueryBuilder<BxVideoUnit> queryBuilder = mVideoUnitDao
				.queryBuilder()
				.where(BxVideoUnitDao.Properties.VideoId.eq(videoId + ""))
				.orderAsc(BxVideoUnitDao.Properties.Order);
		List<BxVideoUnit> bxVideoUnitList = queryBuilder.list();
		if (bxVideoUnitList.size() > 0) {
			return bxVideoUnitList;
		} else {
			return new ArrayList<BxVideoUnit>();
		}
	}

	/**
	 * Loads the units first, then deletes that whole list in one transaction.
	 */
	public void deleteByVideoId(long videoId) {
		List<BxVideoUnit> bxVideoUnitList = getByVideoId(videoId);
		mVideoUnitDao.deleteInTx(bxVideoUnitList);
	}

}
