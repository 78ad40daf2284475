/*
 * Maps BxCount objects to rows of the SQLite table BX_COUNT and back, as the entity-specific half
 * of greenDAO's AbstractDao, which calls the methods here when it inserts, loads, refreshes or
 * deletes. createTable and dropTable manage the schema. Both bindValues overloads write an
 * entity's fields into a prepared statement, and the two readEntity overloads rebuild fields from
 * a cursor row. readKey, getKey, hasKey and updateKeyAfterInsert handle the Long primary key kept
 * in the _id column. One column order is shared by the Properties ordinals, the CREATE TABLE
 * column list, the bind indexes (ordinal plus one) and the cursor offsets (ordinal plus offset),
 * so adding, removing or moving a column means changing all four together.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_COUNT".
 */
public class BxCountDao extends AbstractDao<BxCount, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable, since
     * those build their statements from literals rather than from this constant.
     */
    public static final String TABLENAME = "BX_COUNT";

    /**
     * Properties of entity BxCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which is the column's position
         * relative to the cursor offset in readEntity and one less than its parameter index in
         * bindValues. For example, Name has ordinal 1, is read at offset + 1 and is bound at index
         * 2. The fourth argument marks the primary key and is true only for Id, whose column is
         * named _id rather than ID.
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
         * The only non-key column typed as a primitive long; it is bound and read with getLong, so
         * values beyond the int range survive the round trip.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        /**
         * Boolean properties such as this one are stored in INTEGER columns as 0 or 1, because
         * SQLite has no separate boolean type.
         */
        public final static Property SingleLine = new Property(9, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FontId = new Property(10, int.class, "fontId", false, "FONT_ID");
        public final static Property FontSize = new Property(11, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property FixedTextEnable = new Property(12, boolean.class, "fixedTextEnable", false, "FIXED_TEXT_ENABLE");
        public final static Property DayEnable = new Property(13, boolean.class, "dayEnable", false, "DAY_ENABLE");
        public final static Property HourEnable = new Property(14, boolean.class, "hourEnable", false, "HOUR_ENABLE");
        public final static Property MinuteEnable = new Property(15, boolean.class, "minuteEnable", false, "MINUTE_ENABLE");
        public final static Property SecondEnable = new Property(16, boolean.class, "secondEnable", false, "SECOND_ENABLE");
        public final static Property TimeEnable = new Property(17, boolean.class, "timeEnable", false, "TIME_ENABLE");
        public final static Property UnitEnable = new Property(18, boolean.class, "unitEnable", false, "UNIT_ENABLE");
        /**
         * String properties and Id are the only columns that may hold NULL; every primitive-typed
         * property maps to a NOT NULL column.
         */
        public final static Property FixedText = new Property(19, String.class, "fixedText", false, "FIXED_TEXT");
        public final static Property DayStr = new Property(20, String.class, "dayStr", false, "DAY_STR");
        public final static Property HourStr = new Property(21, String.class, "hourStr", false, "HOUR_STR");
        public final static Property MinuteStr = new Property(22, String.class, "minuteStr", false, "MINUTE_STR");
        public final static Property SecondStr = new Property(23, String.class, "secondStr", false, "SECOND_STR");
        public final static Property FixedTextColor = new Property(24, int.class, "fixedTextColor", false, "FIXED_TEXT_COLOR");
        public final static Property CountColor = new Property(25, int.class, "countColor", false, "COUNT_COLOR");
        public final static Property Background = new Property(26, boolean.class, "background", false, "BACKGROUND");
        public final static Property BackgroundColor = new Property(27, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property TargetTime = new Property(28, String.class, "targetTime", false, "TARGET_TIME");
        public final static Property TargetDate = new Property(29, String.class, "targetDate", false, "TARGET_DATE");
        public final static Property TimeFlag = new Property(30, boolean.class, "timeFlag", false, "TIME_FLAG");
        public final static Property DayWidth = new Property(31, int.class, "dayWidth", false, "DAY_WIDTH");
        public final static Property HourWidth = new Property(32, int.class, "hourWidth", false, "HOUR_WIDTH");
        public final static Property MinWidth = new Property(33, int.class, "minWidth", false, "MIN_WIDTH");
        public final static Property SecWidth = new Property(34, int.class, "secWidth", false, "SEC_WIDTH");
        public final static Property DayLocation = new Property(35, String.class, "dayLocation", false, "DAY_LOCATION");
        public final static Property FixedTextLocation = new Property(36, String.class, "fixedTextLocation", false, "FIXED_TEXT_LOCATION");
        public final static Property BordersEnable = new Property(37, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(38, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(39, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(40, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(41, int.class, "bordersSpeed", false, "BORDERS_SPEED");
    }


    /**
     * Both constructors only hand their arguments to AbstractDao. This one takes no DaoSession.
     */
    public BxCountDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but it also passes the owning DaoSession to the
     * superclass.
     */
    public BxCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BX_COUNT" (...),
        // so running it against an existing table does nothing. With false, an existing table
        // makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor positions that readEntity reads, from _id at
        // position 0 to BORDERS_SPEED at position 41. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, SQLite assigns a new, never-reused key whenever the id parameter is left
        // NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_COUNT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 6: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 7: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 8: programId
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 9: singleLine
                "\"FONT_ID\" INTEGER NOT NULL ," + // 10: fontId
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 11: fontSize
                "\"FIXED_TEXT_ENABLE\" INTEGER NOT NULL ," + // 12: fixedTextEnable
                "\"DAY_ENABLE\" INTEGER NOT NULL ," + // 13: dayEnable
                "\"HOUR_ENABLE\" INTEGER NOT NULL ," + // 14: hourEnable
                "\"MINUTE_ENABLE\" INTEGER NOT NULL ," + // 15: minuteEnable
                "\"SECOND_ENABLE\" INTEGER NOT NULL ," + // 16: secondEnable
                "\"TIME_ENABLE\" INTEGER NOT NULL ," + // 17: timeEnable
                "\"UNIT_ENABLE\" INTEGER NOT NULL ," + // 18: unitEnable
                "\"FIXED_TEXT\" TEXT," + // 19: fixedText
                "\"DAY_STR\" TEXT," + // 20: dayStr
                "\"HOUR_STR\" TEXT," + // 21: hourStr
                "\"MINUTE_STR\" TEXT," + // 22: minuteStr
                "\"SECOND_STR\" TEXT," + // 23: secondStr
                "\"FIXED_TEXT_COLOR\" INTEGER NOT NULL ," + // 24: fixedTextColor
                "\"COUNT_COLOR\" INTEGER NOT NULL ," + // 25: countColor
                "\"BACKGROUND\" INTEGER NOT NULL ," + // 26: background
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 27: backgroundColor
                "\"TARGET_TIME\" TEXT," + // 28: targetTime
                "\"TARGET_DATE\" TEXT," + // 29: targetDate
                "\"TIME_FLAG\" INTEGER NOT NULL ," + // 30: timeFlag
                "\"DAY_WIDTH\" INTEGER NOT NULL ," + // 31: dayWidth
                "\"HOUR_WIDTH\" INTEGER NOT NULL ," + // 32: hourWidth
                "\"MIN_WIDTH\" INTEGER NOT NULL ," + // 33: minWidth
                "\"SEC_WIDTH\" INTEGER NOT NULL ," + // 34: secWidth
                "\"DAY_LOCATION\" TEXT," + // 35: dayLocation
                "\"FIXED_TEXT_LOCATION\" TEXT," + // 36: fixedTextLocation
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 37: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 38: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 39: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 40: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL );"); // 41: bordersSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw. With true,
        // SQLite skips the drop without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_COUNT\"";
        db.execSQL(sql);
    }

    /**
     * Writes each field to the 1-based parameter whose index is the property ordinal plus one. For
     * example, x (ordinal 2) goes to parameter 3 and bordersSpeed (ordinal 41) goes to parameter
     * 42. The statement therefore needs exactly 42 parameters in BX_COUNT column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxCount entity) {
        // Needed because the null checks below skip binding rather than binding NULL. Without the
        // clear, a statement bound a second time would keep the previous entity's id or text in
        // place of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound and so stays NULL, which lets AUTOINCREMENT choose the key
        // when the row is inserted.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        // A null name is left as NULL in the NAME column, and readEntity turns it back into null.
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Each int getter widens to long for bindLong, so no value is lost. A negative int such as
        // -5 is stored as -5 and comes back as -5 from getInt.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        // programId is already a long and is bound unchanged.
        stmt.bindLong(9, entity.getProgramId());
        // Each boolean is encoded as 1L for true and 0L for false, matching the getShort(...) != 0
        // decoding in readEntity.
        stmt.bindLong(10, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(11, entity.getFontId());
        stmt.bindLong(12, entity.getFontSize());
        stmt.bindLong(13, entity.getFixedTextEnable() ? 1L: 0L);
        stmt.bindLong(14, entity.getDayEnable() ? 1L: 0L);
        stmt.bindLong(15, entity.getHourEnable() ? 1L: 0L);
        stmt.bindLong(16, entity.getMinuteEnable() ? 1L: 0L);
        stmt.bindLong(17, entity.getSecondEnable() ? 1L: 0L);
        stmt.bindLong(18, entity.getTimeEnable() ? 1L: 0L);
        stmt.bindLong(19, entity.getUnitEnable() ? 1L: 0L);
 
        // The optional text fields from here to secondStr use the same pattern as name: bound only
        // when non-null, otherwise left NULL by the earlier clearBindings.
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(20, fixedText);
        }
 
        String dayStr = entity.getDayStr();
        if (dayStr != null) {
            stmt.bindString(21, dayStr);
        }
 
        String hourStr = entity.getHourStr();
        if (hourStr != null) {
            stmt.bindString(22, hourStr);
        }
 
        String minuteStr = entity.getMinuteStr();
        if (minuteStr != null) {
            stmt.bindString(23, minuteStr);
        }
 
        String secondStr = entity.getSecondStr();
        if (secondStr != null) {
            stmt.bindString(24, secondStr);
        }
        // Colour values are plain ints, so a colour whose high bit is set is stored as a negative
        // number, and getInt restores the same bit pattern.
        stmt.bindLong(25, entity.getFixedTextColor());
        stmt.bindLong(26, entity.getCountColor());
        stmt.bindLong(27, entity.getBackground() ? 1L: 0L);
        stmt.bindLong(28, entity.getBackgroundColor());
 
        String targetTime = entity.getTargetTime();
        if (targetTime != null) {
            stmt.bindString(29, targetTime);
        }
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(30, targetDate);
        }
        // timeFlag is bound to parameter 31 because its ordinal is 30.
        stmt.bindLong(31, entity.getTimeFlag() ? 1L: 0L);
        stmt.bindLong(32, entity.getDayWidth());
        stmt.bindLong(33, entity.getHourWidth());
        stmt.bindLong(34, entity.getMinWidth());
        stmt.bindLong(35, entity.getSecWidth());
 
        String dayLocation = entity.getDayLocation();
        if (dayLocation != null) {
            stmt.bindString(36, dayLocation);
        }
 
        String fixedTextLocation = entity.getFixedTextLocation();
        if (fixedTextLocation != null) {
            stmt.bindString(37, fixedTextLocation);
        }
        stmt.bindLong(38, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(39, entity.getBordersType());
        stmt.bindLong(40, entity.getBordersHeight());
        stmt.bindLong(41, entity.getBordersStunt());
        // This is the last parameter, so the binding count equals the 42 columns declared in
        // createTable.
        stmt.bindLong(42, entity.getBordersSpeed());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so both write the same
     * row. Any change to indexes, encodings or null handling has to be made identically in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxCount entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not keep an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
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
        stmt.bindLong(10, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(11, entity.getFontId());
        stmt.bindLong(12, entity.getFontSize());
        stmt.bindLong(13, entity.getFixedTextEnable() ? 1L: 0L);
        stmt.bindLong(14, entity.getDayEnable() ? 1L: 0L);
        stmt.bindLong(15, entity.getHourEnable() ? 1L: 0L);
        stmt.bindLong(16, entity.getMinuteEnable() ? 1L: 0L);
        stmt.bindLong(17, entity.getSecondEnable() ? 1L: 0L);
        stmt.bindLong(18, entity.getTimeEnable() ? 1L: 0L);
        stmt.bindLong(19, entity.getUnitEnable() ? 1L: 0L);
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(20, fixedText);
        }
 
        String dayStr = entity.getDayStr();
        if (dayStr != null) {
            stmt.bindString(21, dayStr);
        }
 
        String hourStr = entity.getHourStr();
        if (hourStr != null) {
            stmt.bindString(22, hourStr);
        }
 
        String minuteStr = entity.getMinuteStr();
        if (minuteStr != null) {
            stmt.bindString(23, minuteStr);
        }
 
        String secondStr = entity.getSecondStr();
        if (secondStr != null) {
            stmt.bindString(24, secondStr);
        }
        stmt.bindLong(25, entity.getFixedTextColor());
        stmt.bindLong(26, entity.getCountColor());
        stmt.bindLong(27, entity.getBackground() ? 1L: 0L);
        stmt.bindLong(28, entity.getBackgroundColor());
 
        String targetTime = entity.getTargetTime();
        if (targetTime != null) {
            stmt.bindString(29, targetTime);
        }
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(30, targetDate);
        }
        stmt.bindLong(31, entity.getTimeFlag() ? 1L: 0L);
        stmt.bindLong(32, entity.getDayWidth());
        stmt.bindLong(33, entity.getHourWidth());
        stmt.bindLong(34, entity.getMinWidth());
        stmt.bindLong(35, entity.getSecWidth());
 
        String dayLocation = entity.getDayLocation();
        if (dayLocation != null) {
            stmt.bindString(36, dayLocation);
        }
 
        String fixedTextLocation = entity.getFixedTextLocation();
        if (fixedTextLocation != null) {
            stmt.bindString(37, fixedTextLocation);
        }
        stmt.bindLong(38, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(39, entity.getBordersType());
        stmt.bindLong(40, entity.getBordersHeight());
        stmt.bindLong(41, entity.getBordersStunt());
        stmt.bindLong(42, entity.getBordersSpeed());
    }

    /**
     * Reads only the key column at the given offset, so a row can be matched by id without
     * building the whole entity. A NULL _id gives null, otherwise its long value. With offset 0
     * the key is taken from cursor column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new BxCount through its all-arguments constructor, passing values in ordinal order.
     * Column i of this entity is read at offset + i, so with offset 0 on a plain table cursor x
     * comes from column 2, and with offset 10 it comes from column 12. Only the id and String
     * columns are checked with isNull, because those are the only nullable columns. Booleans use
     * getShort(...) != 0, so any nonzero stored value reads as true.
     */
    @Override
    public BxCount readEntity(Cursor cursor, int offset) {
        BxCount entity = new BxCount(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // x
            cursor.getInt(offset + 3), // y
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // transparency
            cursor.getInt(offset + 7), // zOrder
            cursor.getLong(offset + 8), // programId
            cursor.getShort(offset + 9) != 0, // singleLine
            cursor.getInt(offset + 10), // fontId
            cursor.getInt(offset + 11), // fontSize
            cursor.getShort(offset + 12) != 0, // fixedTextEnable
            cursor.getShort(offset + 13) != 0, // dayEnable
            cursor.getShort(offset + 14) != 0, // hourEnable
            cursor.getShort(offset + 15) != 0, // minuteEnable
            cursor.getShort(offset + 16) != 0, // secondEnable
            cursor.getShort(offset + 17) != 0, // timeEnable
            cursor.getShort(offset + 18) != 0, // unitEnable
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // fixedText
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // dayStr
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // hourStr
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // minuteStr
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // secondStr
            cursor.getInt(offset + 24), // fixedTextColor
            cursor.getInt(offset + 25), // countColor
            cursor.getShort(offset + 26) != 0, // background
            cursor.getInt(offset + 27), // backgroundColor
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // targetTime
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // targetDate
            cursor.getShort(offset + 30) != 0, // timeFlag
            cursor.getInt(offset + 31), // dayWidth
            cursor.getInt(offset + 32), // hourWidth
            cursor.getInt(offset + 33), // minWidth
            cursor.getInt(offset + 34), // secWidth
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // dayLocation
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // fixedTextLocation
            cursor.getShort(offset + 37) != 0, // bordersEnable
            cursor.getInt(offset + 38), // bordersType
            cursor.getInt(offset + 39), // bordersHeight
            cursor.getInt(offset + 40), // bordersStunt
            cursor.getInt(offset + 41) // bordersSpeed
        );
        // The returned entity is a fresh object. Callers that need an already-loaded instance
        // updated in place use the three-argument overload instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at the given offset, using the
     * same positions and decoding as the constructing overload. Because each setter is called, no
     * field keeps a value from before the read.
     */
    @Override
    public void readEntity(Cursor cursor, BxCount entity, int offset) {
        // The id is read again as well, so the entity ends up with whatever key the row holds,
        // including null if the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setSingleLine(cursor.getShort(offset + 9) != 0);
        entity.setFontId(cursor.getInt(offset + 10));
        entity.setFontSize(cursor.getInt(offset + 11));
        entity.setFixedTextEnable(cursor.getShort(offset + 12) != 0);
        entity.setDayEnable(cursor.getShort(offset + 13) != 0);
        entity.setHourEnable(cursor.getShort(offset + 14) != 0);
        entity.setMinuteEnable(cursor.getShort(offset + 15) != 0);
        entity.setSecondEnable(cursor.getShort(offset + 16) != 0);
        entity.setTimeEnable(cursor.getShort(offset + 17) != 0);
        entity.setUnitEnable(cursor.getShort(offset + 18) != 0);
        entity.setFixedText(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDayStr(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHourStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMinuteStr(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSecondStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFixedTextColor(cursor.getInt(offset + 24));
        entity.setCountColor(cursor.getInt(offset + 25));
        entity.setBackground(cursor.getShort(offset + 26) != 0);
        entity.setBackgroundColor(cursor.getInt(offset + 27));
        entity.setTargetTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTargetDate(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTimeFlag(cursor.getShort(offset + 30) != 0);
        entity.setDayWidth(cursor.getInt(offset + 31));
        entity.setHourWidth(cursor.getInt(offset + 32));
        entity.setMinWidth(cursor.getInt(offset + 33));
        entity.setSecWidth(cursor.getInt(offset + 34));
        entity.setDayLocation(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setFixedTextLocation(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBordersEnable(cursor.getShort(offset + 37) != 0);
        entity.setBordersType(cursor.getInt(offset + 38));
        entity.setBordersHeight(cursor.getInt(offset + 39));
        entity.setBordersStunt(cursor.getInt(offset + 40));
        entity.setBordersSpeed(cursor.getInt(offset + 41));
     }
    
    /**
     * After an insert, SQLite's row id for the new row becomes the entity's id, because an INTEGER
     * PRIMARY KEY column is the rowid itself. For example, the first insert into a new table
     * returns rowId 1, and the entity's id becomes 1L.
     */
    @Override
    protected final Long updateKeyAfterInsert(BxCount entity, long rowId) {
        entity.setId(rowId);
        // The same value is returned boxed, so the caller receives the key without reading it back
        // from the entity.
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null for it instead of throwing.
     */
    @Override
    public Long getKey(BxCount entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BxCount entity) {
        // True only once the entity has an id, for example after updateKeyAfterInsert. Unlike
        // getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /**
     * Returning true declares that BxCount instances may have their fields rewritten after
     * construction, which both the in-place readEntity overload and updateKeyAfterInsert do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
