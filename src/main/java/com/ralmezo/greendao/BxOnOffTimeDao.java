/*
 * Maps BxOnOffTime objects to the SQLite table BX_ON_OFF_TIME through greenDAO's AbstractDao,
 * keyed by a nullable Long id. The row holds three slots, each made of an enable flag stored as
 * INTEGER 0 or 1 and a begin and end time kept as nullable TEXT. Property ordinals fix both the
 * cursor offsets used by readKey and readEntity and the bind indices (ordinal plus one) used by
 * bindValues. After an insert, updateKeyAfterInsert copies the new row id into the entity.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxOnOffTime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_ON_OFF_TIME".
*/
@SuppressWarnings("unused")
public class BxOnOffTimeDao extends AbstractDao<BxOnOffTime, Long> {

    /**
     * Must match the table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "BX_ON_OFF_TIME";

    /**
     * Properties of entity BxOnOffTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column "_id", which SQLite fills by AUTOINCREMENT when the
         * id is null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Enable flags are boolean, so their columns are NOT NULL and read back as getShort(...)
         * != 0.
         */
        public final static Property FirstClockEnable = new Property(1, boolean.class, "firstClockEnable", false, "FIRST_CLOCK_ENABLE");
        /**
         * Begin and end times are Strings stored as nullable TEXT; the code here does not parse or
         * check their format.
         */
        public final static Property FirstClockBeginTime = new Property(2, String.class, "firstClockBeginTime", false, "FIRST_CLOCK_BEGIN_TIME");
        public final static Property FirstClockEndTime = new Property(3, String.class, "firstClockEndTime", false, "FIRST_CLOCK_END_TIME");
        public final static Property SecondClockEnable = new Property(4, boolean.class, "secondClockEnable", false, "SECOND_CLOCK_ENABLE");
        public final static Property SecondClockBeginTime = new Property(5, String.class, "secondClockBeginTime", false, "SECOND_CLOCK_BEGIN_TIME");
        public final static Property SecondClockEndTime = new Property(6, String.class, "secondClockEndTime", false, "SECOND_CLOCK_END_TIME");
        public final static Property ThirdClockEnable = new Property(7, boolean.class, "thirdClockEnable", false, "THIRD_CLOCK_ENABLE");
        public final static Property ThirdClockBeginTime = new Property(8, String.class, "thirdClockBeginTime", false, "THIRD_CLOCK_BEGIN_TIME");
        public final static Property ThirdClockEndTime = new Property(9, String.class, "thirdClockEndTime", false, "THIRD_CLOCK_END_TIME");
    }


    public BxOnOffTimeDao(DaoConfig config) {
        super(config);
    }
    
    public BxOnOffTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table a second time fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals, because readEntity reads by position
        // rather than by name.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_ON_OFF_TIME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FIRST_CLOCK_ENABLE\" INTEGER NOT NULL ," + // 1: firstClockEnable
                "\"FIRST_CLOCK_BEGIN_TIME\" TEXT," + // 2: firstClockBeginTime
                "\"FIRST_CLOCK_END_TIME\" TEXT," + // 3: firstClockEndTime
                "\"SECOND_CLOCK_ENABLE\" INTEGER NOT NULL ," + // 4: secondClockEnable
                "\"SECOND_CLOCK_BEGIN_TIME\" TEXT," + // 5: secondClockBeginTime
                "\"SECOND_CLOCK_END_TIME\" TEXT," + // 6: secondClockEndTime
                "\"THIRD_CLOCK_ENABLE\" INTEGER NOT NULL ," + // 7: thirdClockEnable
                "\"THIRD_CLOCK_BEGIN_TIME\" TEXT," + // 8: thirdClockBeginTime
                "\"THIRD_CLOCK_END_TIME\" TEXT);"); // 9: thirdClockEndTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form keeps the drop from failing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_ON_OFF_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxOnOffTime entity) {
        // The statement may be reused and null strings are skipped, so clearing first makes those
        // slots NULL instead of keeping a previous entity's values.
        stmt.clearBindings();
 
        // A null id stays unbound, so the insert sends NULL and SQLite assigns the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Index 2 is ordinal 1 plus one; true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.getFirstClockEnable() ? 1L: 0L);
 
        // Each time string is bound only when non-null, so a missing time is stored as NULL.
        String firstClockBeginTime = entity.getFirstClockBeginTime();
        if (firstClockBeginTime != null) {
            stmt.bindString(3, firstClockBeginTime);
        }
 
        String firstClockEndTime = entity.getFirstClockEndTime();
        if (firstClockEndTime != null) {
            stmt.bindString(4, firstClockEndTime);
        }
        stmt.bindLong(5, entity.getSecondClockEnable() ? 1L: 0L);
 
        String secondClockBeginTime = entity.getSecondClockBeginTime();
        if (secondClockBeginTime != null) {
            stmt.bindString(6, secondClockBeginTime);
        }
 
        String secondClockEndTime = entity.getSecondClockEndTime();
        if (secondClockEndTime != null) {
            stmt.bindString(7, secondClockEndTime);
        }
        stmt.bindLong(8, entity.getThirdClockEnable() ? 1L: 0L);
 
        String thirdClockBeginTime = entity.getThirdClockBeginTime();
        if (thirdClockBeginTime != null) {
            stmt.bindString(9, thirdClockBeginTime);
        }
 
        String thirdClockEndTime = entity.getThirdClockEndTime();
        if (thirdClockEndTime != null) {
            stmt.bindString(10, thirdClockEndTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BxOnOffTime entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two must stay in step so both paths write the same columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFirstClockEnable() ? 1L: 0L);
 
        String firstClockBeginTime = entity.getFirstClockBeginTime();
        if (firstClockBeginTime != null) {
            stmt.bindString(3, firstClockBeginTime);
        }
 
        String firstClockEndTime = entity.getFirstClockEndTime();
        if (firstClockEndTime != null) {
            stmt.bindString(4, firstClockEndTime);
        }
        stmt.bindLong(5, entity.getSecondClockEnable() ? 1L: 0L);
 
        String secondClockBeginTime = entity.getSecondClockBeginTime();
        if (secondClockBeginTime != null) {
            stmt.bindString(6, secondClockBeginTime);
        }
 
        String secondClockEndTime = entity.getSecondClockEndTime();
        if (secondClockEndTime != null) {
            stmt.bindString(7, secondClockEndTime);
        }
        stmt.bindLong(8, entity.getThirdClockEnable() ? 1L: 0L);
 
        String thirdClockBeginTime = entity.getThirdClockBeginTime();
        if (thirdClockBeginTime != null) {
            stmt.bindString(9, thirdClockBeginTime);
        }
 
        String thirdClockEndTime = entity.getThirdClockEndTime();
        if (thirdClockEndTime != null) {
            stmt.bindString(10, thirdClockEndTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset, returning null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxOnOffTime readEntity(Cursor cursor, int offset) {
        // Fields are read at offset plus ordinal; for example, with offset 0, secondClockEnable
        // comes from column 4 and thirdClockEndTime from column 9. TEXT columns are checked with
        // isNull, so NULL becomes a null String.
        BxOnOffTime entity = new BxOnOffTime(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // firstClockEnable
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstClockBeginTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstClockEndTime
            cursor.getShort(offset + 4) != 0, // secondClockEnable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // secondClockBeginTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // secondClockEndTime
            cursor.getShort(offset + 7) != 0, // thirdClockEnable
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // thirdClockBeginTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // thirdClockEndTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxOnOffTime entity, int offset) {
        // Overwrites every field of an existing instance, using the same column mapping as the
        // constructing read above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstClockEnable(cursor.getShort(offset + 1) != 0);
        entity.setFirstClockBeginTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstClockEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSecondClockEnable(cursor.getShort(offset + 4) != 0);
        entity.setSecondClockBeginTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSecondClockEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThirdClockEnable(cursor.getShort(offset + 7) != 0);
        entity.setThirdClockBeginTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThirdClockEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxOnOffTime entity, long rowId) {
        // Stores the row id from the insert into the entity so later updates and deletes target
        // that row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxOnOffTime entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
     }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxOnOffTime entity) {
        // True only once the entity has an id; the entity itself must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets callers update BxOnOffTime rows in place through this DAO.
        return true;
    }
    
}
