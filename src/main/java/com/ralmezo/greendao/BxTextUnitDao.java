/*
 * Maps BxTextUnit objects to rows of the BX_TEXT_UNIT table through greenDAO's AbstractDao, which
 * calls these methods to create or drop the table, bind an entity into insert and update
 * statements, and rebuild entities from query cursors. Each of the 30 fields is tied to one
 * position that must agree across Properties (ordinal), createTable (column order), bindValues
 * (ordinal plus one) and readEntity (offset plus ordinal). A shift in any one of them reads or
 * writes the wrong column without an error when the types happen to match. Besides the nullable
 * key, a row holds two nullable TEXT columns and 27 non-null numeric columns.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_TEXT_UNIT".
*/
public class BxTextUnitDao extends AbstractDao<BxTextUnit, Long> {

    /**
     * Table name matching the quoted identifier in createTable and dropTable.
     */
    public static final String TABLENAME = "BX_TEXT_UNIT";

    /**
     * Properties of entity BxTextUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key, mapped to the _id column that
         * readKey reads at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as a plain NOT NULL integer; createTable declares no foreign-key clause for it.
         */
        public final static Property TextId = new Property(1, long.class, "textId", false, "TEXT_ID");
        /**
         * ORDER is an SQL keyword, so this column works only because createTable quotes every
         * identifier; hand-written SQL against it must quote the name as well or it will not
         * parse.
         */
        public final static Property Order = new Property(2, int.class, "order", false, "ORDER");
        public final static Property FontName = new Property(3, String.class, "fontName", false, "FONT_NAME");
        public final static Property ContentText = new Property(4, String.class, "contentText", false, "CONTENT_TEXT");
        /**
         * Ordinals 5 through 8 are booleans held as 0/1 integers; SINGLE_LINE (20) and
         * BORDERS_ENABLE (25) use the same encoding.
         */
        public final static Property IsBold = new Property(5, boolean.class, "isBold", false, "IS_BOLD");
        public final static Property IsItalic = new Property(6, boolean.class, "isItalic", false, "IS_ITALIC");
        public final static Property IsUnderline = new Property(7, boolean.class, "isUnderline", false, "IS_UNDERLINE");
        public final static Property IsStrikethrough = new Property(8, boolean.class, "isStrikethrough", false, "IS_STRIKETHROUGH");
        /**
         * Alignment and Alignments are separate columns at ordinals 9 and 10, bound at indexes 10
         * and 11 and read from offset + 9 and offset + 10.
         */
        public final static Property Alignment = new Property(9, int.class, "alignment", false, "ALIGNMENT");
        public final static Property Alignments = new Property(10, int.class, "alignments", false, "ALIGNMENTS");
        public final static Property FontColor = new Property(11, int.class, "fontColor", false, "FONT_COLOR");
        public final static Property BackColor = new Property(12, int.class, "backColor", false, "BACK_COLOR");
        public final static Property StayTime = new Property(13, int.class, "stayTime", false, "STAY_TIME");
        public final static Property DisplayEffects = new Property(14, int.class, "displayEffects", false, "DISPLAY_EFFECTS");
        public final static Property DisplaySpeed = new Property(15, int.class, "displaySpeed", false, "DISPLAY_SPEED");
        public final static Property ClearEffects = new Property(16, int.class, "clearEffects", false, "CLEAR_EFFECTS");
        public final static Property ClearSpeed = new Property(17, int.class, "clearSpeed", false, "CLEAR_SPEED");
        public final static Property PixelSpeed = new Property(18, int.class, "pixelSpeed", false, "PIXEL_SPEED");
        public final static Property FontSize = new Property(19, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property SingleLine = new Property(20, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FileType = new Property(21, int.class, "fileType", false, "FILE_TYPE");
        /**
         * The two float properties map to REAL columns, the only non-integer numeric columns in
         * the table.
         */
        public final static Property WordSpacing = new Property(22, float.class, "wordSpacing", false, "WORD_SPACING");
        public final static Property RowSpacing = new Property(23, float.class, "rowSpacing", false, "ROW_SPACING");
        public final static Property Rotate = new Property(24, int.class, "rotate", false, "ROTATE");
        public final static Property BordersEnable = new Property(25, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(26, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(27, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(28, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(29, int.class, "bordersSpeed", false, "BORDERS_SPEED");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the second also supplies the
     * owning DaoSession.
     */
    public BxTextUnitDao(DaoConfig config) {
        super(config);
    }
    
    public BxTextUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BX_TEXT_UNIT"
        // (...), so repeating it on an existing schema does nothing rather than raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, FONT_NAME and CONTENT_TEXT accept NULL; the NOT NULL columns match the
        // primitive fields that readEntity reads without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_TEXT_UNIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT_ID\" INTEGER NOT NULL ," + // 1: textId
                "\"ORDER\" INTEGER NOT NULL ," + // 2: order
                "\"FONT_NAME\" TEXT," + // 3: fontName
                "\"CONTENT_TEXT\" TEXT," + // 4: contentText
                "\"IS_BOLD\" INTEGER NOT NULL ," + // 5: isBold
                "\"IS_ITALIC\" INTEGER NOT NULL ," + // 6: isItalic
                "\"IS_UNDERLINE\" INTEGER NOT NULL ," + // 7: isUnderline
                "\"IS_STRIKETHROUGH\" INTEGER NOT NULL ," + // 8: isStrikethrough
                "\"ALIGNMENT\" INTEGER NOT NULL ," + // 9: alignment
                "\"ALIGNMENTS\" INTEGER NOT NULL ," + // 10: alignments
                "\"FONT_COLOR\" INTEGER NOT NULL ," + // 11: fontColor
                "\"BACK_COLOR\" INTEGER NOT NULL ," + // 12: backColor
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 13: stayTime
                "\"DISPLAY_EFFECTS\" INTEGER NOT NULL ," + // 14: displayEffects
                "\"DISPLAY_SPEED\" INTEGER NOT NULL ," + // 15: displaySpeed
                "\"CLEAR_EFFECTS\" INTEGER NOT NULL ," + // 16: clearEffects
                "\"CLEAR_SPEED\" INTEGER NOT NULL ," + // 17: clearSpeed
                "\"PIXEL_SPEED\" INTEGER NOT NULL ," + // 18: pixelSpeed
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 19: fontSize
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 20: singleLine
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 21: fileType
                "\"WORD_SPACING\" REAL NOT NULL ," + // 22: wordSpacing
                "\"ROW_SPACING\" REAL NOT NULL ," + // 23: rowSpacing
                "\"ROTATE\" INTEGER NOT NULL ," + // 24: rotate
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 25: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 26: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 27: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 28: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL );"); // 29: bordersSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_TEXT_UNIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxTextUnit entity) {
        // Required because the statement is reused across entities: id, fontName and contentText
        // are bound only when non-null, and without clearing, a skipped slot would keep the
        // previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so the AUTOINCREMENT key is generated on insert and
            // passed to updateKeyAfterInsert.
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally at ordinal plus one; textId (ordinal 1) goes
        // to slot 2 and order (ordinal 2) to slot 3.
        stmt.bindLong(2, entity.getTextId());
        stmt.bindLong(3, entity.getOrder());
 
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(4, fontName);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(5, contentText);
        }
        // Each boolean becomes 1L or 0L, since SQLite keeps it in an INTEGER column.
        stmt.bindLong(6, entity.getIsBold() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsItalic() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsUnderline() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsStrikethrough() ? 1L: 0L);
        stmt.bindLong(10, entity.getAlignment());
        stmt.bindLong(11, entity.getAlignments());
        stmt.bindLong(12, entity.getFontColor());
        stmt.bindLong(13, entity.getBackColor());
        stmt.bindLong(14, entity.getStayTime());
        stmt.bindLong(15, entity.getDisplayEffects());
        stmt.bindLong(16, entity.getDisplaySpeed());
        stmt.bindLong(17, entity.getClearEffects());
        stmt.bindLong(18, entity.getClearSpeed());
        stmt.bindLong(19, entity.getPixelSpeed());
        stmt.bindLong(20, entity.getFontSize());
        stmt.bindLong(21, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(22, entity.getFileType());
        // Floats are widened to double for binding; a value such as 1.5f is exact as a double, and
        // readEntity narrows the stored REAL back with getFloat, returning 1.5f.
        stmt.bindDouble(23, entity.getWordSpacing());
        stmt.bindDouble(24, entity.getRowSpacing());
        stmt.bindLong(25, entity.getRotate());
        stmt.bindLong(26, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(27, entity.getBordersType());
        stmt.bindLong(28, entity.getBordersHeight());
        stmt.bindLong(29, entity.getBordersStunt());
        stmt.bindLong(30, entity.getBordersSpeed());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BxTextUnit entity) {
        // Mirrors the DatabaseStatement overload slot for slot, for the raw Android statement
        // type; an edit to one overload must be copied to the other, or inserts through the two
        // paths would fill columns differently.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTextId());
        stmt.bindLong(3, entity.getOrder());
 
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(4, fontName);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(5, contentText);
        }
        stmt.bindLong(6, entity.getIsBold() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsItalic() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsUnderline() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsStrikethrough() ? 1L: 0L);
        stmt.bindLong(10, entity.getAlignment());
        stmt.bindLong(11, entity.getAlignments());
        stmt.bindLong(12, entity.getFontColor());
        stmt.bindLong(13, entity.getBackColor());
        stmt.bindLong(14, entity.getStayTime());
        stmt.bindLong(15, entity.getDisplayEffects());
        stmt.bindLong(16, entity.getDisplaySpeed());
        stmt.bindLong(17, entity.getClearEffects());
        stmt.bindLong(18, entity.getClearSpeed());
        stmt.bindLong(19, entity.getPixelSpeed());
        stmt.bindLong(20, entity.getFontSize());
        stmt.bindLong(21, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(22, entity.getFileType());
        stmt.bindDouble(23, entity.getWordSpacing());
        stmt.bindDouble(24, entity.getRowSpacing());
        stmt.bindLong(25, entity.getRotate());
        stmt.bindLong(26, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(27, entity.getBordersType());
        stmt.bindLong(28, entity.getBordersHeight());
        stmt.bindLong(29, entity.getBordersStunt());
        stmt.bindLong(30, entity.getBordersSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, giving null for a NULL value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxTextUnit readEntity(Cursor cursor, int offset) {
        // Builds a new instance from 30 consecutive columns starting at offset, which is nonzero
        // when these columns follow another table's in a joined row; fontName and contentText are
        // null-checked, and each boolean is true for any nonzero stored value, so both 1 and 2
        // read as true.
        BxTextUnit entity = new BxTextUnit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // textId
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fontName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentText
            cursor.getShort(offset + 5) != 0, // isBold
            cursor.getShort(offset + 6) != 0, // isItalic
            cursor.getShort(offset + 7) != 0, // isUnderline
            cursor.getShort(offset + 8) != 0, // isStrikethrough
            cursor.getInt(offset + 9), // alignment
            cursor.getInt(offset + 10), // alignments
            cursor.getInt(offset + 11), // fontColor
            cursor.getInt(offset + 12), // backColor
            cursor.getInt(offset + 13), // stayTime
            cursor.getInt(offset + 14), // displayEffects
            cursor.getInt(offset + 15), // displaySpeed
            cursor.getInt(offset + 16), // clearEffects
            cursor.getInt(offset + 17), // clearSpeed
            cursor.getInt(offset + 18), // pixelSpeed
            cursor.getInt(offset + 19), // fontSize
            cursor.getShort(offset + 20) != 0, // singleLine
            cursor.getInt(offset + 21), // fileType
            cursor.getFloat(offset + 22), // wordSpacing
            cursor.getFloat(offset + 23), // rowSpacing
            cursor.getInt(offset + 24), // rotate
            cursor.getShort(offset + 25) != 0, // bordersEnable
            cursor.getInt(offset + 26), // bordersType
            cursor.getInt(offset + 27), // bordersHeight
            cursor.getInt(offset + 28), // bordersStunt
            cursor.getInt(offset + 29) // bordersSpeed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxTextUnit entity, int offset) {
        // Fills an existing instance from the same positions as the constructor path, so both
        // readEntity methods must change together when a column is added or moved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTextId(cursor.getLong(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
        entity.setFontName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsBold(cursor.getShort(offset + 5) != 0);
        entity.setIsItalic(cursor.getShort(offset + 6) != 0);
        entity.setIsUnderline(cursor.getShort(offset + 7) != 0);
        entity.setIsStrikethrough(cursor.getShort(offset + 8) != 0);
        entity.setAlignment(cursor.getInt(offset + 9));
        entity.setAlignments(cursor.getInt(offset + 10));
        entity.setFontColor(cursor.getInt(offset + 11));
        entity.setBackColor(cursor.getInt(offset + 12));
        entity.setStayTime(cursor.getInt(offset + 13));
        entity.setDisplayEffects(cursor.getInt(offset + 14));
        entity.setDisplaySpeed(cursor.getInt(offset + 15));
        entity.setClearEffects(cursor.getInt(offset + 16));
        entity.setClearSpeed(cursor.getInt(offset + 17));
        entity.setPixelSpeed(cursor.getInt(offset + 18));
        entity.setFontSize(cursor.getInt(offset + 19));
        entity.setSingleLine(cursor.getShort(offset + 20) != 0);
        entity.setFileType(cursor.getInt(offset + 21));
        // getFloat narrows the REAL column back to float, matching the bindDouble widening in
        // bindValues.
        entity.setWordSpacing(cursor.getFloat(offset + 22));
        entity.setRowSpacing(cursor.getFloat(offset + 23));
        entity.setRotate(cursor.getInt(offset + 24));
        entity.setBordersEnable(cursor.getShort(offset + 25) != 0);
        entity.setBordersType(cursor.getInt(offset + 26));
        entity.setBordersHeight(cursor.getInt(offset + 27));
        entity.setBordersStunt(cursor.getInt(offset + 28));
        entity.setBordersSpeed(cursor.getInt(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxTextUnit entity, long rowId) {
        // rowId comes from SQLite's insert and becomes the entity's id, so later updates and
        // deletes by key reach the row just written; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxTextUnit entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxTextUnit entity) {
        // Dereferences entity directly, so unlike getKey it needs a non-null argument; false means
        // the entity holds no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that rows of this table may be updated from entity fields.
        return true;
    }
    
}
