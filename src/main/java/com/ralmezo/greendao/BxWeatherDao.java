/*
 * Maps BxWeather objects to rows of the SQLite table BX_WEATHER so that greenDAO's AbstractDao can
 * insert, update, load and delete them, with the row key held in the boxed Long id. The table
 * definition in createTable, the ordinals in Properties, the 1-based positions used by both
 * bindValues methods and the 0-based cursor indices used by both readEntity methods all follow one
 * fixed column order. A new column therefore has to be added at the same position in all of these
 * places. A single WeatherConvert instance, shared by the write and read paths, turns the entity's
 * List<WeatherEntity> into one TEXT column and back.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.entity.WeatherConvert;
import com.ralmezo.ledmedia.fragment.equipment.entity.WeatherEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BX_WEATHER".
*/
public class BxWeatherDao extends AbstractDao<BxWeather, Long> {

    /* Properties */

    public static final String TABLENAME = "BX_WEATHER";

    /**
     * Each Property pairs an entity field with its column, and its ordinal equals the column's
     * position in createTable and its 0-based cursor index. The matching statement bind position
     * is always ordinal + 1, so FontSize with ordinal 14 is bound at 15 and read at offset + 14.
     */
    public static class Properties {
        /**
         * Only this property passes true as the primary-key flag, and it maps to the "_id" column;
         * its boxed Long type lets null stand for an entity that has no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Transparency = new Property(6, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(7, int.class, "zOrder", false, "Z_ORDER");
        /**
         * The only non-key column held as a Java long, so it is bound and read as a long and never
         * narrowed through getInt.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public final static Property Country = new Property(10, String.class, "country", false, "COUNTRY");
        public final static Property Province = new Property(11, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(12, String.class, "city", false, "CITY");
        public final static Property Area = new Property(13, String.class, "area", false, "AREA");
        public final static Property FontSize = new Property(14, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property FontType = new Property(15, String.class, "fontType", false, "FONT_TYPE");
        public final static Property TextColor = new Property(16, int.class, "textColor", false, "TEXT_COLOR");
        public final static Property BackgroundColor = new Property(17, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property Alignment = new Property(18, int.class, "alignment", false, "ALIGNMENT");
        public final static Property DisplayEffect = new Property(19, int.class, "displayEffect", false, "DISPLAY_EFFECT");
        public final static Property DisplaySpeed = new Property(20, int.class, "displaySpeed", false, "DISPLAY_SPEED");
        public final static Property StayTime = new Property(21, int.class, "stayTime", false, "STAY_TIME");
        public final static Property DisplayStyle = new Property(22, int.class, "displayStyle", false, "DISPLAY_STYLE");
        /**
         * Declared boolean, but SQLite has no boolean type, so the column holds INTEGER 0 or 1,
         * written by bindValues and turned back by readEntity with a != 0 test.
         */
        public final static Property SingleLine = new Property(23, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FixedTextEnable = new Property(24, boolean.class, "fixedTextEnable", false, "FIXED_TEXT_ENABLE");
        public final static Property FixedText = new Property(25, String.class, "fixedText", false, "FIXED_TEXT");
        public final static Property IconSize = new Property(26, int.class, "iconSize", false, "ICON_SIZE");
        public final static Property TemUnit = new Property(27, int.class, "temUnit", false, "TEM_UNIT");
        public final static Property WindEnable = new Property(28, boolean.class, "windEnable", false, "WIND_ENABLE");
        public final static Property AirEnable = new Property(29, boolean.class, "airEnable", false, "AIR_ENABLE");
        public final static Property PmEnable = new Property(30, boolean.class, "pmEnable", false, "PM_ENABLE");
        public final static Property UpdateType = new Property(31, String.class, "updateType", false, "UPDATE_TYPE");
        public final static Property BordersEnable = new Property(32, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(33, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(34, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(35, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(36, int.class, "bordersSpeed", false, "BORDERS_SPEED");
        public final static Property CityId = new Property(37, String.class, "cityId", false, "CITY_ID");
        public final static Property Aqi = new Property(38, String.class, "aqi", false, "AQI");
        public final static Property Pm25 = new Property(39, String.class, "pm25", false, "PM25");
        public final static Property Pm10 = new Property(40, String.class, "pm10", false, "PM10");
        public final static Property So2 = new Property(41, String.class, "so2", false, "SO2");
        public final static Property No2 = new Property(42, String.class, "no2", false, "NO2");
        public final static Property Co = new Property(43, String.class, "co", false, "CO");
        public final static Property O3 = new Property(44, String.class, "o3", false, "O3");
        public final static Property Primary_pollutant = new Property(45, String.class, "primary_pollutant", false, "PRIMARY_POLLUTANT");
        public final static Property Last_update = new Property(46, String.class, "last_update", false, "LAST_UPDATE");
        public final static Property Quality = new Property(47, String.class, "quality", false, "QUALITY");
        public final static Property LocalPath = new Property(48, String.class, "localPath", false, "LOCAL_PATH");
        /**
         * Declared String.class because the column stores the text produced by
         * weatherEntityListConverter, not the List<WeatherEntity> that the entity exposes.
         */
        public final static Property WeatherEntityList = new Property(49, String.class, "weatherEntityList", false, "WEATHER_ENTITY_LIST");
    }

    /**
     * One converter per DAO instance, used by both bindValues overloads to serialise the list and
     * by both readEntity overloads to parse it back, so the format it writes has to be the one it
     * reads.
     */
    private final WeatherConvert weatherEntityListConverter = new WeatherConvert();

    /**
     * Builds the DAO from table metadata alone, with no session passed to the base class.
     */
    public BxWeatherDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the owning DaoSession to
     * AbstractDao.
     */
    public BxWeatherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS \"BX_WEATHER\"",
        // so a repeated call does nothing instead of failing because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are NOT NULL, because readEntity reads them without a
        // null check; the String and list columns are nullable. AUTOINCREMENT on "_id" lets SQLite
        // pick the key when an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_WEATHER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 6: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 7: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 8: programId
                "\"ADDRESS\" TEXT," + // 9: address
                "\"COUNTRY\" TEXT," + // 10: country
                "\"PROVINCE\" TEXT," + // 11: province
                "\"CITY\" TEXT," + // 12: city
                "\"AREA\" TEXT," + // 13: area
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 14: fontSize
                "\"FONT_TYPE\" TEXT," + // 15: fontType
                "\"TEXT_COLOR\" INTEGER NOT NULL ," + // 16: textColor
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 17: backgroundColor
                "\"ALIGNMENT\" INTEGER NOT NULL ," + // 18: alignment
                "\"DISPLAY_EFFECT\" INTEGER NOT NULL ," + // 19: displayEffect
                "\"DISPLAY_SPEED\" INTEGER NOT NULL ," + // 20: displaySpeed
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 21: stayTime
                "\"DISPLAY_STYLE\" INTEGER NOT NULL ," + // 22: displayStyle
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 23: singleLine
                "\"FIXED_TEXT_ENABLE\" INTEGER NOT NULL ," + // 24: fixedTextEnable
                "\"FIXED_TEXT\" TEXT," + // 25: fixedText
                "\"ICON_SIZE\" INTEGER NOT NULL ," + // 26: iconSize
                "\"TEM_UNIT\" INTEGER NOT NULL ," + // 27: temUnit
                "\"WIND_ENABLE\" INTEGER NOT NULL ," + // 28: windEnable
                "\"AIR_ENABLE\" INTEGER NOT NULL ," + // 29: airEnable
                "\"PM_ENABLE\" INTEGER NOT NULL ," + // 30: pmEnable
                "\"UPDATE_TYPE\" TEXT," + // 31: updateType
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 32: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 33: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 34: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 35: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL ," + // 36: bordersSpeed
                "\"CITY_ID\" TEXT," + // 37: cityId
                "\"AQI\" TEXT," + // 38: aqi
                "\"PM25\" TEXT," + // 39: pm25
                "\"PM10\" TEXT," + // 40: pm10
                "\"SO2\" TEXT," + // 41: so2
                "\"NO2\" TEXT," + // 42: no2
                "\"CO\" TEXT," + // 43: co
                "\"O3\" TEXT," + // 44: o3
                "\"PRIMARY_POLLUTANT\" TEXT," + // 45: primary_pollutant
                "\"LAST_UPDATE\" TEXT," + // 46: last_update
                "\"QUALITY\" TEXT," + // 47: quality
                "\"LOCAL_PATH\" TEXT," + // 48: localPath
                "\"WEATHER_ENTITY_LIST\" TEXT);"); // 49: weatherEntityList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "BX_WEATHER", which does nothing
        // when the table is absent; with false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_WEATHER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, using ordinal + 1 as the position
     * because statement parameters start at 1 while Property ordinals start at 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxWeather entity) {
        // Statements are reused across entities, and nullable fields are skipped rather than bound
        // to null. Without this clear, a null name would silently keep the previous entity's name.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which is NULL, so on insert SQLite assigns the
        // next AUTOINCREMENT key; updateKeyAfterInsert later copies that key back onto the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            // Nullable text columns follow this pattern throughout: bind only when non-null, and
            // rely on clearBindings for NULL otherwise.
            stmt.bindString(2, name);
        }
        // Primitive getters cannot return null, so these positions are always bound, which keeps
        // the NOT NULL columns satisfied.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        // programId is a long and goes straight into bindLong, keeping its full 64-bit range.
        stmt.bindLong(9, entity.getProgramId());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(11, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(12, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }
        // fontSize sits between the nullable area and fontType columns, which is why positions 14
        // to 16 alternate between text and integer binds.
        stmt.bindLong(15, entity.getFontSize());
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(16, fontType);
        }
        stmt.bindLong(17, entity.getTextColor());
        stmt.bindLong(18, entity.getBackgroundColor());
        stmt.bindLong(19, entity.getAlignment());
        stmt.bindLong(20, entity.getDisplayEffect());
        stmt.bindLong(21, entity.getDisplaySpeed());
        stmt.bindLong(22, entity.getStayTime());
        stmt.bindLong(23, entity.getDisplayStyle());
        // Booleans become 1L or 0L here; readEntity treats any non-zero value as true, so the two
        // sides agree.
        stmt.bindLong(24, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(25, entity.getFixedTextEnable() ? 1L: 0L);
 
        // fixedText is independent of fixedTextEnable: each is bound on its own, so a disabled
        // flag can still be stored alongside non-null text.
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(26, fixedText);
        }
        stmt.bindLong(27, entity.getIconSize());
        stmt.bindLong(28, entity.getTemUnit());
        stmt.bindLong(29, entity.getWindEnable() ? 1L: 0L);
        stmt.bindLong(30, entity.getAirEnable() ? 1L: 0L);
        stmt.bindLong(31, entity.getPmEnable() ? 1L: 0L);
 
        String updateType = entity.getUpdateType();
        if (updateType != null) {
            stmt.bindString(32, updateType);
        }
        // bordersEnable is written as 1 or 0 like the other flags, and the border settings after
        // it are bound whatever the flag is.
        stmt.bindLong(33, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(34, entity.getBordersType());
        stmt.bindLong(35, entity.getBordersHeight());
        stmt.bindLong(36, entity.getBordersStunt());
        stmt.bindLong(37, entity.getBordersSpeed());
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(38, cityId);
        }
 
        String aqi = entity.getAqi();
        if (aqi != null) {
            stmt.bindString(39, aqi);
        }
 
        String pm25 = entity.getPm25();
        if (pm25 != null) {
            stmt.bindString(40, pm25);
        }
 
        String pm10 = entity.getPm10();
        if (pm10 != null) {
            stmt.bindString(41, pm10);
        }
 
        String so2 = entity.getSo2();
        if (so2 != null) {
            stmt.bindString(42, so2);
        }
 
        String no2 = entity.getNo2();
        if (no2 != null) {
            stmt.bindString(43, no2);
        }
 
        String co = entity.getCo();
        if (co != null) {
            stmt.bindString(44, co);
        }
 
        String o3 = entity.getO3();
        if (o3 != null) {
            stmt.bindString(45, o3);
        }
 
        // Field and getter keep the snake_case name primary_pollutant; the column is
        // PRIMARY_POLLUTANT at position 46.
        String primary_pollutant = entity.getPrimary_pollutant();
        if (primary_pollutant != null) {
            stmt.bindString(46, primary_pollutant);
        }
 
        String last_update = entity.getLast_update();
        if (last_update != null) {
            stmt.bindString(47, last_update);
        }
 
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(48, quality);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(49, localPath);
        }
 
        // The list is serialised only when non-null. A null list leaves position 50 NULL, and
        // readEntity then restores null without calling the converter.
        List<WeatherEntity> weatherEntityList = entity.getWeatherEntityList();
        if (weatherEntityList != null) {
            stmt.bindString(50, weatherEntityListConverter.convertToDatabaseValue(weatherEntityList));
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement type. Its positions and null handling must
     * stay identical to the DatabaseStatement overload, or the two write paths would store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxWeather entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit values bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Unbound when null, so an insert through this statement also lets SQLite choose the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(11, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(12, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }
        stmt.bindLong(15, entity.getFontSize());
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(16, fontType);
        }
        stmt.bindLong(17, entity.getTextColor());
        stmt.bindLong(18, entity.getBackgroundColor());
        stmt.bindLong(19, entity.getAlignment());
        stmt.bindLong(20, entity.getDisplayEffect());
        stmt.bindLong(21, entity.getDisplaySpeed());
        stmt.bindLong(22, entity.getStayTime());
        stmt.bindLong(23, entity.getDisplayStyle());
        // Same 1L or 0L encoding as the other overload, keeping both write paths readable by
        // readEntity.
        stmt.bindLong(24, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(25, entity.getFixedTextEnable() ? 1L: 0L);
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(26, fixedText);
        }
        stmt.bindLong(27, entity.getIconSize());
        stmt.bindLong(28, entity.getTemUnit());
        stmt.bindLong(29, entity.getWindEnable() ? 1L: 0L);
        stmt.bindLong(30, entity.getAirEnable() ? 1L: 0L);
        stmt.bindLong(31, entity.getPmEnable() ? 1L: 0L);
 
        String updateType = entity.getUpdateType();
        if (updateType != null) {
            stmt.bindString(32, updateType);
        }
        stmt.bindLong(33, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(34, entity.getBordersType());
        stmt.bindLong(35, entity.getBordersHeight());
        stmt.bindLong(36, entity.getBordersStunt());
        stmt.bindLong(37, entity.getBordersSpeed());
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(38, cityId);
        }
 
        String aqi = entity.getAqi();
        if (aqi != null) {
            stmt.bindString(39, aqi);
        }
 
        String pm25 = entity.getPm25();
        if (pm25 != null) {
            stmt.bindString(40, pm25);
        }
 
        String pm10 = entity.getPm10();
        if (pm10 != null) {
            stmt.bindString(41, pm10);
        }
 
        String so2 = entity.getSo2();
        if (so2 != null) {
            stmt.bindString(42, so2);
        }
 
        String no2 = entity.getNo2();
        if (no2 != null) {
            stmt.bindString(43, no2);
        }
 
        String co = entity.getCo();
        if (co != null) {
            stmt.bindString(44, co);
        }
 
        String o3 = entity.getO3();
        if (o3 != null) {
            stmt.bindString(45, o3);
        }
 
        String primary_pollutant = entity.getPrimary_pollutant();
        if (primary_pollutant != null) {
            stmt.bindString(46, primary_pollutant);
        }
 
        String last_update = entity.getLast_update();
        if (last_update != null) {
            stmt.bindString(47, last_update);
        }
 
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(48, quality);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(49, localPath);
        }
 
        // Converted through the same shared converter instance, so both statement types store the
        // identical text for a given list.
        List<WeatherEntity> weatherEntityList = entity.getWeatherEntityList();
        if (weatherEntityList != null) {
            stmt.bindString(50, weatherEntityListConverter.convertToDatabaseValue(weatherEntityList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this table's columns begin, so the key is at offset +
        // 0; a NULL there gives null instead of 0L from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BxWeather readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // the column order. Cursor indices are 0-based, so name, bound at position 2, is read at
        // offset + 1; with offset 0 that is index 1. Nullable columns are checked with isNull
        // first, because getString and getLong on NULL would give null or 0 rather than a clear
        // absence. Primitive columns skip the check and depend on their NOT NULL constraints.
        BxWeather entity = new BxWeather( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // x
            cursor.getInt(offset + 3), // y
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // transparency
            cursor.getInt(offset + 7), // zOrder
            cursor.getLong(offset + 8), // programId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // country
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // province
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // city
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // area
            cursor.getInt(offset + 14), // fontSize
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fontType
            cursor.getInt(offset + 16), // textColor
            cursor.getInt(offset + 17), // backgroundColor
            cursor.getInt(offset + 18), // alignment
            cursor.getInt(offset + 19), // displayEffect
            cursor.getInt(offset + 20), // displaySpeed
            cursor.getInt(offset + 21), // stayTime
            cursor.getInt(offset + 22), // displayStyle
            cursor.getShort(offset + 23) != 0, // singleLine
            cursor.getShort(offset + 24) != 0, // fixedTextEnable
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // fixedText
            cursor.getInt(offset + 26), // iconSize
            cursor.getInt(offset + 27), // temUnit
            cursor.getShort(offset + 28) != 0, // windEnable
            cursor.getShort(offset + 29) != 0, // airEnable
            cursor.getShort(offset + 30) != 0, // pmEnable
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // updateType
            cursor.getShort(offset + 32) != 0, // bordersEnable
            cursor.getInt(offset + 33), // bordersType
            cursor.getInt(offset + 34), // bordersHeight
            cursor.getInt(offset + 35), // bordersStunt
            cursor.getInt(offset + 36), // bordersSpeed
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // cityId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // aqi
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // pm25
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // pm10
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // so2
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // no2
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // co
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // o3
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // primary_pollutant
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // last_update
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // quality
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // localPath
            cursor.isNull(offset + 49) ? null : weatherEntityListConverter.convertToEntityProperty(cursor.getString(offset + 49)) // weatherEntityList
        );
        // The caller receives an entity with all 50 fields filled from the current cursor row.
        return entity;
    }
     
    /**
     * Refills an existing instance instead of allocating one, using setters in the same column
     * order as the constructor call, so the two readEntity overloads must map indices identically.
     */
    @Override
    public void readEntity(Cursor cursor, BxWeather entity, int offset) {
        // The id is overwritten too, so after this call the instance is tied to whatever row the
        // cursor points at.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCountry(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProvince(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setArea(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFontSize(cursor.getInt(offset + 14));
        entity.setFontType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTextColor(cursor.getInt(offset + 16));
        entity.setBackgroundColor(cursor.getInt(offset + 17));
        entity.setAlignment(cursor.getInt(offset + 18));
        entity.setDisplayEffect(cursor.getInt(offset + 19));
        entity.setDisplaySpeed(cursor.getInt(offset + 20));
        entity.setStayTime(cursor.getInt(offset + 21));
        entity.setDisplayStyle(cursor.getInt(offset + 22));
        // getShort(...) != 0 maps 0 to false and any other stored value to true, mirroring the 1L
        // or 0L written by bindValues.
        entity.setSingleLine(cursor.getShort(offset + 23) != 0);
        entity.setFixedTextEnable(cursor.getShort(offset + 24) != 0);
        entity.setFixedText(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIconSize(cursor.getInt(offset + 26));
        entity.setTemUnit(cursor.getInt(offset + 27));
        entity.setWindEnable(cursor.getShort(offset + 28) != 0);
        entity.setAirEnable(cursor.getShort(offset + 29) != 0);
        entity.setPmEnable(cursor.getShort(offset + 30) != 0);
        entity.setUpdateType(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBordersEnable(cursor.getShort(offset + 32) != 0);
        entity.setBordersType(cursor.getInt(offset + 33));
        entity.setBordersHeight(cursor.getInt(offset + 34));
        entity.setBordersStunt(cursor.getInt(offset + 35));
        entity.setBordersSpeed(cursor.getInt(offset + 36));
        entity.setCityId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setAqi(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPm25(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPm10(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSo2(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setNo2(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setCo(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setO3(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setPrimary_pollutant(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setLast_update(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setQuality(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setLocalPath(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // A NULL column sets the list to null without calling the converter; otherwise the stored
        // text is parsed back into a list.
        entity.setWeatherEntityList(cursor.isNull(offset + 49) ? null : weatherEntityListConverter.convertToEntityProperty(cursor.getString(offset + 49)));
     }
    
    /**
     * After an insert, SQLite's rowId is written into the entity's id so that later updates and
     * deletes target that row. The same value is returned as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BxWeather entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id is unset, so a null result does not
     * tell these two cases apart.
     */
    @Override
    public Long getKey(BxWeather entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present, for example after updateKeyAfterInsert has run; an entity built
     * with a null id reports false until it is inserted.
     */
    @Override
    public boolean hasKey(BxWeather entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, declaring that rows of this table may be updated through this DAO; every
     * column has a setter, which the in-place readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
