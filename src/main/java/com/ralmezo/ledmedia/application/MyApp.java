package com.ralmezo.ledmedia.application;

import android.app.Application;
import android.content.Context;

import com.ralmezo.greendao.DaoMaster;
import com.ralmezo.greendao.DaoSession;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.db.MySQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;

/**
 * The application: holds itself for getApp() and the one greenDAO session of the "programs"
 * database, opened on first use.
 */
public class MyApp extends Application {

    private static MyApp sApp;
    private static DaoSession sDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
    }

    public static MyApp getApp() {
        return sApp;
    }

    /**
     * Opens the database through MySQLiteOpenHelper, which keeps the rows when the schema version
     * rises.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null) {
            Database db = new MySQLiteOpenHelper(context.getApplicationContext(), MyBaseDB.DB_NAME).getWritableDb();
            sDaoSession = new DaoMaster(db).newSession();
        }
        return sDaoSession;
    }
}
