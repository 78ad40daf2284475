/*
 * Maps BxLunar objects to rows of the SQLite table BX_LUNAR through greenDAO's AbstractDao, keyed
 * by a nullable Long id. Each Property ordinal is three things at once: the column's position in
 * createTable, its cursor offset in readEntity, and (plus one) its bind index in bindValues.
 * Writes go through bindValues to fill an insert or update statement, and updateKeyAfterInsert
 * then stores the new row id in the entity. Reads go through readKey and the two readEntity
 * overloads, which start at a caller-given cursor offset. Booleans are stored as INTEGER 0 or 1,
 * and the three String fields are the only nullable columns besides the id.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_LUNAR".
*/
@SuppressWarnings("unused")
public class BxLunarDao extends AbstractDao<BxLunar, Long> {

    /**
     * Must stay equal to the table name written literally in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "BX_LUNAR";

    /**
     * Properties of entity BxLunar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column "_id", read by readKey and
         * set by updateKeyAfterInsert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String-typed, so its TEXT column has no NOT NULL and may hold NULL, like FixedText and
         * FontType.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive int properties map to INTEGER NOT NULL columns, so reads take them straight
         * from the cursor without a null check.
         */
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Transparency = new Property(6, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(7, int.class, "zOrder", false, "Z_ORDER");
        /**
         * The only long-typed non-key property; it is bound and read with getLong, so it keeps its
         * full 64-bit range rather than being narrowed by getInt.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        public final static Property FontSize = new Property(9, int.class, "fontSize", false, "FONT_SIZE");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and turned back into booleans by a
         * non-zero test when read.
         */
        public final static Property FixedTextEnable = new Property(10, boolean.class, "fixedTextEnable", false, "FIXED_TEXT_ENABLE");
        public final static Property FixedText = new Property(11, String.class, "fixedText", false, "FIXED_TEXT");
        public final static Property FixedTextColor = new Property(12, int.class, "fixedTextColor", false, "FIXED_TEXT_COLOR");
        public final static Property SingleLine = new Property(13, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FontType = new Property(14, String.class, "fontType", false, "FONT_TYPE");
        public final static Property HeavenlyEnable = new Property(15, boolean.class, "heavenlyEnable", false, "HEAVENLY_ENABLE");
        public final static Property HeavenlyColor = new Property(16, int.class, "heavenlyColor", false, "HEAVENLY_COLOR");
        public final static Property LunarEnable = new Property(17, boolean.class, "lunarEnable", false, "LUNAR_ENABLE");
        public final static Property LunarColor = new Property(18, int.class, "lunarColor", false, "LUNAR_COLOR");
        public final static Property SolarEnable = new Property(19, boolean.class, "solarEnable", false, "SOLAR_ENABLE");
        public final static Property SolarColor = new Property(20, int.class, "solarColor", false, "SOLAR_COLOR");
        public final static Property Background = new Property(21, boolean.class, "background", false, "BACKGROUND");
        public final static Property BackgroundColor = new Property(22, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property BordersEnable = new Property(23, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(24, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(25, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(26, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(27, int.class, "bordersSpeed", false, "BORDERS_SPEED");
    }


    public BxLunarDao(DaoConfig config) {
        // Without a session argument the DAO gets only its configuration.
        super(config);
    }
    
    public BxLunarDao(DaoConfig config, DaoSession daoSession) {
        // Passes the owning DaoSession on to AbstractDao together with the configuration.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves an existing table alone; with false,
        // CREATE fails if BX_LUNAR already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals exactly, because cursor reads use
        // those positions; AUTOINCREMENT on _id lets SQLite pick the key when the id is bound as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_LUNAR\" (" +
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
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 13: singleLine
                "\"FONT_TYPE\" TEXT," + // 14: fontType
                "\"HEAVENLY_ENABLE\" INTEGER NOT NULL ," + // 15: heavenlyEnable
                "\"HEAVENLY_COLOR\" INTEGER NOT NULL ," + // 16: heavenlyColor
                "\"LUNAR_ENABLE\" INTEGER NOT NULL ," + // 17: lunarEnable
                "\"LUNAR_COLOR\" INTEGER NOT NULL ," + // 18: lunarColor
                "\"SOLAR_ENABLE\" INTEGER NOT NULL ," + // 19: solarEnable
                "\"SOLAR_COLOR\" INTEGER NOT NULL ," + // 20: solarColor
                "\"BACKGROUND\" INTEGER NOT NULL ," + // 21: background
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 22: backgroundColor
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 23: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 24: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 25: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 26: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL );"); // 27: bordersSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form keeps the drop from failing when the table is absent; without it,
        // dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_LUNAR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxLunar entity) {
        // The statement may be reused, and null strings are skipped rather than bound, so this
        // clear is what makes those skipped slots NULL instead of leaving the previous entity's
        // value in place.
        stmt.clearBindings();
 
        // A null id is left unbound, so it goes in as NULL and SQLite assigns a fresh row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bind indices are 1-based and equal the Property ordinal plus one; for example, X has
        // ordinal 2 and so binds at index 3.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        // programId is already a long, so it is bound without widening.
        stmt.bindLong(9, entity.getProgramId());
        stmt.bindLong(10, entity.getFontSize());
        // true becomes 1 and false becomes 0, matching the getShort(...) != 0 test used when
        // reading.
        stmt.bindLong(11, entity.getFixedTextEnable() ? 1L: 0L);
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(12, fixedText);
        }
        stmt.bindLong(13, entity.getFixedTextColor());
        stmt.bindLong(14, entity.getSingleLine() ? 1L: 0L);
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(15, fontType);
        }
        stmt.bindLong(16, entity.getHeavenlyEnable() ? 1L: 0L);
        stmt.bindLong(17, entity.getHeavenlyColor());
        stmt.bindLong(18, entity.getLunarEnable() ? 1L: 0L);
        stmt.bindLong(19, entity.getLunarColor());
        stmt.bindLong(20, entity.getSolarEnable() ? 1L: 0L);
        stmt.bindLong(21, entity.getSolarColor());
        stmt.bindLong(22, entity.getBackground() ? 1L: 0L);
        stmt.bindLong(23, entity.getBackgroundColor());
        stmt.bindLong(24, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(25, entity.getBordersType());
        stmt.bindLong(26, entity.getBordersHeight());
        stmt.bindLong(27, entity.getBordersStunt());
        // Index 28 is the last of the 28 columns, for ordinal 27.
        stmt.bindLong(28, entity.getBordersSpeed());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BxLunar entity) {
        // Same binding as the DatabaseStatement overload, written against the platform
        // SQLiteStatement; the two overloads must be changed together or the two statement paths
        // will write different columns.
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
        stmt.bindLong(14, entity.getSingleLine() ? 1L: 0L);
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(15, fontType);
        }
        stmt.bindLong(16, entity.getHeavenlyEnable() ? 1L: 0L);
        stmt.bindLong(17, entity.getHeavenlyColor());
        stmt.bindLong(18, entity.getLunarEnable() ? 1L: 0L);
        stmt.bindLong(19, entity.getLunarColor());
        stmt.bindLong(20, entity.getSolarEnable() ? 1L: 0L);
        stmt.bindLong(21, entity.getSolarColor());
        stmt.bindLong(22, entity.getBackground() ? 1L: 0L);
        stmt.bindLong(23, entity.getBackgroundColor());
        stmt.bindLong(24, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(25, entity.getBordersType());
        stmt.bindLong(26, entity.getBordersHeight());
        stmt.bindLong(27, entity.getBordersStunt());
        stmt.bindLong(28, entity.getBordersSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset; a NULL column gives a null key rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxLunar readEntity(Cursor cursor, int offset) {
        // Offset is the cursor column where this entity's row starts, and each field is at offset
        // plus its ordinal; for example, with offset 3, fontSize is read from column 12. Nullable
        // TEXT and id columns are checked with isNull, while NOT NULL columns are read directly.
        BxLunar entity = new BxLunar(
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
            cursor.getShort(offset + 13) != 0, // singleLine
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fontType
            cursor.getShort(offset + 15) != 0, // heavenlyEnable
            cursor.getInt(offset + 16), // heavenlyColor
            cursor.getShort(offset + 17) != 0, // lunarEnable
            cursor.getInt(offset + 18), // lunarColor
            cursor.getShort(offset + 19) != 0, // solarEnable
            cursor.getInt(offset + 20), // solarColor
            cursor.getShort(offset + 21) != 0, // background
            cursor.getInt(offset + 22), // backgroundColor
            cursor.getShort(offset + 23) != 0, // bordersEnable
            cursor.getInt(offset + 24), // bordersType
            cursor.getInt(offset + 25), // bordersHeight
            cursor.getInt(offset + 26), // bordersStunt
            cursor.getInt(offset + 27) // bordersSpeed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxLunar entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // form above, so the two reads must list fields identically.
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
        entity.setSingleLine(cursor.getShort(offset + 13) != 0);
        entity.setFontType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHeavenlyEnable(cursor.getShort(offset + 15) != 0);
        entity.setHeavenlyColor(cursor.getInt(offset + 16));
        entity.setLunarEnable(cursor.getShort(offset + 17) != 0);
        entity.setLunarColor(cursor.getInt(offset + 18));
        entity.setSolarEnable(cursor.getShort(offset + 19) != 0);
        entity.setSolarColor(cursor.getInt(offset + 20));
        entity.setBackground(cursor.getShort(offset + 21) != 0);
        entity.setBackgroundColor(cursor.getInt(offset + 22));
        entity.setBordersEnable(cursor.getShort(offset + 23) != 0);
        entity.setBordersType(cursor.getInt(offset + 24));
        entity.setBordersHeight(cursor.getInt(offset + 25));
        entity.setBordersStunt(cursor.getInt(offset + 26));
        entity.setBordersSpeed(cursor.getInt(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxLunar entity, long rowId) {
        // Writes the row id returned by the insert back into the entity, so later update or delete
        // calls find the row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxLunar entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
     }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxLunar entity) {
        // An entity counts as stored only once its id is set; unlike getKey, this needs a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets callers update BxLunar rows in place through this DAO.
        return true;
    }
    
}
