/*
 * Stores and queries text items through greenDAO as a lazily built singleton over one BxTextDao.
 * getInstance has to run before any other method, because it sets the static DAO and the inherited
 * session the others read. Deleting a text also removes its units through BxTextUnitDB, and
 * deleteByProgramId repeats that cascade for each text of a program.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;

import com.ralmezo.greendao.BxTextDao;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxTextDB extends MyBaseDB<BxText> {

	private static volatile BxTextDB instance;

	/**
	 * Only the context from the first getInstance call is kept, and it is used solely to reach
	 * BxTextUnitDB when a text is deleted.
	 */
	private Context mContext;
	private static BxTextDao mTextDao;

	private BxTextDB(Context context) {
		this.mContext = context;
	}

	public static BxTextDB getInstance(Context context) {
		if (instance == null) {
			synchronized (BxTextDB.class) {
				if (instance == null) {
					mDaoSession = MyApp.getDaoSession(context);
					mTextDao = mDaoSession.getBxTextDao();
					instance = new BxTextDB(context);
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
	public List<BxText> getAll() {
		return mTextDao.loadAll();
	}

	@Override
	public long addEntity(BxText bxText) {
		long textId = mTextDao.insert(bxText);
		return textId;
	}

	@Override
	public void deleteEntity(long id) {
		// The text row is removed first, then the units whose TextId equals id, as separate calls.
		mTextDao.deleteByKey(id);
		BxTextUnitDB bxTextUnitDB = BxTextUnitDB.getInstance(mContext);
		bxTextUnitDB.deleteByTextId(id);
	}

	@Override
	public void updateEntity(BxText bxText) {
		mTextDao.update(bxText);
	}

	@Override
	public BxText getEntity(long id) {
		return mTextDao.load(id);
	}

	public List<BxText> getByProgramId(long programId) {
		// The id is compared as a string, so programId 7 becomes "7"; no match yields a new empty
		// list, never null.
		QueryBuilder<BxText> queryBuilder = mTextDao.queryBuilder().where(
				BxTextDao.Properties.ProgramId.eq(programId + ""));
		List<BxText> bxTextList = queryBuilder.list();
		if (bxTextList.size() > 0) {
			return bxTextList;
		} else {
			return new ArrayList<BxText>();
		}
	}

	public void updateTextOrder(long textId, int order) {
		// The id must exist, because load returns null for a missing row and setZOrder would then
		// throw.
		BxText bxText = mTextDao.load(textId);
		bxText.setZOrder(order);
		mTextDao.update(bxText);
	}

	public void deleteByProgramId(long programId) {
		List<BxText> bxTextList = getByProgramId(programId);
		for (BxText bxText : bxTextList) {
			this.deleteEntity(bxText.getId());
		}
	}


}
