/*
 * Opens the greenDAO database through DaoMaster.OpenHelper, which creates the tables on first open
 * but does nothing when the schema version rises. It also defines the same nine-table drop helper
 * as MySQLiteOpenHelper.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralmezo.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelperBak extends DaoMaster.OpenHelper{

    public MySQLiteOpenHelperBak(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelperBak(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Empty body: after a version bump the existing tables and rows stay exactly as they were,
     * with no schema change applied.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }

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
