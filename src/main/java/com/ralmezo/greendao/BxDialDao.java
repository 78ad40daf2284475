/*
 * Maps BxDial objects to rows of the BX_DIAL SQLite table through greenDAO's AbstractDao, with a
 * nullable Long id as the key. createTable and dropTable manage the schema, the two bindValues
 * methods copy an entity's fields into a prepared insert or update statement, and the readEntity
 * and readKey methods rebuild entities from a Cursor. Every column has one fixed position shared
 * by four places: the Properties ordinals, the CREATE TABLE column order, the bind indexes
 * (ordinal plus one) and the cursor offsets (offset plus ordinal). Adding, removing or reordering
 * a column means changing all four together, or values land in the wrong fields. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity, and hasKey and getKey read it.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long rather than long, so an entity with a null id counts as not yet stored and
 * gets its id from SQLite on insert.
 */
public class BxDialDao extends AbstractDao<BxDial, Long> {

    /**
     * createTable and dropTable write the quoted table name out themselves instead of using this
     * constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "BX_DIAL";

    /**
     * Column metadata for query building; each Property's first argument is its ordinal, which
     * equals its cursor offset in readEntity and is one less than its bind index in bindValues.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, mapped to the "_id" column rather than an
         * upper-cased name like the other properties.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name",
                false, "NAME");
        public final static Property X = new Property(2, int.class, "x",
                false, "X");
        public final static Property Y = new Property(3, int.class, "y",
                false, "Y");
        public final static Property Height = new Property(4, int.class, "height",
                false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width",
                false, "WIDTH");
        public final static Property Transparency = new Property(6, int.class, "transparency",
                false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(7, int.class, "zOrder",
                false, "Z_ORDER");
        /**
         * The only long besides the id, so it is read back with getLong; the other whole-number
         * fields use getInt and are narrowed to int.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId",
                false, "PROGRAM_ID");
        public final static Property FontSize = new Property(9, int.class, "fontSize",
                false, "FONT_SIZE");
        /**
         * Booleans have no SQLite type here; they are stored as INTEGER 0 or 1 and converted in
         * bindValues and readEntity.
         */
        public final static Property FixedTextEnable = new Property(10, boolean.class, "fixedTextEnable",
                false, "FIXED_TEXT_ENABLE");
        public final static Property FixedText = new Property(11, String.class, "fixedText",
                false, "FIXED_TEXT");
        public final static Property FixedTextColor = new Property(12, int.class, "fixedTextColor",
                false, "FIXED_TEXT_COLOR");
        public final static Property FontType = new Property(13, String.class, "fontType",
                false, "FONT_TYPE");
        /**
         * The three hand lengths are floats stored in REAL columns, widened to double on bind and
         * read back with getFloat.
         */
        public final static Property HourHandLength = new Property(14, float.class, "hourHandLength",
                false, "HOUR_HAND_LENGTH");
        public final static Property HourHandWidth = new Property(15, int.class, "hourHandWidth",
                false, "HOUR_HAND_WIDTH");
        public final static Property HourHandColor = new Property(16, int.class, "hourHandColor",
                false, "HOUR_HAND_COLOR");
        public final static Property MinHandLength = new Property(17, float.class, "minHandLength",
                false, "MIN_HAND_LENGTH");
        public final static Property MinHandWidth = new Property(18, int.class, "minHandWidth",
                false, "MIN_HAND_WIDTH");
        public final static Property MinHandColor = new Property(19, int.class, "minHandColor",
                false, "MIN_HAND_COLOR");
        public final static Property SecondHandLength = new Property(20, float.class, "secondHandLength",
                false, "SECOND_HAND_LENGTH");
        public final static Property SecondHandWidth = new Property(21, int.class, "secondHandWidth",
                false, "SECOND_HAND_WIDTH");
        public final static Property SecondHandColor = new Property(22, int.class, "secondHandColor",
                false, "SECOND_HAND_COLOR");
        public final static Property DialStyle  = new Property(23, int.class, "dialStyle",
                false, "DIAL_STYLE");
        public final static Property DialColor = new Property(24, int.class, "dialColor",
                false, "DIAL_COLOR");
        public final static Property BackgroundColor = new Property(25, int.class, "backgroundColor",
                false, "BACKGROUND_COLOR");
        public final static Property BordersEnable = new Property(26, boolean.class, "bordersEnable",
                false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(27, int.class, "bordersType",
                false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(28, int.class, "bordersHeight",
                false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(29, int.class, "bordersStunt",
                false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(30, int.class, "bordersSpeed",
                false, "BORDERS_SPEED");
    }


    /**
     * Builds the DAO without a session, so it is not tied to a DaoSession.
     */
    public BxDialDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO for use inside a DaoSession, which greenDAO's generated session normally does
     * for each entity.
     */
    public BxDialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NAME, FIXED_TEXT and FONT_TYPE may hold NULL, matching the String fields; every
        // other column is NOT NULL, matching primitive fields that always bind a value.
        // AUTOINCREMENT on _id lets SQLite choose the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_DIAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 6: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 7: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 8: programId
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 9: fontSize
                "\"FIXED_TEXT_ENABLE\" INTEGER NOT NULL ," + // 10: fixedTextEnable
                "\"FIXED_TEXT\" TEXT," + // 11: fixedText
                "\"FIXED_TEXT_COLOR\" INTEGER NOT NULL ," + // 12: fixedTextColor
                "\"FONT_TYPE\" TEXT," + // 13: fontType
                "\"HOUR_HAND_LENGTH\" REAL NOT NULL ," + // 14: hourHandLength
                "\"HOUR_HAND_WIDTH\" INTEGER NOT NULL ," + // 15: hourHandWidth
                "\"HOUR_HAND_COLOR\" INTEGER NOT NULL ," + // 16: hourHandColor
                "\"MIN_HAND_LENGTH\" REAL NOT NULL ," + // 17: minHandLength
                "\"MIN_HAND_WIDTH\" INTEGER NOT NULL ," + // 18: minHandWidth
                "\"MIN_HAND_COLOR\" INTEGER NOT NULL ," + // 19: minHandColor
                "\"SECOND_HAND_LENGTH\" REAL NOT NULL ," + // 20: secondHandLength
                "\"SECOND_HAND_WIDTH\" INTEGER NOT NULL ," + // 21: secondHandWidth
                "\"SECOND_HAND_COLOR\" INTEGER NOT NULL ," + // 22: secondHandColor
                "\"DIAL_STYLE\" INTEGER NOT NULL ," + // 23: dialStyle
                "\"DIAL_COLOR\" INTEGER NOT NULL ," + // 24: dialColor
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 25: backgroundColor
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 26: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 27: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 28: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 29: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL );"); // 30: bordersSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error instead of
        // being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_DIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxDial entity) {
        // Prepared statements are reused across entities, so old bindings must be cleared first;
        // otherwise a null field that is skipped below would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, hence NULL, and SQLite then assigns the next
        // AUTOINCREMENT value, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bind index is the Property ordinal plus one, since SQLite parameters start at 1: X has
        // ordinal 2 and is bound at 3, BordersSpeed has ordinal 30 and is bound at 31.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());
        stmt.bindLong(10, entity.getFontSize());
        // true is stored as 1 and false as 0; readEntity treats any nonzero value as true.
        stmt.bindLong(11, entity.getFixedTextEnable() ? 1L: 0L);
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(12, fixedText);
        }
        stmt.bindLong(13, entity.getFixedTextColor());
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(14, fontType);
        }
        // The float length is widened to double for binding; readEntity narrows it back with
        // getFloat, so a value such as 0.5f returns unchanged.
        stmt.bindDouble(15, entity.getHourHandLength());
        stmt.bindLong(16, entity.getHourHandWidth());
        stmt.bindLong(17, entity.getHourHandColor());
        stmt.bindDouble(18, entity.getMinHandLength());
        stmt.bindLong(19, entity.getMinHandWidth());
        stmt.bindLong(20, entity.getMinHandColor());
        stmt.bindDouble(21, entity.getSecondHandLength());
        stmt.bindLong(22, entity.getSecondHandWidth());
        stmt.bindLong(23, entity.getSecondHandColor());
        stmt.bindLong(24, entity.getDialStyle());
        stmt.bindLong(25, entity.getDialColor());
        stmt.bindLong(26, entity.getBackgroundColor());
        stmt.bindLong(27, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(28, entity.getBordersType());
        stmt.bindLong(29, entity.getBordersHeight());
        stmt.bindLong(30, entity.getBordersStunt());
        stmt.bindLong(31, entity.getBordersSpeed());
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; greenDAO may
     * call either one, so both must list the same columns in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxDial entity) {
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
        stmt.bindLong(10, entity.getFontSize());
        stmt.bindLong(11, entity.getFixedTextEnable() ? 1L: 0L);
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(12, fixedText);
        }
        stmt.bindLong(13, entity.getFixedTextColor());
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(14, fontType);
        }
        stmt.bindDouble(15, entity.getHourHandLength());
        stmt.bindLong(16, entity.getHourHandWidth());
        stmt.bindLong(17, entity.getHourHandColor());
        stmt.bindDouble(18, entity.getMinHandLength());
        stmt.bindLong(19, entity.getMinHandWidth());
        stmt.bindLong(20, entity.getMinHandColor());
        stmt.bindDouble(21, entity.getSecondHandLength());
        stmt.bindLong(22, entity.getSecondHandWidth());
        stmt.bindLong(23, entity.getSecondHandColor());
        stmt.bindLong(24, entity.getDialStyle());
        stmt.bindLong(25, entity.getDialColor());
        stmt.bindLong(26, entity.getBackgroundColor());
        stmt.bindLong(27, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(28, entity.getBordersType());
        stmt.bindLong(29, entity.getBordersHeight());
        stmt.bindLong(30, entity.getBordersStunt());
        stmt.bindLong(31, entity.getBordersSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset + 0; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxDial readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // the column order. Each column is read at offset plus its ordinal, so with offset 5 the
        // name comes from column 6 and bordersSpeed from column 35. Only the id and the three text
        // columns are checked for NULL; the rest are NOT NULL in the schema.
        BxDial entity = new BxDial(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // x
            cursor.getInt(offset + 3), // y
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // transparency
            cursor.getInt(offset + 7), // zOrder
            cursor.getLong(offset + 8), // programId
            cursor.getInt(offset + 9), // fontSize
            cursor.getShort(offset + 10) != 0, // fixedTextEnable
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fixedText
            cursor.getInt(offset + 12), // fixedTextColor
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fontType
            cursor.getFloat(offset + 14), // hourHandLength
            cursor.getInt(offset + 15), // hourHandWidth
            cursor.getInt(offset + 16), // hourHandColor
            cursor.getFloat(offset + 17), // minHandLength
            cursor.getInt(offset + 18), // minHandWidth
            cursor.getInt(offset + 19), // minHandColor
            cursor.getFloat(offset + 20), // secondHandLength
            cursor.getInt(offset + 21), // secondHandWidth
            cursor.getInt(offset + 22), // secondHandColor
            cursor.getInt(offset + 23), // dialStyle
            cursor.getInt(offset + 24), // dialColor
            cursor.getInt(offset + 25), // backgroundColor
            cursor.getShort(offset + 26) != 0, // bordersEnable
            cursor.getInt(offset + 27), // bordersType
            cursor.getInt(offset + 28), // bordersHeight
            cursor.getInt(offset + 29), // bordersStunt
            cursor.getInt(offset + 30) // bordersSpeed
        );
        // The entity is returned without being cached here; any identity scope handling belongs to
        // AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxDial entity, int offset) {
        // Overwrites every field of an existing entity in place, including the id, using the same
        // offset rule as the constructor form; all 31 setters must stay in step with the column
        // order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setFontSize(cursor.getInt(offset + 9));
        entity.setFixedTextEnable(cursor.getShort(offset + 10) != 0);
        entity.setFixedText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFixedTextColor(cursor.getInt(offset + 12));
        entity.setFontType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHourHandLength(cursor.getFloat(offset + 14));
        entity.setHourHandWidth(cursor.getInt(offset + 15));
        entity.setHourHandColor(cursor.getInt(offset + 16));
        entity.setMinHandLength(cursor.getFloat(offset + 17));
        entity.setMinHandWidth(cursor.getInt(offset + 18));
        entity.setMinHandColor(cursor.getInt(offset + 19));
        entity.setSecondHandLength(cursor.getFloat(offset + 20));
        entity.setSecondHandWidth(cursor.getInt(offset + 21));
        entity.setSecondHandColor(cursor.getInt(offset + 22));
        entity.setDialStyle(cursor.getInt(offset + 23));
        entity.setDialColor(cursor.getInt(offset + 24));
        entity.setBackgroundColor(cursor.getInt(offset + 25));
        entity.setBordersEnable(cursor.getShort(offset + 26) != 0);
        entity.setBordersType(cursor.getInt(offset + 27));
        entity.setBordersHeight(cursor.getInt(offset + 28));
        entity.setBordersStunt(cursor.getInt(offset + 29));
        entity.setBordersSpeed(cursor.getInt(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxDial entity, long rowId) {
        // Stores the row id SQLite assigned, so hasKey returns true afterwards and later updates
        // or deletes address this row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxDial entity) {
        // Returns null for a null entity as well as for one whose id is not set, so callers get
        // null either way.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxDial entity) {
        // Unlike getKey this dereferences the entity, so it expects a non-null argument; true once
        // the id is set by loading or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be updated in place, not
        // only inserted and deleted.
        return true;
    }
    
}
