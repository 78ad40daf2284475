/*
 * Maps BxDazzle objects to and from rows of the SQLite table BX_DAZZLE through greenDAO's
 * AbstractDao, keyed by a nullable Long id stored in "_id". Properties assigns each of the 54
 * fields an ordinal from 0 to 53, and createTable declares the columns in that same order.
 * bindValues writes fields into statement parameters numbered ordinal plus one, while both
 * readEntity overloads read cursor columns at offset plus ordinal. Reordering, adding or removing
 * a column therefore means editing Properties, createTable, both bindValues overloads and both
 * readEntity overloads together. After an insert, updateKeyAfterInsert copies the new row id back
 * into the entity, so getKey and hasKey then see it as stored.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_DAZZLE".
*/
public class BxDazzleDao extends AbstractDao<BxDazzle, Long> {

    /**
     * createTable and dropTable spell this table name out as quoted literals rather than using
     * this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "BX_DAZZLE";

    /**
     * Properties of entity BxDazzle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Id is the only entry flagged as primary key, and its column is "_id" rather than ID. It
         * is a boxed Long, so null marks an entity that has no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Name is a String. Its column is plain TEXT without NOT NULL, so it can hold NULL, unlike
         * the columns behind primitive fields.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Transparency = new Property(6, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(7, int.class, "zOrder", false, "Z_ORDER");
        /**
         * ProgramId here and TextId at ordinal 10 are long rather than int. The bind and read code
         * uses getLong for them, so their full 64-bit values survive a round trip.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        public final static Property WindowType = new Property(9, int.class, "windowType", false, "WINDOW_TYPE");
        public final static Property TextId = new Property(10, long.class, "textId", false, "TEXT_ID");
        /**
         * Order maps to a column named ORDER, which is an SQL keyword. createTable wraps every
         * column name in double quotes, which is what lets SQLite accept ORDER as a column name.
         */
        public final static Property Order = new Property(11, int.class, "order", false, "ORDER");
        public final static Property FontName = new Property(12, String.class, "fontName", false, "FONT_NAME");
        public final static Property ContentText = new Property(13, String.class, "contentText", false, "CONTENT_TEXT");
        /**
         * Boolean properties such as IsBold have no native SQLite type. They are stored as INTEGER
         * 1 or 0 and converted back when a row is read.
         */
        public final static Property IsBold = new Property(14, boolean.class, "isBold", false, "IS_BOLD");
        public final static Property IsItalic = new Property(15, boolean.class, "isItalic", false, "IS_ITALIC");
        public final static Property IsUnderline = new Property(16, boolean.class, "isUnderline", false, "IS_UNDERLINE");
        public final static Property IsStrikethrough = new Property(17, boolean.class, "isStrikethrough", false, "IS_STRIKETHROUGH");
        public final static Property Alignment = new Property(18, int.class, "alignment", false, "ALIGNMENT");
        public final static Property Alignments = new Property(19, int.class, "alignments", false, "ALIGNMENTS");
        public final static Property FontColor = new Property(20, int.class, "fontColor", false, "FONT_COLOR");
        public final static Property BackColor = new Property(21, int.class, "backColor", false, "BACK_COLOR");
        public final static Property StayTime = new Property(22, int.class, "stayTime", false, "STAY_TIME");
        public final static Property DisplayEffects = new Property(23, int.class, "displayEffects", false, "DISPLAY_EFFECTS");
        public final static Property DisplaySpeed = new Property(24, int.class, "displaySpeed", false, "DISPLAY_SPEED");
        public final static Property ClearEffects = new Property(25, int.class, "clearEffects", false, "CLEAR_EFFECTS");
        public final static Property ClearSpeed = new Property(26, int.class, "clearSpeed", false, "CLEAR_SPEED");
        public final static Property PixelSpeed = new Property(27, int.class, "pixelSpeed", false, "PIXEL_SPEED");
        public final static Property FontSize = new Property(28, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property SingleLine = new Property(29, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FileType = new Property(30, int.class, "fileType", false, "FILE_TYPE");
        /**
         * WordSpacing and RowSpacing are floats stored in REAL columns. They are bound as doubles
         * and read back with getFloat. Widening a float to a double is exact, so a value like 1.5f
         * comes back unchanged.
         */
        public final static Property WordSpacing = new Property(31, float.class, "wordSpacing", false, "WORD_SPACING");
        public final static Property RowSpacing = new Property(32, float.class, "rowSpacing", false, "ROW_SPACING");
        /**
         * From here the property names keep their underscores, and each column name is the
         * upper-cased form, for example wave_stunt becomes WAVE_STUNT. All of the string
         * properties from ordinal 33 to 40 are nullable TEXT.
         */
        public final static Property Wave_stunt = new Property(33, String.class, "wave_stunt", false, "WAVE_STUNT");
        public final static Property Wave_velocity = new Property(34, String.class, "wave_velocity", false, "WAVE_VELOCITY");
        public final static Property Crest_attribute = new Property(35, String.class, "crest_attribute", false, "CREST_ATTRIBUTE");
        public final static Property Peak_amplitude = new Property(36, String.class, "peak_amplitude", false, "PEAK_AMPLITUDE");
        public final static Property GradientType = new Property(37, String.class, "gradientType", false, "GRADIENT_TYPE");
        public final static Property ColorfulStunt = new Property(38, String.class, "colorfulStunt", false, "COLORFUL_STUNT");
        public final static Property RunSpeed = new Property(39, String.class, "runSpeed", false, "RUN_SPEED");
        public final static Property ResidenceTime = new Property(40, String.class, "residenceTime", false, "RESIDENCE_TIME");
        public final static Property LaunchBackground = new Property(41, boolean.class, "launchBackground", false, "LAUNCH_BACKGROUND");
        public final static Property TextureType = new Property(42, String.class, "textureType", false, "TEXTURE_TYPE");
        public final static Property TextureSize = new Property(43, String.class, "textureSize", false, "TEXTURE_SIZE");
        public final static Property TextureDensity = new Property(44, String.class, "textureDensity", false, "TEXTURE_DENSITY");
        /**
         * DisplayEffectss is a separate String column from the int DisplayEffects at ordinal 23.
         * The two are bound and read at different indexes and must not be merged.
         */
        public final static Property DisplayEffectss = new Property(45, String.class, "displayEffectss", false, "DISPLAY_EFFECTSS");
        public final static Property RunningSpeed = new Property(46, String.class, "runningSpeed", false, "RUNNING_SPEED");
        public final static Property MovingDirection = new Property(47, String.class, "movingDirection", false, "MOVING_DIRECTION");
        public final static Property BordersEnable = new Property(48, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(49, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(50, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(51, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(52, int.class, "bordersSpeed", false, "BORDERS_SPEED");
        /**
         * Rotate holds the last ordinal, 53. A new property would take ordinal 54, bind index 55
         * and cursor column offset + 54.
         */
        public final static Property Rotate = new Property(53, int.class, "rotate", false, "ROTATE");
    }


    /**
     * Builds the DAO without a session, so the base class has no DaoSession to work with.
     */
    public BxDazzleDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO attached to a DaoSession, which the base class receives through super.
     */
    public BxDazzleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing instead of failing. An empty prefix gives a plain CREATE TABLE, which fails if
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT. This matches
        // readEntity, which checks isNull only for the id and String columns. AUTOINCREMENT on the
        // INTEGER PRIMARY KEY makes SQLite pick a new id above any id used before, so a deleted
        // row's id is not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_DAZZLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 6: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 7: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 8: programId
                "\"WINDOW_TYPE\" INTEGER NOT NULL ," + // 9: windowType
                "\"TEXT_ID\" INTEGER NOT NULL ," + // 10: textId
                "\"ORDER\" INTEGER NOT NULL ," + // 11: order
                "\"FONT_NAME\" TEXT," + // 12: fontName
                "\"CONTENT_TEXT\" TEXT," + // 13: contentText
                "\"IS_BOLD\" INTEGER NOT NULL ," + // 14: isBold
                "\"IS_ITALIC\" INTEGER NOT NULL ," + // 15: isItalic
                "\"IS_UNDERLINE\" INTEGER NOT NULL ," + // 16: isUnderline
                "\"IS_STRIKETHROUGH\" INTEGER NOT NULL ," + // 17: isStrikethrough
                "\"ALIGNMENT\" INTEGER NOT NULL ," + // 18: alignment
                "\"ALIGNMENTS\" INTEGER NOT NULL ," + // 19: alignments
                "\"FONT_COLOR\" INTEGER NOT NULL ," + // 20: fontColor
                "\"BACK_COLOR\" INTEGER NOT NULL ," + // 21: backColor
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 22: stayTime
                "\"DISPLAY_EFFECTS\" INTEGER NOT NULL ," + // 23: displayEffects
                "\"DISPLAY_SPEED\" INTEGER NOT NULL ," + // 24: displaySpeed
                "\"CLEAR_EFFECTS\" INTEGER NOT NULL ," + // 25: clearEffects
                "\"CLEAR_SPEED\" INTEGER NOT NULL ," + // 26: clearSpeed
                "\"PIXEL_SPEED\" INTEGER NOT NULL ," + // 27: pixelSpeed
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 28: fontSize
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 29: singleLine
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 30: fileType
                "\"WORD_SPACING\" REAL NOT NULL ," + // 31: wordSpacing
                "\"ROW_SPACING\" REAL NOT NULL ," + // 32: rowSpacing
                "\"WAVE_STUNT\" TEXT," + // 33: wave_stunt
                "\"WAVE_VELOCITY\" TEXT," + // 34: wave_velocity
                "\"CREST_ATTRIBUTE\" TEXT," + // 35: crest_attribute
                "\"PEAK_AMPLITUDE\" TEXT," + // 36: peak_amplitude
                "\"GRADIENT_TYPE\" TEXT," + // 37: gradientType
                "\"COLORFUL_STUNT\" TEXT," + // 38: colorfulStunt
                "\"RUN_SPEED\" TEXT," + // 39: runSpeed
                "\"RESIDENCE_TIME\" TEXT," + // 40: residenceTime
                "\"LAUNCH_BACKGROUND\" INTEGER NOT NULL ," + // 41: launchBackground
                "\"TEXTURE_TYPE\" TEXT," + // 42: textureType
                "\"TEXTURE_SIZE\" TEXT," + // 43: textureSize
                "\"TEXTURE_DENSITY\" TEXT," + // 44: textureDensity
                "\"DISPLAY_EFFECTSS\" TEXT," + // 45: displayEffectss
                "\"RUNNING_SPEED\" TEXT," + // 46: runningSpeed
                "\"MOVING_DIRECTION\" TEXT," + // 47: movingDirection
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 48: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 49: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 50: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 51: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL ," + // 52: bordersSpeed
                "\"ROTATE\" INTEGER NOT NULL );"); // 53: rotate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is absent is not an error. Without it, SQLite
        // fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_DAZZLE\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's parameters from one entity for an insert or update. SQLite parameters
     * are one-based, so the field with ordinal n goes to index n + 1; for example, x has ordinal 2
     * and is bound at 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxDazzle entity) {
        // The statement may be reused for many entities, and null fields are skipped rather than
        // bound. Clearing first turns every skipped index into NULL. Without it, inserting a row
        // with name "A" and then one with a null name would give the second row "A" as well.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then assigns a fresh _id on insert. A
        // non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Each int getter widens to long for bindLong, so all int values fit without loss.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());
        stmt.bindLong(10, entity.getWindowType());
        stmt.bindLong(11, entity.getTextId());
        stmt.bindLong(12, entity.getOrder());
 
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(13, fontName);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(14, contentText);
        }
        // Each boolean is bound as 1L for true and 0L for false. readEntity turns any nonzero
        // value back into true.
        stmt.bindLong(15, entity.getIsBold() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsItalic() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsUnderline() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsStrikethrough() ? 1L: 0L);
        stmt.bindLong(19, entity.getAlignment());
        stmt.bindLong(20, entity.getAlignments());
        stmt.bindLong(21, entity.getFontColor());
        stmt.bindLong(22, entity.getBackColor());
        stmt.bindLong(23, entity.getStayTime());
        stmt.bindLong(24, entity.getDisplayEffects());
        stmt.bindLong(25, entity.getDisplaySpeed());
        stmt.bindLong(26, entity.getClearEffects());
        stmt.bindLong(27, entity.getClearSpeed());
        stmt.bindLong(28, entity.getPixelSpeed());
        stmt.bindLong(29, entity.getFontSize());
        stmt.bindLong(30, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(31, entity.getFileType());
        // bindDouble widens the float without rounding. This keeps the REAL column equal to the
        // float the entity held.
        stmt.bindDouble(32, entity.getWordSpacing());
        stmt.bindDouble(33, entity.getRowSpacing());
 
        // This String and every nullable String below it are bound only when non-null. Because of
        // the clearBindings call above, a null String ends up stored as NULL.
        String wave_stunt = entity.getWave_stunt();
        if (wave_stunt != null) {
            stmt.bindString(34, wave_stunt);
        }
 
        String wave_velocity = entity.getWave_velocity();
        if (wave_velocity != null) {
            stmt.bindString(35, wave_velocity);
        }
 
        String crest_attribute = entity.getCrest_attribute();
        if (crest_attribute != null) {
            stmt.bindString(36, crest_attribute);
        }
 
        String peak_amplitude = entity.getPeak_amplitude();
        if (peak_amplitude != null) {
            stmt.bindString(37, peak_amplitude);
        }
 
        String gradientType = entity.getGradientType();
        if (gradientType != null) {
            stmt.bindString(38, gradientType);
        }
 
        String colorfulStunt = entity.getColorfulStunt();
        if (colorfulStunt != null) {
            stmt.bindString(39, colorfulStunt);
        }
 
        String runSpeed = entity.getRunSpeed();
        if (runSpeed != null) {
            stmt.bindString(40, runSpeed);
        }
 
        String residenceTime = entity.getResidenceTime();
        if (residenceTime != null) {
            stmt.bindString(41, residenceTime);
        }
        stmt.bindLong(42, entity.getLaunchBackground() ? 1L: 0L);
 
        String textureType = entity.getTextureType();
        if (textureType != null) {
            stmt.bindString(43, textureType);
        }
 
        String textureSize = entity.getTextureSize();
        if (textureSize != null) {
            stmt.bindString(44, textureSize);
        }
 
        String textureDensity = entity.getTextureDensity();
        if (textureDensity != null) {
            stmt.bindString(45, textureDensity);
        }
 
        String displayEffectss = entity.getDisplayEffectss();
        if (displayEffectss != null) {
            stmt.bindString(46, displayEffectss);
        }
 
        String runningSpeed = entity.getRunningSpeed();
        if (runningSpeed != null) {
            stmt.bindString(47, runningSpeed);
        }
 
        String movingDirection = entity.getMovingDirection();
        if (movingDirection != null) {
            stmt.bindString(48, movingDirection);
        }
        stmt.bindLong(49, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(50, entity.getBordersType());
        stmt.bindLong(51, entity.getBordersHeight());
        stmt.bindLong(52, entity.getBordersStunt());
        stmt.bindLong(53, entity.getBordersSpeed());
        // Rotate fills index 54, the last parameter, which matches the 54 columns in createTable.
        stmt.bindLong(54, entity.getRotate());
    }

    /**
     * This overload takes Android's SQLiteStatement instead of greenDAO's DatabaseStatement. Its
     * body binds the same fields at the same indexes in the same order, so any change to one
     * overload has to be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxDazzle entity) {
        // The reset here serves the same purpose as in the other overload: a skipped null field
        // must become NULL and must not keep a value from the previous entity.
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
        stmt.bindLong(10, entity.getWindowType());
        stmt.bindLong(11, entity.getTextId());
        stmt.bindLong(12, entity.getOrder());
 
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(13, fontName);
        }
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(14, contentText);
        }
        stmt.bindLong(15, entity.getIsBold() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsItalic() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsUnderline() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsStrikethrough() ? 1L: 0L);
        stmt.bindLong(19, entity.getAlignment());
        stmt.bindLong(20, entity.getAlignments());
        stmt.bindLong(21, entity.getFontColor());
        stmt.bindLong(22, entity.getBackColor());
        stmt.bindLong(23, entity.getStayTime());
        stmt.bindLong(24, entity.getDisplayEffects());
        stmt.bindLong(25, entity.getDisplaySpeed());
        stmt.bindLong(26, entity.getClearEffects());
        stmt.bindLong(27, entity.getClearSpeed());
        stmt.bindLong(28, entity.getPixelSpeed());
        stmt.bindLong(29, entity.getFontSize());
        stmt.bindLong(30, entity.getSingleLine() ? 1L: 0L);
        stmt.bindLong(31, entity.getFileType());
        stmt.bindDouble(32, entity.getWordSpacing());
        stmt.bindDouble(33, entity.getRowSpacing());
 
        String wave_stunt = entity.getWave_stunt();
        if (wave_stunt != null) {
            stmt.bindString(34, wave_stunt);
        }
 
        String wave_velocity = entity.getWave_velocity();
        if (wave_velocity != null) {
            stmt.bindString(35, wave_velocity);
        }
 
        String crest_attribute = entity.getCrest_attribute();
        if (crest_attribute != null) {
            stmt.bindString(36, crest_attribute);
        }
 
        String peak_amplitude = entity.getPeak_amplitude();
        if (peak_amplitude != null) {
            stmt.bindString(37, peak_amplitude);
        }
 
        String gradientType = entity.getGradientType();
        if (gradientType != null) {
            stmt.bindString(38, gradientType);
        }
 
        String colorfulStunt = entity.getColorfulStunt();
        if (colorfulStunt != null) {
            stmt.bindString(39, colorfulStunt);
        }
 
        String runSpeed = entity.getRunSpeed();
        if (runSpeed != null) {
            stmt.bindString(40, runSpeed);
        }
 
        String residenceTime = entity.getResidenceTime();
        if (residenceTime != null) {
            stmt.bindString(41, residenceTime);
        }
        stmt.bindLong(42, entity.getLaunchBackground() ? 1L: 0L);
 
        String textureType = entity.getTextureType();
        if (textureType != null) {
            stmt.bindString(43, textureType);
        }
 
        String textureSize = entity.getTextureSize();
        if (textureSize != null) {
            stmt.bindString(44, textureSize);
        }
 
        String textureDensity = entity.getTextureDensity();
        if (textureDensity != null) {
            stmt.bindString(45, textureDensity);
        }
 
        String displayEffectss = entity.getDisplayEffectss();
        if (displayEffectss != null) {
            stmt.bindString(46, displayEffectss);
        }
 
        String runningSpeed = entity.getRunningSpeed();
        if (runningSpeed != null) {
            stmt.bindString(47, runningSpeed);
        }
 
        String movingDirection = entity.getMovingDirection();
        if (movingDirection != null) {
            stmt.bindString(48, movingDirection);
        }
        stmt.bindLong(49, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(50, entity.getBordersType());
        stmt.bindLong(51, entity.getBordersHeight());
        stmt.bindLong(52, entity.getBordersStunt());
        stmt.bindLong(53, entity.getBordersSpeed());
        stmt.bindLong(54, entity.getRotate());
    }

    /**
     * offset is the cursor position of this table's first column, so the key sits at offset + 0. A
     * NULL _id is returned as null rather than as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxDazzle readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow ordinal order and must match BxDazzle's constructor
        // parameter by parameter. Only the id and String columns are checked with isNull, which is
        // what turns a NULL into Java null. Primitive columns are read directly and depend on the
        // NOT NULL constraints. A boolean column holding 2 reads back as true, because the test is
        // getShort != 0.
        BxDazzle entity = new BxDazzle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // x
            cursor.getInt(offset + 3), // y
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // transparency
            cursor.getInt(offset + 7), // zOrder
            cursor.getLong(offset + 8), // programId
            cursor.getInt(offset + 9), // windowType
            cursor.getLong(offset + 10), // textId
            cursor.getInt(offset + 11), // order
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fontName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // contentText
            cursor.getShort(offset + 14) != 0, // isBold
            cursor.getShort(offset + 15) != 0, // isItalic
            cursor.getShort(offset + 16) != 0, // isUnderline
            cursor.getShort(offset + 17) != 0, // isStrikethrough
            cursor.getInt(offset + 18), // alignment
            cursor.getInt(offset + 19), // alignments
            cursor.getInt(offset + 20), // fontColor
            cursor.getInt(offset + 21), // backColor
            cursor.getInt(offset + 22), // stayTime
            cursor.getInt(offset + 23), // displayEffects
            cursor.getInt(offset + 24), // displaySpeed
            cursor.getInt(offset + 25), // clearEffects
            cursor.getInt(offset + 26), // clearSpeed
            cursor.getInt(offset + 27), // pixelSpeed
            cursor.getInt(offset + 28), // fontSize
            cursor.getShort(offset + 29) != 0, // singleLine
            cursor.getInt(offset + 30), // fileType
            cursor.getFloat(offset + 31), // wordSpacing
            cursor.getFloat(offset + 32), // rowSpacing
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // wave_stunt
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // wave_velocity
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // crest_attribute
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // peak_amplitude
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // gradientType
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // colorfulStunt
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // runSpeed
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // residenceTime
            cursor.getShort(offset + 41) != 0, // launchBackground
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // textureType
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // textureSize
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // textureDensity
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // displayEffectss
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // runningSpeed
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // movingDirection
            cursor.getShort(offset + 48) != 0, // bordersEnable
            cursor.getInt(offset + 49), // bordersType
            cursor.getInt(offset + 50), // bordersHeight
            cursor.getInt(offset + 51), // bordersStunt
            cursor.getInt(offset + 52), // bordersSpeed
            cursor.getInt(offset + 53) // rotate
        );
        // Each call returns a new instance and leaves any existing object for the same row
        // untouched.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxDazzle entity, int offset) {
        // Overwrites an existing instance in place instead of building a new one. All 54 setters
        // are called, the id included, so no field keeps a value from the object's earlier state.
        // The null handling is the same as in the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setWindowType(cursor.getInt(offset + 9));
        entity.setTextId(cursor.getLong(offset + 10));
        entity.setOrder(cursor.getInt(offset + 11));
        entity.setFontName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContentText(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsBold(cursor.getShort(offset + 14) != 0);
        entity.setIsItalic(cursor.getShort(offset + 15) != 0);
        entity.setIsUnderline(cursor.getShort(offset + 16) != 0);
        entity.setIsStrikethrough(cursor.getShort(offset + 17) != 0);
        entity.setAlignment(cursor.getInt(offset + 18));
        entity.setAlignments(cursor.getInt(offset + 19));
        entity.setFontColor(cursor.getInt(offset + 20));
        entity.setBackColor(cursor.getInt(offset + 21));
        entity.setStayTime(cursor.getInt(offset + 22));
        entity.setDisplayEffects(cursor.getInt(offset + 23));
        entity.setDisplaySpeed(cursor.getInt(offset + 24));
        entity.setClearEffects(cursor.getInt(offset + 25));
        entity.setClearSpeed(cursor.getInt(offset + 26));
        entity.setPixelSpeed(cursor.getInt(offset + 27));
        entity.setFontSize(cursor.getInt(offset + 28));
        entity.setSingleLine(cursor.getShort(offset + 29) != 0);
        entity.setFileType(cursor.getInt(offset + 30));
        entity.setWordSpacing(cursor.getFloat(offset + 31));
        entity.setRowSpacing(cursor.getFloat(offset + 32));
        entity.setWave_stunt(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setWave_velocity(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCrest_attribute(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPeak_amplitude(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setGradientType(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setColorfulStunt(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRunSpeed(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setResidenceTime(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setLaunchBackground(cursor.getShort(offset + 41) != 0);
        entity.setTextureType(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setTextureSize(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setTextureDensity(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setDisplayEffectss(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setRunningSpeed(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setMovingDirection(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setBordersEnable(cursor.getShort(offset + 48) != 0);
        entity.setBordersType(cursor.getInt(offset + 49));
        entity.setBordersHeight(cursor.getInt(offset + 50));
        entity.setBordersStunt(cursor.getInt(offset + 51));
        entity.setBordersSpeed(cursor.getInt(offset + 52));
        entity.setRotate(cursor.getInt(offset + 53));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxDazzle entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, it is SQLite's rowid, so the rowId returned
        // by the insert equals the stored _id. For example, inserting an entity with a null id
        // that SQLite stores as row 7 sets the entity's id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxDazzle entity) {
        // Returns null both for a null entity and for an entity whose id is still null. A null
        // result does not tell these two cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxDazzle entity) {
        // True only once the entity has an id, either set by the caller or filled in by
        // updateKeyAfterInsert. Unlike getKey, a null entity here raises NullPointerException,
        // because getId is called without a check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that BxDazzle rows may be updated. That matches the
        // setter-based readEntity overload, which can rewrite an existing instance.
        return true;
    }
    
}
