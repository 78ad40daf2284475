package com.ralmezo.ledmedia.application;

import android.app.Application;
import android.content.Context;

import com.hjq.language.MultiLanguages;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralmezo.greendao.DaoMaster;
import com.ralmezo.greendao.DaoSession;
import com.ralmezo.ledmedia.base.MyBaseDB;
import com.ralmezo.ledmedia.fragment.equipment.db.MySQLiteOpenHelper;
import com.ralmezo.ledmedia.fragment.equipment.entity.CountryEntity;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;

/**
 * The application: holds itself for getApp(), the one greenDAO session of the "programs" database,
 * opened on first use, and the weather location picker's lists (countries, then per country the
 * province, city and district names and the districts' weather city ids), filled from
 * assets/country.json.
 * At start it gives itself the chosen language, sets up the image loader that the program lists
 * and picture strips use, and opens the database.
 */
public class MyApp extends Application {

    private static MyApp sApp;
    private static DaoSession sDaoSession;

    public ArrayList<CountryEntity> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<ArrayList<String>>>> options4Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<ArrayList<String>>>> cityIdList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(MultiLanguages.attach(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        getDaoSession(this);
    }

    public static MyApp getApp() {
        return sApp;
    }

    public ArrayList<CountryEntity> getOptions1Items() {
        return options1Items;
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
