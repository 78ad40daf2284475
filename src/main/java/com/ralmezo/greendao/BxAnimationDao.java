/*
 * Maps BxAnimation entities to the BX_ANIMATION SQLite table for greenDAO. The ordinals in
 * Properties fix three things at once: the column order in createTable, the 1-based bind positions
 * (ordinal plus one) in both bindValues methods, and the cursor offsets in readKey and both
 * readEntity methods. greenDAO calls bindValues when writing an entity, readEntity when loading
 * rows, and updateKeyAfterInsert to copy the generated row id back into the entity. Nullable TEXT
 * columns and the nullable id map to object fields, while every NOT NULL column maps to a
 * primitive field.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxAnimation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BxAnimationDao extends AbstractDao<BxAnimation, Long> {

    /**
     * Table name used by greenDAO; it must match the quoted literal in createTable and dropTable.
     */
    public static final String TABLENAME = "BX_ANIMATION";

    /**
     * Each Property takes an ordinal, the Java type, the entity field name, a primary-key flag and
     * the column name; queries refer to columns through these constants.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and it is stored in the _id column.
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
         * PROGRAM_ID is a plain INTEGER column; createTable declares no foreign key for it.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        public final static Property WindowType = new Property(9, int.class, "windowType", false, "WINDOW_TYPE");
        /**
         * The field is a Java boolean, but the column is an INTEGER holding 1 or 0.
         */
        public final static Property BordersEnable = new Property(10, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(11, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(12, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(13, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(14, int.class, "bordersSpeed", false, "BORDERS_SPEED");
        public final static Property ContentText = new Property(15, String.class, "contentText", false, "CONTENT_TEXT");
        public final static Property FontColor = new Property(16, int.class, "fontColor", false, "FONT_COLOR");
        public final static Property TextureType = new Property(17, String.class, "textureType", false, "TEXTURE_TYPE");
        public final static Property TextureSize = new Property(18, String.class, "textureSize", false, "TEXTURE_SIZE");
        public final static Property TextureDensity = new Property(19, String.class, "textureDensity", false, "TEXTURE_DENSITY");
        public final static Property DisplayEffects = new Property(20, String.class, "displayEffects", false, "DISPLAY_EFFECTS");
        public final static Property RunningSpeed = new Property(21, String.class, "runningSpeed", false, "RUNNING_SPEED");
        public final static Property MovingDirection = new Property(22, String.class, "movingDirection", false, "MOVING_DIRECTION");
    }
    /**
     * This constructor takes no session; the one below also hands the DaoSession to the base
     * class.
     */
    public BxAnimationDao(DaoConfig config) {
        super(config);
    }

    public BxAnimationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the Property ordinals, because reads use positional
        // offsets. Adding a column means changing Properties, both bindValues methods and both
        // readEntity methods together.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_ANIMATION\" (" +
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
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 10: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 11: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 12: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 13: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL ," + // 14: bordersSpeed
                "\"CONTENT_TEXT\" TEXT," + // 15: contentText
                "\"FONT_COLOR\" INTEGER NOT NULL ," + // 16: fontColor
                "\"TEXTURE_TYPE\" TEXT," + // 17: textureType
                "\"TEXTURE_SIZE\" TEXT," + // 18: textureSize
                "\"TEXTURE_DENSITY\" TEXT," + // 19: textureDensity
                "\"DISPLAY_EFFECTS\" TEXT," + // 20: displayEffects
                "\"RUNNING_SPEED\" TEXT," + // 21: runningSpeed
                "\"MOVING_DIRECTION\" TEXT);"); // 22: movingDirection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_ANIMATION\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's Database wrapper; the SQLiteStatement overload below repeats the
     * same steps, and the two must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxAnimation entity) {
        // Statements are reused, so this clear matters. A null field skips its bind, and without
        // the clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite stores NULL in the AUTOINCREMENT key and generates a
        // new id. A non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive fields are always bound; int values widen to long for bindLong.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());
        stmt.bindLong(10, entity.getWindowType());
        // true is stored as 1 and false as 0.
        stmt.bindLong(11, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getBordersType());
        stmt.bindLong(13, entity.getBordersHeight());
        stmt.bindLong(14, entity.getBordersStunt());
        stmt.bindLong(15, entity.getBordersSpeed());

        String contentText = entity.getContentText();
        // Null strings stay unbound and are stored as NULL, which the TEXT column allows.
        if (contentText != null) {
            stmt.bindString(16, contentText);
        }
        stmt.bindLong(17, entity.getFontColor());

        String textureType = entity.getTextureType();
        if (textureType != null) {
            stmt.bindString(18, textureType);
        }

        String textureSize = entity.getTextureSize();
        if (textureSize != null) {
            stmt.bindString(19, textureSize);
        }

        String textureDensity = entity.getTextureDensity();
        if (textureDensity != null) {
            stmt.bindString(20, textureDensity);
        }

        String displayEffects = entity.getDisplayEffects();
        if (displayEffects != null) {
            stmt.bindString(21, displayEffects);
        }

        String runningSpeed = entity.getRunningSpeed();
        if (runningSpeed != null) {
            stmt.bindString(22, runningSpeed);
        }

        String movingDirection = entity.getMovingDirection();
        if (movingDirection != null) {
            // Position 23 is the last column, MOVING_DIRECTION, ordinal 22.
            stmt.bindString(23, movingDirection);
        }
    }

    /**
     * Same binding for a plain Android SQLiteStatement; the positions and null handling must match
     * the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxAnimation entity) {
        // Cleared for the same reason as in the other overload.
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
        // true is stored as 1 and false as 0, as in the other overload.
        stmt.bindLong(11, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getBordersType());
        stmt.bindLong(13, entity.getBordersHeight());
        stmt.bindLong(14, entity.getBordersStunt());
        stmt.bindLong(15, entity.getBordersSpeed());

        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(16, contentText);
        }
        stmt.bindLong(17, entity.getFontColor());

        String textureType = entity.getTextureType();
        if (textureType != null) {
            stmt.bindString(18, textureType);
        }

        String textureSize = entity.getTextureSize();
        if (textureSize != null) {
            stmt.bindString(19, textureSize);
        }

        String textureDensity = entity.getTextureDensity();
        if (textureDensity != null) {
            stmt.bindString(20, textureDensity);
        }

        String displayEffects = entity.getDisplayEffects();
        if (displayEffects != null) {
            stmt.bindString(21, displayEffects);
        }

        String runningSpeed = entity.getRunningSpeed();
        if (runningSpeed != null) {
            stmt.bindString(22, runningSpeed);
        }

        String movingDirection = entity.getMovingDirection();
        if (movingDirection != null) {
            stmt.bindString(23, movingDirection);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column 0 of the table
        // is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BxAnimation readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, so each cursor index is offset plus the
        // Property ordinal.
        BxAnimation entity = new BxAnimation(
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
                cursor.getShort(offset + 10) != 0, // bordersEnable
                cursor.getInt(offset + 11), // bordersType
                cursor.getInt(offset + 12), // bordersHeight
                cursor.getInt(offset + 13), // bordersStunt
                cursor.getInt(offset + 14), // bordersSpeed
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // contentText
                cursor.getInt(offset + 16), // fontColor
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // textureType
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // textureSize
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // textureDensity
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // displayEffects
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // runningSpeed
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // movingDirection
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BxAnimation entity, int offset) {
        // Refills an existing entity in place instead of building a new one. Nullable columns are
        // checked with isNull first, so a NULL becomes null rather than whatever the typed getter
        // returns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        // programId is read as long to match its long field.
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setWindowType(cursor.getInt(offset + 9));
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
        entity.setBordersEnable(cursor.getShort(offset + 10) != 0);
        entity.setBordersType(cursor.getInt(offset + 11));
        entity.setBordersHeight(cursor.getInt(offset + 12));
        entity.setBordersStunt(cursor.getInt(offset + 13));
        entity.setBordersSpeed(cursor.getInt(offset + 14));
        entity.setContentText(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFontColor(cursor.getInt(offset + 16));
        entity.setTextureType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTextureSize(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTextureDensity(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDisplayEffects(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRunningSpeed(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // MOVING_DIRECTION at offset + 22 is the last column, matching bind position 23.
        entity.setMovingDirection(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(BxAnimation entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back lets later updates or deletes
        // of this entity find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BxAnimation entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BxAnimation entity) {
        // Unlike getKey, this dereferences entity, so the argument must be non-null; a null id
        // reports that the entity has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks BxAnimation as writable by the DAO, which the base class checks before it stores
        // generated keys back into entities.
        return true;
    }

}
