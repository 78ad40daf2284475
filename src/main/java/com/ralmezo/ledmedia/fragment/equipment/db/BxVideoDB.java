/*
 * Stores and queries video items through greenDAO as a lazily built singleton over one BxVideoDao.
 * getInstance must run before any other method, since it sets the static DAO and the inherited
 * session. Deleting a video also deletes its units through BxVideoUnitDB, and deleteByProgramId
 * applies that cascade to each video of a program.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxVideoDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxVideoDB extends MyBaseDB<BxVideo> {

	private static volatile BxVideoDB instance;
	private Context mContext;
	private static BxVideoDao mVideoDao;

	private BxVideoDB(Context context) {
		this.mContext = context;
	}

	public static BxVideoDB getInstance(Context context) {
		if (instance == null) {
			synchronized (BxVideoDB.class) {
				if (instance == null) {
					mDaoSession = MyApp.getDaoSession(context);
					// Clearing the session drops the entities it has cached, so later loads read
					// rows from the database rather than returning those cached objects.
					mDaoSession.clear();
					mVideoDao = mDaoSession.getBxVideoDao();
					instance = new BxVideoDB(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void deleteAll() {
		mVideoDao.deleteAll();
	}

	@Override
	public List<BxVideo> getAll() {
		return mVideoDao.loadAll();
	}

	@Override
	public long addEntity(BxVideo bxVideo) {
		long resultId = mVideoDao.insert(bxVideo);
		return resultId;
	}

	@Override
	public void deleteEntity(long id) {
		// The video row goes first, then every unit whose VideoId equals id.
		mVideoDao.deleteByKey(id);

		BxVideoUnitDB bxVideoUnitDB = BxVideoUnitDB.getInstance(mContext);
		bxVideoUnitDB.deleteByVideoId(id);
	}

	@Override
	public void updateEntity(BxVideo bxVideo) {
		mVideoDao.update(bxVideo);
	}

	@Override
	public BxVideo getEntity(long id) {
		return mVideoDao.load(id);
	}

	public List<BxVideo> getByProgramId(long programId) {
		QueryBuilder<BxVideo> queryBuilder = mVideoDao.queryBuilder().where(
				BxVideoDao.Properties.ProgramId.eq(programId + ""));
		List<BxVideo> bxVideoList = queryBuilder.list();
		if (bxVideoList.size() > 0) {
			return bxVideoList;
		} else {
			return new ArrayList<BxVideo>();
		}
	}

	public void updateVideoOrder(long videoId, int order) {
		// videoId must exist, because load returns null for a missing row and setZOrder would then
		// throw.
		BxVideo bxVideo = mVideoDao.load(videoId);
		bxVideo.setZOrder(order);
		mVideoDao.update(bxVideo);
	}

	public void deleteByProgramId(long programId) {
		List<BxVideo> bxVideoList = getByProgramId(programId);
		for (BxVideo bxVideo : bxVideoList) {
			this.deleteEntity(bxVideo.getId());
		}
	}

}
