package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxRemoteControlConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_REMOTE_CONTROL_CONFIG".
 */
public class BxRemoteControlConfigDao extends AbstractDao<BxRemoteControlConfig, Long> {

    public static final String TABLENAME = "BX_REMOTE_CONTROL_CONFIG";

    /**
     * Properties of entity BxRemoteControlConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The two switches are boolean properties stored as INTEGER 1 or 0; the volume and
         * brightness values are plain int columns.
         */
        public final static Property MVoiceSwitch = new Property(1, boolean.class, "mVoiceSwitch", false, "M_VOICE_SWITCH");
        public final static Property MPowerSwitch = new Property(2, boolean.class, "mPowerSwitch", false, "M_POWER_SWITCH");
        public final static Property MVolumeValue = new Property(3, int.class, "mVolumeValue", false, "M_VOLUME_VALUE");
        public final static Property MBrightValue = new Property(4, int.class, "mBrightValue", false, "M_BRIGHT_VALUE");
    }


    public BxRemoteControlConfigDao(DaoConfig config) {
        super(config);
    }
    
    public BxRemoteControlConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, matching the primitive fields; SQLite assigns _id
        // when the insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_REMOTE_CONTROL_CONFIG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_VOICE_SWITCH\" INTEGER NOT NULL ," + // 1: mVoiceSwitch
                "\"M_POWER_SWITCH\" INTEGER NOT NULL ," + // 2: mPowerSwitch
                "\"M_VOLUME_VALUE\" INTEGER NOT NULL ," + // 3: mVolumeValue
                "\"M_BRIGHT_VALUE\" INTEGER NOT NULL );"); // 4: mBrightValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_REMOTE_CONTROL_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxRemoteControlConfig entity) {
        // Clears the previous entity's bindings so that an unbound null id becomes NULL instead of
        // keeping an old value; with a NULL id, SQLite picks the next key on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true binds 1L and false binds 0L, the same encoding that readEntity decodes with
        // getShort(...) != 0.
        stmt.bindLong(2, entity.getMVoiceSwitch() ? 1L: 0L);
        stmt.bindLong(3, entity.getMPowerSwitch() ? 1L: 0L);
        stmt.bindLong(4, entity.getMVolumeValue());
        stmt.bindLong(5, entity.getMBrightValue());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both overloads must
     * bind the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxRemoteControlConfig entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMVoiceSwitch() ? 1L: 0L);
        stmt.bindLong(3, entity.getMPowerSwitch() ? 1L: 0L);
        stmt.bindLong(4, entity.getMVolumeValue());
        stmt.bindLong(5, entity.getMBrightValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the entity's starting column offset, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxRemoteControlConfig readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 4. A stored switch of 0 becomes false and
        // any other value true; for example, M_VOICE_SWITCH = 1 yields a true mVoiceSwitch.
        BxRemoteControlConfig entity = new BxRemoteControlConfig(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // mVoiceSwitch
            cursor.getShort(offset + 2) != 0, // mPowerSwitch
            cursor.getInt(offset + 3), // mVolumeValue
            cursor.getInt(offset + 4) // mBrightValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxRemoteControlConfig entity, int offset) {
        // Overwrites all five fields of an existing instance from the row, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMVoiceSwitch(cursor.getShort(offset + 1) != 0);
        entity.setMPowerSwitch(cursor.getShort(offset + 2) != 0);
        entity.setMVolumeValue(cursor.getInt(offset + 3));
        entity.setMBrightValue(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxRemoteControlConfig entity, long rowId) {
        // The insert's row id is the _id value for this INTEGER PRIMARY KEY table, so it is stored
        // on the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxRemoteControlConfig entity) {
        // A null entity and a not-yet-inserted entity both give a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BxRemoteControlConfig entity) {
        // Needs a non-null entity; returns true only once an id is present, as after an insert or
        // a read.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
