/*
 * Maps BxClock objects to rows of the SQLite table BX_CLOCK through greenDAO's AbstractDao. The
 * nested Properties class gives each of the 48 columns an ordinal, a Java type and a column name.
 * createTable and dropTable issue the table's DDL. The two bindValues overloads write an entity
 * into statement parameters 1 to 48, and the readEntity methods read it back from cursor columns
 * offset+0 to offset+47. All four must agree on column order, because a column is found only by
 * its position and never by its name.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_CLOCK".
*/
public class BxClockDao extends AbstractDao<BxClock, Long> {

    /**
     * Same name as the quoted table name in createTable and dropTable, but those methods spell it
     * out instead of using this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "BX_CLOCK";

    /**
     * Properties of entity BxClock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set and the column named _id. The type is boxed Long
         * rather than long so that null can mean the entity has no row yet; bindValues, readKey
         * and hasKey all depend on that null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Strings map to nullable TEXT columns, unlike the primitive fields, whose columns are
         * declared NOT NULL.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Transparency = new Property(6, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(7, int.class, "zOrder", false, "Z_ORDER");
        /**
         * The only long property besides the key, so both bindValues and readEntity use
         * getProgramId and getLong for it rather than the int accessors.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        public final static Property Style = new Property(9, int.class, "style", false, "STYLE");
        public final static Property TimeDiffFlag = new Property(10, int.class, "timeDiffFlag", false, "TIME_DIFF_FLAG");
        public final static Property TimeDiffHour = new Property(11, int.class, "timeDiffHour", false, "TIME_DIFF_HOUR");
        public final static Property TimeDiffMin = new Property(12, int.class, "timeDiffMin", false, "TIME_DIFF_MIN");
        public final static Property BgPic = new Property(13, String.class, "bgPic", false, "BG_PIC");
        public final static Property MatrixPath = new Property(14, String.class, "matrixPath", false, "MATRIX_PATH");
        public final static Property FontSize = new Property(15, int.class, "fontSize", false, "FONT_SIZE");
        /**
         * Booleans have no SQLite type of their own and are kept in an INTEGER column as 1 or 0;
         * bindValues converts them and readEntity turns them back with a != 0 test.
         */
        public final static Property FixedTextEnable = new Property(16, boolean.class, "fixedTextEnable", false, "FIXED_TEXT_ENABLE");
        public final static Property FixedText = new Property(17, String.class, "fixedText", false, "FIXED_TEXT");
        public final static Property FixedTextColor = new Property(18, int.class, "fixedTextColor", false, "FIXED_TEXT_COLOR");
        public final static Property SingleLine = new Property(19, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FontType = new Property(20, String.class, "fontType", false, "FONT_TYPE");
        /**
         * Floats are kept in a REAL column. Binding goes through bindDouble and reading through
         * getFloat, and a float widens to double exactly, so the value comes back unchanged.
         */
        public final static Property HourHandLength = new Property(21, float.class, "hourHandLength", false, "HOUR_HAND_LENGTH");
        public final static Property HourHandWidth = new Property(22, int.class, "hourHandWidth", false, "HOUR_HAND_WIDTH");
        public final static Property HourHandColor = new Property(23, int.class, "hourHandColor", false, "HOUR_HAND_COLOR");
        public final static Property MinHandLength = new Property(24, float.class, "minHandLength", false, "MIN_HAND_LENGTH");
        public final static Property MinHandWidth = new Property(25, int.class, "minHandWidth", false, "MIN_HAND_WIDTH");
        public final static Property MinHandColor = new Property(26, int.class, "minHandColor", false, "MIN_HAND_COLOR");
        public final static Property SecondHandLength = new Property(27, float.class, "secondHandLength", false, "SECOND_HAND_LENGTH");
        public final static Property SecondHandWidth = new Property(28, int.class, "secondHandWidth", false, "SECOND_HAND_WIDTH");
        public final static Property SecondHandColor = new Property(29, int.class, "secondHandColor", false, "SECOND_HAND_COLOR");
        public final static Property DegreeColor = new Property(30, int.class, "degreeColor", false, "DEGREE_COLOR");
        public final static Property DateEnable = new Property(31, boolean.class, "dateEnable", false, "DATE_ENABLE");
        public final static Property DateColor = new Property(32, int.class, "dateColor", false, "DATE_COLOR");
        public final static Property DateFormat = new Property(33, String.class, "dateFormat", false, "DATE_FORMAT");
        public final static Property TimeEnable = new Property(34, boolean.class, "timeEnable", false, "TIME_ENABLE");
        public final static Property TimeColor = new Property(35, int.class, "timeColor", false, "TIME_COLOR");
        public final static Property TimeFormat = new Property(36, String.class, "timeFormat", false, "TIME_FORMAT");
        public final static Property WeekEnable = new Property(37, boolean.class, "weekEnable", false, "WEEK_ENABLE");
        public final static Property WeekColor = new Property(38, int.class, "weekColor", false, "WEEK_COLOR");
        public final static Property WeekFormat = new Property(39, String.class, "weekFormat", false, "WEEK_FORMAT");
        public final static Property Background = new Property(40, boolean.class, "background", false, "BACKGROUND");
        public final static Property BackgroundColor = new Property(41, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property ClockColor = new Property(42, int.class, "clockColor", false, "CLOCK_COLOR");
        public final static Property BordersEnable = new Property(43, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(44, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(45, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(46, int.class, "bordersStunt", false, "BORDERS_STUNT");
        /**
         * Ordinal 47 is the last column. Adding a field means appending ordinal 48 here and adding
         * it to the CREATE TABLE text, to both bindValues methods as parameter 49, and to both
         * readEntity methods as offset + 48.
         */
        public final static Property BordersSpeed = new Property(47, int.class, "bordersSpeed", false, "BORDERS_SPEED");
    }


    /**
     * Hands the DaoConfig to AbstractDao, which uses it for the table's metadata and database
     * access, without attaching a session.
     */
    public BxClockDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the DaoSession to AbstractDao so this
     * DAO is linked to that session.
     */
    public BxClockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "BX_CLOCK", so a
        // second call leaves an existing table untouched. With false, SQLite raises an error if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite supplies a value when the key is
        // NULL and never reuses a rowid once it has been handed out. The order of the columns here
        // fixes the cursor positions that readEntity expects.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_CLOCK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 6: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 7: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 8: programId
                "\"STYLE\" INTEGER NOT NULL ," + // 9: style
                "\"TIME_DIFF_FLAG\" INTEGER NOT NULL ," + // 10: timeDiffFlag
                "\"TIME_DIFF_HOUR\" INTEGER NOT NULL ," + // 11: timeDiffHour
                "\"TIME_DIFF_MIN\" INTEGER NOT NULL ," + // 12: timeDiffMin
                "\"BG_PIC\" TEXT," + // 13: bgPic
                "\"MATRIX_PATH\" TEXT," + // 14: matrixPath
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 15: fontSize
                "\"FIXED_TEXT_ENABLE\" INTEGER NOT NULL ," + // 16: fixedTextEnable
                "\"FIXED_TEXT\" TEXT," + // 17: fixedText
                "\"FIXED_TEXT_COLOR\" INTEGER NOT NULL ," + // 18: fixedTextColor
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 19: singleLine
                "\"FONT_TYPE\" TEXT," + // 20: fontType
                "\"HOUR_HAND_LENGTH\" REAL NOT NULL ," + // 21: hourHandLength
                "\"HOUR_HAND_WIDTH\" INTEGER NOT NULL ," + // 22: hourHandWidth
                "\"HOUR_HAND_COLOR\" INTEGER NOT NULL ," + // 23: hourHandColor
                "\"MIN_HAND_LENGTH\" REAL NOT NULL ," + // 24: minHandLength
                "\"MIN_HAND_WIDTH\" INTEGER NOT NULL ," + // 25: minHandWidth
                "\"MIN_HAND_COLOR\" INTEGER NOT NULL ," + // 26: minHandColor
                "\"SECOND_HAND_LENGTH\" REAL NOT NULL ," + // 27: secondHandLength
                "\"SECOND_HAND_WIDTH\" INTEGER NOT NULL ," + // 28: secondHandWidth
                "\"SECOND_HAND_COLOR\" INTEGER NOT NULL ," + // 29: secondHandColor
                "\"DEGREE_COLOR\" INTEGER NOT NULL ," + // 30: degreeColor
                "\"DATE_ENABLE\" INTEGER NOT NULL ," + // 31: dateEnable
                "\"DATE_COLOR\" INTEGER NOT NULL ," + // 32: dateColor
                "\"DATE_FORMAT\" TEXT," + // 33: dateFormat
                "\"TIME_ENABLE\" INTEGER NOT NULL ," + // 34: timeEnable
                "\"TIME_COLOR\" INTEGER NOT NULL ," + // 35: timeColor
                "\"TIME_FORMAT\" TEXT," + // 36: timeFormat
                "\"WEEK_ENABLE\" INTEGER NOT NULL ," + // 37: weekEnable
                "\"WEEK_COLOR\" INTEGER NOT NULL ," + // 38: weekColor
                "\"WEEK_FORMAT\" TEXT," + // 39: weekFormat
                "\"BACKGROUND\" INTEGER NOT NULL ," + // 40: background
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 41: backgroundColor
                "\"CLOCK_COLOR\" INTEGER NOT NULL ," + // 42: clockColor
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 43: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 44: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 45: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 46: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL );"); // 47: bordersSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "BX_CLOCK", which does nothing when the table
        // is missing. With false, dropping an absent table fails inside execSQL. Dropping the
        // table also deletes every stored clock row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_CLOCK\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into greenDAO's database-neutral statement wrapper. Parameter n takes the
     * property of ordinal n-1 because SQL parameters are numbered from 1. The SQLiteStatement
     * overload below repeats this mapping line for line, so any change must be made to both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxClock entity) {
        // A statement may be used again for another entity. Clearing first makes every slot that
        // is skipped below, such as a null id or a null name, bind as SQL NULL rather than keep a
        // value from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL. On insert, the INTEGER PRIMARY KEY column then
        // gets a fresh rowid, which updateKeyAfterInsert copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows this pattern: bind only when non-null and otherwise leave the
        // cleared slot as NULL. Their columns have no NOT NULL constraint, so this is allowed.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // int values widen to long for bindLong. Parameters 3 to 13 hold x through timeDiffMin in
        // ordinal order 2 to 12.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        // programId is already a long and binds as it is into parameter 9, the column at ordinal
        // 8.
        stmt.bindLong(9, entity.getProgramId());
        stmt.bindLong(10, entity.getStyle());
        stmt.bindLong(11, entity.getTimeDiffFlag());
        stmt.bindLong(12, entity.getTimeDiffHour());
        stmt.bindLong(13, entity.getTimeDiffMin());
 
        String bgPic = entity.getBgPic();
        if (bgPic != null) {
            stmt.bindString(14, bgPic);
        }
 
        String matrixPath = entity.getMatrixPath();
        if (matrixPath != null) {
            stmt.bindString(15, matrixPath);
        }
        stmt.bindLong(16, entity.getFontSize());
        // true is stored as 1 and false as 0. For example, fixedTextEnable = true binds 1L into
        // parameter 17, and readEntity later reads column offset + 16 as 1, which is != 0 and so
        // gives true.
        stmt.bindLong(17, entity.getFixedTextEnable() ? 1L: 0L);
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(18, fixedText);
        }
        stmt.bindLong(19, entity.getFixedTextColor());
        stmt.bindLong(20, entity.getSingleLine() ? 1L: 0L);
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(21, fontType);
        }
        // The three hand lengths are the only float fields. They go through bindDouble into the
        // REAL columns at parameters 22, 25 and 28.
        stmt.bindDouble(22, entity.getHourHandLength());
        stmt.bindLong(23, entity.getHourHandWidth());
        stmt.bindLong(24, entity.getHourHandColor());
        stmt.bindDouble(25, entity.getMinHandLength());
        stmt.bindLong(26, entity.getMinHandWidth());
        stmt.bindLong(27, entity.getMinHandColor());
        stmt.bindDouble(28, entity.getSecondHandLength());
        stmt.bindLong(29, entity.getSecondHandWidth());
        stmt.bindLong(30, entity.getSecondHandColor());
        stmt.bindLong(31, entity.getDegreeColor());
        // dateEnable, timeEnable, weekEnable, background and bordersEnable use the same 1L/0L
        // encoding at parameters 32, 35, 38, 41 and 44.
        stmt.bindLong(32, entity.getDateEnable() ? 1L: 0L);
        stmt.bindLong(33, entity.getDateColor());
 
        String dateFormat = entity.getDateFormat();
        if (dateFormat != null) {
            stmt.bindString(34, dateFormat);
        }
        stmt.bindLong(35, entity.getTimeEnable() ? 1L: 0L);
        stmt.bindLong(36, entity.getTimeColor());
 
        String timeFormat = entity.getTimeFormat();
        if (timeFormat != null) {
            stmt.bindString(37, timeFormat);
        }
        stmt.bindLong(38, entity.getWeekEnable() ? 1L: 0L);
        stmt.bindLong(39, entity.getWeekColor());
 
        String weekFormat = entity.getWeekFormat();
        if (weekFormat != null) {
            stmt.bindString(40, weekFormat);
        }
        stmt.bindLong(41, entity.getBackground() ? 1L: 0L);
        stmt.bindLong(42, entity.getBackgroundColor());
        stmt.bindLong(43, entity.getClockColor());
        stmt.bindLong(44, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(45, entity.getBordersType());
        stmt.bindLong(46, entity.getBordersHeight());
        stmt.bindLong(47, entity.getBordersStunt());
        // Parameter 48 is the last slot, matching ordinal 47 and the final column of the CREATE
        // TABLE statement. Any mismatch here would quietly put values into the wrong columns.
        stmt.bindLong(48, entity.getBordersSpeed());
    }

    /**
     * The same mapping for a native Android SQLiteStatement. The parameter indexes, null skips and
     * boolean encoding must stay identical to the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxClock entity) {
        // Clears leftover bindings for the same reason as the other overload, so null fields reach
        // the database as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving _id unbound when the id is null lets SQLite assign the key on insert.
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
        stmt.bindLong(10, entity.getStyle());
        stmt.bindLong(11, entity.getTimeDiffFlag());
        stmt.bindLong(12, entity.getTimeDiffHour());
        stmt.bindLong(13, entity.getTimeDiffMin());
 
        String bgPic = entity.getBgPic();
        if (bgPic != null) {
            stmt.bindString(14, bgPic);
        }
 
        String matrixPath = entity.getMatrixPath();
        if (matrixPath != null) {
            stmt.bindString(15, matrixPath);
        }
        stmt.bindLong(16, entity.getFontSize());
        // Booleans become 1L or 0L here as well, and readEntity reverses this with getShort != 0.
        stmt.bindLong(17, entity.getFixedTextEnable() ? 1L: 0L);
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(18, fixedText);
        }
        stmt.bindLong(19, entity.getFixedTextColor());
        stmt.bindLong(20, entity.getSingleLine() ? 1L: 0L);
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(21, fontType);
        }
        // Float lengths widen to double for the REAL columns, matching the other overload's use of
        // bindDouble.
        stmt.bindDouble(22, entity.getHourHandLength());
        stmt.bindLong(23, entity.getHourHandWidth());
        stmt.bindLong(24, entity.getHourHandColor());
        stmt.bindDouble(25, entity.getMinHandLength());
        stmt.bindLong(26, entity.getMinHandWidth());
        stmt.bindLong(27, entity.getMinHandColor());
        stmt.bindDouble(28, entity.getSecondHandLength());
        stmt.bindLong(29, entity.getSecondHandWidth());
        stmt.bindLong(30, entity.getSecondHandColor());
        stmt.bindLong(31, entity.getDegreeColor());
        stmt.bindLong(32, entity.getDateEnable() ? 1L: 0L);
        stmt.bindLong(33, entity.getDateColor());
 
        String dateFormat = entity.getDateFormat();
        if (dateFormat != null) {
            stmt.bindString(34, dateFormat);
        }
        stmt.bindLong(35, entity.getTimeEnable() ? 1L: 0L);
        stmt.bindLong(36, entity.getTimeColor());
 
        String timeFormat = entity.getTimeFormat();
        if (timeFormat != null) {
            stmt.bindString(37, timeFormat);
        }
        stmt.bindLong(38, entity.getWeekEnable() ? 1L: 0L);
        stmt.bindLong(39, entity.getWeekColor());
 
        String weekFormat = entity.getWeekFormat();
        if (weekFormat != null) {
            stmt.bindString(40, weekFormat);
        }
        stmt.bindLong(41, entity.getBackground() ? 1L: 0L);
        stmt.bindLong(42, entity.getBackgroundColor());
        stmt.bindLong(43, entity.getClockColor());
        stmt.bindLong(44, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(45, entity.getBordersType());
        stmt.bindLong(46, entity.getBordersHeight());
        stmt.bindLong(47, entity.getBordersStunt());
        // The last parameter, which must stay equal to the highest bind index in the other
        // overload.
        stmt.bindLong(48, entity.getBordersSpeed());
    }

    /**
     * The key sits at offset + 0. offset lets the table's columns begin partway along a cursor
     * row; for example, with offset 10 the id is read from column 10 and the name from column 11.
     * A NULL key gives null instead of the 0 that getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BxClock readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing every column to the constructor in ordinal order. Column
        // offset + n feeds the parameter for ordinal n, so the constructor's parameter order must
        // match Properties exactly. Nullable columns are checked with isNull first, and booleans
        // are decoded with getShort != 0.
        BxClock entity = new BxClock(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // x
            cursor.getInt(offset + 3), // y
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // transparency
            cursor.getInt(offset + 7), // zOrder
            cursor.getLong(offset + 8), // programId
            cursor.getInt(offset + 9), // style
            cursor.getInt(offset + 10), // timeDiffFlag
            cursor.getInt(offset + 11), // timeDiffHour
            cursor.getInt(offset + 12), // timeDiffMin
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bgPic
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // matrixPath
            cursor.getInt(offset + 15), // fontSize
            cursor.getShort(offset + 16) != 0, // fixedTextEnable
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fixedText
            cursor.getInt(offset + 18), // fixedTextColor
            cursor.getShort(offset + 19) != 0, // singleLine
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // fontType
            cursor.getFloat(offset + 21), // hourHandLength
            cursor.getInt(offset + 22), // hourHandWidth
            cursor.getInt(offset + 23), // hourHandColor
            cursor.getFloat(offset + 24), // minHandLength
            cursor.getInt(offset + 25), // minHandWidth
            cursor.getInt(offset + 26), // minHandColor
            cursor.getFloat(offset + 27), // secondHandLength
            cursor.getInt(offset + 28), // secondHandWidth
            cursor.getInt(offset + 29), // secondHandColor
            cursor.getInt(offset + 30), // degreeColor
            cursor.getShort(offset + 31) != 0, // dateEnable
            cursor.getInt(offset + 32), // dateColor
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // dateFormat
            cursor.getShort(offset + 34) != 0, // timeEnable
            cursor.getInt(offset + 35), // timeColor
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // timeFormat
            cursor.getShort(offset + 37) != 0, // weekEnable
            cursor.getInt(offset + 38), // weekColor
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // weekFormat
            cursor.getShort(offset + 40) != 0, // background
            cursor.getInt(offset + 41), // backgroundColor
            cursor.getInt(offset + 42), // clockColor
            cursor.getShort(offset + 43) != 0, // bordersEnable
            cursor.getInt(offset + 44), // bordersType
            cursor.getInt(offset + 45), // bordersHeight
            cursor.getInt(offset + 46), // bordersStunt
            cursor.getInt(offset + 47) // bordersSpeed
        );
        // The new entity is returned without being registered anywhere here; any caching is left
        // to AbstractDao.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BxClock entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, null strings included, so
        // no stale value survives. The offsets are the same as in the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        // programId is read with getLong to keep its full 64-bit range, while the other numeric
        // columns use getInt.
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setStyle(cursor.getInt(offset + 9));
        entity.setTimeDiffFlag(cursor.getInt(offset + 10));
        entity.setTimeDiffHour(cursor.getInt(offset + 11));
        entity.setTimeDiffMin(cursor.getInt(offset + 12));
        entity.setBgPic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMatrixPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFontSize(cursor.getInt(offset + 15));
        // A stored 1 reads back as true and 0 as false; any other non-zero value also counts as
        // true.
        entity.setFixedTextEnable(cursor.getShort(offset + 16) != 0);
        entity.setFixedText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFixedTextColor(cursor.getInt(offset + 18));
        entity.setSingleLine(cursor.getShort(offset + 19) != 0);
        entity.setFontType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // REAL columns are read back with getFloat, which reverses the bindDouble widening done in
        // bindValues.
        entity.setHourHandLength(cursor.getFloat(offset + 21));
        entity.setHourHandWidth(cursor.getInt(offset + 22));
        entity.setHourHandColor(cursor.getInt(offset + 23));
        entity.setMinHandLength(cursor.getFloat(offset + 24));
        entity.setMinHandWidth(cursor.getInt(offset + 25));
        entity.setMinHandColor(cursor.getInt(offset + 26));
        entity.setSecondHandLength(cursor.getFloat(offset + 27));
        entity.setSecondHandWidth(cursor.getInt(offset + 28));
        entity.setSecondHandColor(cursor.getInt(offset + 29));
        entity.setDegreeColor(cursor.getInt(offset + 30));
        entity.setDateEnable(cursor.getShort(offset + 31) != 0);
        entity.setDateColor(cursor.getInt(offset + 32));
        // A NULL dateFormat column sets the field to null rather than to an empty string.
        entity.setDateFormat(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTimeEnable(cursor.getShort(offset + 34) != 0);
        entity.setTimeColor(cursor.getInt(offset + 35));
        entity.setTimeFormat(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setWeekEnable(cursor.getShort(offset + 37) != 0);
        entity.setWeekColor(cursor.getInt(offset + 38));
        entity.setWeekFormat(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBackground(cursor.getShort(offset + 40) != 0);
        entity.setBackgroundColor(cursor.getInt(offset + 41));
        entity.setClockColor(cursor.getInt(offset + 42));
        entity.setBordersEnable(cursor.getShort(offset + 43) != 0);
        entity.setBordersType(cursor.getInt(offset + 44));
        entity.setBordersHeight(cursor.getInt(offset + 45));
        entity.setBordersStunt(cursor.getInt(offset + 46));
        // offset + 47 is the last column read, matching bind parameter 48.
        entity.setBordersSpeed(cursor.getInt(offset + 47));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BxClock entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so it is the table's rowid and the rowId returned
        // by the insert is the new _id. Writing it into the entity means a later update or delete
        // finds the row, and hasKey now returns true.
        entity.setId(rowId);
        // The long is autoboxed to the Long key type that AbstractDao works with.
        return rowId;
    }
    
    @Override
    public Long getKey(BxClock entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(BxClock entity) {
        // An entity counts as stored once it has a non-null id, which is either set by
        // updateKeyAfterInsert or read from the cursor.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type have a key and may be
        // updated or refreshed in place; readEntity(Cursor, BxClock, int) is what fills an
        // existing instance.
        return true;
    }
    
}
