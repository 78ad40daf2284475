/*
 * Holds the schema version and the set of DAO classes for one database, and turns a database
 * handle into sessions. The constructor registers every DAO class, which builds the per-table
 * config map that newSession hands to each DaoSession. The static create and drop helpers run each
 * DAO's table SQL in a fixed order, and the nested open helpers call them when Android creates or
 * upgrades the database file.
 */
package com.ralmezo.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of the 21 DAOs of the database (schema version 1), in greenDAO's generated form.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; when an existing file holds a different version, the platform
     * calls onUpgrade instead of onCreate.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Runs one CREATE TABLE per DAO. With ifNotExists false, a table that already exists makes
        // its call throw, and the calls after it do not run.
        BxScreenDao.createTable(db, ifNotExists);
        BxProgramDao.createTable(db, ifNotExists);
        BxPictureDao.createTable(db, ifNotExists);
        BxPicUnitDao.createTable(db, ifNotExists);
        BxVideoDao.createTable(db, ifNotExists);
        BxVideoUnitDao.createTable(db, ifNotExists);
        BxTextDao.createTable(db, ifNotExists);
        BxTextUnitDao.createTable(db, ifNotExists);
        BxSingleTextDao.createTable(db, ifNotExists);
        BxClockDao.createTable(db, ifNotExists);
        BxCountDao.createTable(db, ifNotExists);
        BxLunarDao.createTable(db, ifNotExists);
        BxDialDao.createTable(db, ifNotExists);
        BxTempDao.createTable(db, ifNotExists);
        BxHumidityDao.createTable(db, ifNotExists);
        BxWeatherDao.createTable(db, ifNotExists);
        BxDazzleDao.createTable(db, ifNotExists);
        BxAnimationDao.createTable(db, ifNotExists);
        BxAutoAdjustBrightnessDao.createTable(db, ifNotExists);
        BxOnOffTimeDao.createTable(db, ifNotExists);
        BxRemoteControlConfigDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops tables in the same order they are created; with ifExists true, a missing table is
        // skipped instead of raising an error.
        BxScreenDao.dropTable(db, ifExists);
        BxProgramDao.dropTable(db, ifExists);
        BxPictureDao.dropTable(db, ifExists);
        BxPicUnitDao.dropTable(db, ifExists);
        BxVideoDao.dropTable(db, ifExists);
        BxVideoUnitDao.dropTable(db, ifExists);
        BxTextDao.dropTable(db, ifExists);
        BxTextUnitDao.dropTable(db, ifExists);
        BxSingleTextDao.dropTable(db, ifExists);
        BxClockDao.dropTable(db, ifExists);
        BxCountDao.dropTable(db, ifExists);
        BxLunarDao.dropTable(db, ifExists);
        BxDialDao.dropTable(db, ifExists);
        BxTempDao.dropTable(db, ifExists);
        BxHumidityDao.dropTable(db, ifExists);
        BxWeatherDao.dropTable(db, ifExists);
        BxDazzleDao.dropTable(db, ifExists);
        BxAnimationDao.dropTable(db, ifExists);
        BxAutoAdjustBrightnessDao.dropTable(db, ifExists);
        BxOnOffTimeDao.dropTable(db, ifExists);
        BxRemoteControlConfigDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the Android database in greenDAO's StandardDatabase adapter, so the rest of the class
     * works against the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base constructor keeps the database and version. Each registerDaoClass then adds a
        // DaoConfig for that class to daoConfigMap, which DaoSession looks up by class, so a DAO
        // left out here cannot be reached from a session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BxScreenDao.class);
        registerDaoClass(BxProgramDao.class);
        registerDaoClass(BxPictureDao.class);
        registerDaoClass(BxPicUnitDao.class);
        registerDaoClass(BxVideoDao.class);
        registerDaoClass(BxVideoUnitDao.class);
        registerDaoClass(BxTextDao.class);
        registerDaoClass(BxTextUnitDao.class);
        registerDaoClass(BxSingleTextDao.class);
        registerDaoClass(BxClockDao.class);
        registerDaoClass(BxCountDao.class);
        registerDaoClass(BxLunarDao.class);
        registerDaoClass(BxDialDao.class);
        registerDaoClass(BxTempDao.class);
        registerDaoClass(BxHumidityDao.class);
        registerDaoClass(BxWeatherDao.class);
        registerDaoClass(BxDazzleDao.class);
        registerDaoClass(BxAnimationDao.class);
        registerDaoClass(BxAutoAdjustBrightnessDao.class);
        registerDaoClass(BxOnOffTimeDao.class);
        registerDaoClass(BxRemoteControlConfigDao.class);
    }

    /**
     * Sessions created this way cache entities by key, so loading the same row twice in one
     * session returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope; for example, IdentityScopeType.None gives a new
     * object on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Passes SCHEMA_VERSION so the platform can compare it with the version stored in the
         * file.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Every upgrade throws away all stored rows. Tables are dropped with ifExists true, so
         * absent ones do not fail, and are then recreated empty through onCreate.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
