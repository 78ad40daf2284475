/*
 * Opens the greenDAO database and, when the schema version changes, carries the existing tables
 * forward instead of discarding them. It builds on DaoMaster.DevOpenHelper, whose own onUpgrade
 * drops and recreates every table. The override replaces that behaviour with
 * MigrationHelper.migrate over the listed DAO classes. A helper that drops nine tables by name is
 * also defined here.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.ralmezo.greendao.BxAnimationDao;
import com.ralmezo.greendao.BxAutoAdjustBrightnessDao;
import com.ralmezo.greendao.BxClockDao;
import com.ralmezo.greendao.BxCountDao;
import com.ralmezo.greendao.BxDazzleDao;
import com.ralmezo.greendao.BxDialDao;
import com.ralmezo.greendao.BxHumidityDao;
import com.ralmezo.greendao.BxLunarDao;
import com.ralmezo.greendao.BxOnOffTimeDao;
import com.ralmezo.greendao.BxPicUnitDao;
import com.ralmezo.greendao.BxPictureDao;
import com.ralmezo.greendao.BxProgramDao;
import com.ralmezo.greendao.BxRemoteControlConfigDao;
import com.ralmezo.greendao.BxScreenDao;
import com.ralmezo.greendao.BxSingleTextDao;
import com.ralmezo.greendao.BxTempDao;
import com.ralmezo.greendao.BxTextDao;
import com.ralmezo.greendao.BxTextUnitDao;
import com.ralmezo.greendao.BxVideoDao;
import com.ralmezo.greendao.BxVideoUnitDao;
import com.ralmezo.greendao.BxWeatherDao;
import com.ralmezo.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.DevOpenHelper {
    /**
     * name is the database file name, handed straight to the greenDAO helper.
     */
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * oldVersion and newVersion are not read, so every upgrade runs the same migration over the
     * twenty-one DAO classes passed in.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // migrate existing tables to the new schema while keeping their data
        MigrationHelper.migrate(db, BxScreenDao.class, BxProgramDao.class,
                BxPictureDao.class, BxPicUnitDao.class, BxVideoDao.class,
                BxVideoUnitDao.class, BxTextDao.class, BxTextUnitDao.class,
                BxClockDao.class, BxCountDao.class, BxSingleTextDao.class,
                BxAutoAdjustBrightnessDao.class, BxOnOffTimeDao.class,
                BxWeatherDao.class, BxTempDao.class, BxHumidityDao.class,
                BxDazzleDao.class, BxAnimationDao.class, BxDialDao.class,
                BxLunarDao.class, BxRemoteControlConfigDao.class);

    }

    /**
     * IF EXISTS keeps each statement from failing on a database where that table was never
     * created, so the drops can run in any order.
     */
    private void dropOldTables(Database db) {
        db.execSQL("DROP TABLE IF EXISTS Clock");
        db.execSQL("DROP TABLE IF EXISTS Picture");
        db.execSQL("DROP TABLE IF EXISTS PicUnit");
        db.execSQL("DROP TABLE IF EXISTS Program");
        db.execSQL("DROP TABLE IF EXISTS Screen");
        db.execSQL("DROP TABLE IF EXISTS Text");
        db.execSQL("DROP TABLE IF EXISTS TextUnit");
        db.execSQL("DROP TABLE IF EXISTS Video");
        db.execSQL("DROP TABLE IF EXISTS VideoUnit");
    }
}
