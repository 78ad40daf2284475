/*
 * Maps BxVideoUnit objects to rows of the BX_VIDEO_UNIT table and back, supplying the per-entity
 * hooks that greenDAO's AbstractDao calls from its insert, update, load and delete logic.
 * Everything hangs on column position: Properties gives each field an ordinal, createTable lays
 * the columns out in that order, bindValues writes field n to statement slot n+1, and both
 * readEntity methods read field n from cursor column offset+n. The id field is the key; it stays
 * null until the first insert, when updateKeyAfterInsert copies SQLite's row id back into the
 * entity. Adding or reordering a column means changing all of these places together.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_VIDEO_UNIT".
*/
public class BxVideoUnitDao extends AbstractDao<BxVideoUnit, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL, which use the literal
     * rather than this constant.
     */
    public static final String TABLENAME = "BX_VIDEO_UNIT";

    /**
     * Properties of entity BxVideoUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property carries its ordinal (column position), Java type, field name, primary-key
         * flag and column name; QueryBuilder conditions built from them use the column name, so Id
         * filters on "_id". Only Id has the key flag set to true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, long.class, "videoId", false, "VIDEO_ID");
        public final static Property LocalPath = new Property(2, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        /**
         * ORDER is an SQL keyword; createTable quotes every column name, which is what lets it
         * serve as a column here.
         */
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
        public final static Property PlayTime = new Property(5, int.class, "playTime", false, "PLAY_TIME");
        public final static Property Volume = new Property(6, int.class, "volume", false, "VOLUME");
        public final static Property ScaleMode = new Property(7, int.class, "scaleMode", false, "SCALE_MODE");
        public final static Property Source = new Property(8, int.class, "source", false, "SOURCE");
        public final static Property RotationMode = new Property(9, int.class, "rotationMode", false, "ROTATION_MODE");
        public final static Property FluencyLevel = new Property(10, int.class, "fluencyLevel", false, "FLUENCY_LEVEL");
        public final static Property Resolution = new Property(11, String.class, "resolution", false, "RESOLUTION");
        public final static Property ViodoTime = new Property(12, String.class, "viodoTime", false, "VIODO_TIME");
        public final static Property ThumPath = new Property(13, String.class, "thumPath", false, "THUM_PATH");
        /**
         * Kept as an INTEGER column holding 1 or 0; see bindValues and readEntity for the
         * conversion.
         */
        public final static Property BordersEnable = new Property(14, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(15, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(16, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(17, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(18, int.class, "bordersSpeed", false, "BORDERS_SPEED");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public BxVideoUnitDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession uses, so the DAO works with that session's config copy and entity cache.
     */
    public BxVideoUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists; with
        // false, creating over an existing table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, while id and the five String fields allow NULL.
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, it aliases SQLite's rowid, and a row
        // inserted with NULL there receives a fresh id that is never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_VIDEO_UNIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"LOCAL_PATH\" TEXT," + // 2: localPath
                "\"FILE_PATH\" TEXT," + // 3: filePath
                "\"ORDER\" INTEGER NOT NULL ," + // 4: order
                "\"PLAY_TIME\" INTEGER NOT NULL ," + // 5: playTime
                "\"VOLUME\" INTEGER NOT NULL ," + // 6: volume
                "\"SCALE_MODE\" INTEGER NOT NULL ," + // 7: scaleMode
                "\"SOURCE\" INTEGER NOT NULL ," + // 8: source
                "\"ROTATION_MODE\" INTEGER NOT NULL ," + // 9: rotationMode
                "\"FLUENCY_LEVEL\" INTEGER NOT NULL ," + // 10: fluencyLevel
                "\"RESOLUTION\" TEXT," + // 11: resolution
                "\"VIODO_TIME\" TEXT," + // 12: viodoTime
                "\"THUM_PATH\" TEXT," + // 13: thumPath
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 14: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 15: bordersType
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 16: bordersHeight
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 17: bordersStunt
                "\"BORDERS_SPEED\" INTEGER NOT NULL );"); // 18: bordersSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_VIDEO_UNIT\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement whose placeholders follow createTable's column order,
     * one-based: field ordinal 6 (volume) goes into slot 7. The SQLiteStatement overload below
     * does the same thing and must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxVideoUnit entity) {
        // Statements are reused across entities, and a slot that is not bound again keeps its old
        // value. Clearing first makes every skipped null field bind as SQL NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so an insert gets a new autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoId());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.getPlayTime());
        stmt.bindLong(7, entity.getVolume());
        stmt.bindLong(8, entity.getScaleMode());
        stmt.bindLong(9, entity.getSource());
        stmt.bindLong(10, entity.getRotationMode());
        stmt.bindLong(11, entity.getFluencyLevel());
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(12, resolution);
        }
 
        String viodoTime = entity.getViodoTime();
        if (viodoTime != null) {
            stmt.bindString(13, viodoTime);
        }
 
        String thumPath = entity.getThumPath();
        if (thumPath != null) {
            stmt.bindString(14, thumPath);
        }
        // true is stored as 1L and false as 0L, matching the getShort(...) != 0 read in
        // readEntity.
        stmt.bindLong(15, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(16, entity.getBordersType());
        stmt.bindLong(17, entity.getBordersHeight());
        stmt.bindLong(18, entity.getBordersStunt());
        stmt.bindLong(19, entity.getBordersSpeed());
    }

    /**
     * Same binding for when greenDAO passes a plain Android SQLiteStatement; any change to one
     * overload must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxVideoUnit entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoId());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.getPlayTime());
        stmt.bindLong(7, entity.getVolume());
        stmt.bindLong(8, entity.getScaleMode());
        stmt.bindLong(9, entity.getSource());
        stmt.bindLong(10, entity.getRotationMode());
        stmt.bindLong(11, entity.getFluencyLevel());
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(12, resolution);
        }
 
        String viodoTime = entity.getViodoTime();
        if (viodoTime != null) {
            stmt.bindString(13, viodoTime);
        }
 
        String thumPath = entity.getThumPath();
        if (thumPath != null) {
            stmt.bindString(14, thumPath);
        }
        stmt.bindLong(15, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(16, entity.getBordersType());
        stmt.bindLong(17, entity.getBordersHeight());
        stmt.bindLong(18, entity.getBordersStunt());
        stmt.bindLong(19, entity.getBordersSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column. offset is where this entity's columns begin in the
        // cursor, so with offset 0 the key comes from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity by passing every column, in ordinal order, as positional arguments to
     * the BxVideoUnit constructor, so the argument order must follow that constructor's
     * parameters. Nullable columns are checked with isNull so they come back as null. With offset
     * 5, for example, volume (ordinal 6) is read from cursor column 11.
     */
    @Override
    public BxVideoUnit readEntity(Cursor cursor, int offset) {
        BxVideoUnit entity = new BxVideoUnit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filePath
            cursor.getInt(offset + 4), // order
            cursor.getInt(offset + 5), // playTime
            cursor.getInt(offset + 6), // volume
            cursor.getInt(offset + 7), // scaleMode
            cursor.getInt(offset + 8), // source
            cursor.getInt(offset + 9), // rotationMode
            cursor.getInt(offset + 10), // fluencyLevel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // resolution
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // viodoTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // thumPath
            cursor.getShort(offset + 14) != 0, // bordersEnable
            cursor.getInt(offset + 15), // bordersType
            cursor.getInt(offset + 16), // bordersHeight
            cursor.getInt(offset + 17), // bordersStunt
            cursor.getInt(offset + 18) // bordersSpeed
        );
        return entity;
    }
     
    /**
     * The in-place counterpart of the method above: it overwrites every field of an existing
     * entity from the current row, using the same offsets and null checks.
     */
    @Override
    public void readEntity(Cursor cursor, BxVideoUnit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.getLong(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrder(cursor.getInt(offset + 4));
        entity.setPlayTime(cursor.getInt(offset + 5));
        entity.setVolume(cursor.getInt(offset + 6));
        entity.setScaleMode(cursor.getInt(offset + 7));
        entity.setSource(cursor.getInt(offset + 8));
        entity.setRotationMode(cursor.getInt(offset + 9));
        entity.setFluencyLevel(cursor.getInt(offset + 10));
        entity.setResolution(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setViodoTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThumPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Any nonzero stored value reads back as true, so the 1 that bindValues writes round-trips
        // to true and 0 to false.
        entity.setBordersEnable(cursor.getShort(offset + 14) != 0);
        entity.setBordersType(cursor.getInt(offset + 15));
        entity.setBordersHeight(cursor.getInt(offset + 16));
        entity.setBordersStunt(cursor.getInt(offset + 17));
        entity.setBordersSpeed(cursor.getInt(offset + 18));
     }
    
    /**
     * Called after an insert with SQLite's row id. Since _id is INTEGER PRIMARY KEY, the row id is
     * the key itself, and storing it lets later updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BxVideoUnit entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(BxVideoUnit entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the entity directly, so the argument must not be null;
     * false means the entity has no row key yet.
     */
    @Override
    public boolean hasKey(BxVideoUnit entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that this entity can be changed in place, which the setter-based
     * readEntity overload relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
