/*
 * Maps BxAutoAdjustBrightness objects to rows of the BX_AUTO_ADJUST_BRIGHTNESS SQLite table
 * through greenDAO's AbstractDao, keyed by a Long kept in column _id. Each row holds four slots,
 * and each slot has an enable flag, a text time and an int value. The Properties ordinals, the
 * CREATE TABLE column order, the bind indexes and the cursor offsets must all follow the same
 * order. Writes go through bindValues, which fills statement parameters 1 to 13, and reads go
 * through readEntity, which takes columns offset+0 to offset+12. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxAutoAdjustBrightness;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BxAutoAdjustBrightnessDao extends AbstractDao<BxAutoAdjustBrightness, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, since those build their
     * SQL from literal text rather than from this constant.
     */
    public static final String TABLENAME = "BX_AUTO_ADJUST_BRIGHTNESS";

    /**
     * Properties of entity BxAutoAdjustBrightness.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as its cursor offset,
         * and true marks this as the primary key held in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as INTEGER 0 or 1, because SQLite has no boolean column type.
         */
        public final static Property FirstIsEnable = new Property(1, boolean.class, "firstIsEnable", false, "FIRST_IS_ENABLE");
        /**
         * The time columns are the only data columns that may hold NULL, so they use the
         * wrapper-free String type.
         */
        public final static Property FirstTime = new Property(2, String.class, "firstTime", false, "FIRST_TIME");
        public final static Property FirstValue = new Property(3, int.class, "firstValue", false, "FIRST_VALUE");
        public final static Property SecondIsEnable = new Property(4, boolean.class, "secondIsEnable", false, "SECOND_IS_ENABLE");
        public final static Property SecondTime = new Property(5, String.class, "secondTime", false, "SECOND_TIME");
        public final static Property SecondValue = new Property(6, int.class, "secondValue", false, "SECOND_VALUE");
        public final static Property ThirdIsEnable = new Property(7, boolean.class, "thirdIsEnable", false, "THIRD_IS_ENABLE");
        public final static Property ThirdTime = new Property(8, String.class, "thirdTime", false, "THIRD_TIME");
        public final static Property ThirdValue = new Property(9, int.class, "thirdValue", false, "THIRD_VALUE");
        public final static Property FourthIsEnable = new Property(10, boolean.class, "fourthIsEnable", false, "FOURTH_IS_ENABLE");
        public final static Property FourthTime = new Property(11, String.class, "fourthTime", false, "FOURTH_TIME");
        public final static Property FourthValue = new Property(12, int.class, "fourthValue", false, "FOURTH_VALUE");
    }


    public BxAutoAdjustBrightnessDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session lets greenDAO attach this DAO to a DaoSession.
     */
    public BxAutoAdjustBrightnessDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // running it on a database that already has the table does nothing. With false, SQLite
        // reports an error instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column makes _id the SQLite row id, so inserting a NULL id gets a
        // fresh value. Only the TEXT columns lack NOT NULL, which matches the null checks in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_AUTO_ADJUST_BRIGHTNESS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FIRST_IS_ENABLE\" INTEGER NOT NULL ," + // 1: firstIsEnable
                "\"FIRST_TIME\" TEXT," + // 2: firstTime
                "\"FIRST_VALUE\" INTEGER NOT NULL ," + // 3: firstValue
                "\"SECOND_IS_ENABLE\" INTEGER NOT NULL ," + // 4: secondIsEnable
                "\"SECOND_TIME\" TEXT," + // 5: secondTime
                "\"SECOND_VALUE\" INTEGER NOT NULL ," + // 6: secondValue
                "\"THIRD_IS_ENABLE\" INTEGER NOT NULL ," + // 7: thirdIsEnable
                "\"THIRD_TIME\" TEXT," + // 8: thirdTime
                "\"THIRD_VALUE\" INTEGER NOT NULL ," + // 9: thirdValue
                "\"FOURTH_IS_ENABLE\" INTEGER NOT NULL ," + // 10: fourthIsEnable
                "\"FOURTH_TIME\" TEXT," + // 11: fourthTime
                "\"FOURTH_VALUE\" INTEGER NOT NULL );"); // 12: fourthValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_AUTO_ADJUST_BRIGHTNESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxAutoAdjustBrightness entity) {
        // Clearing is needed because a null id or time is skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value at that index, whereas a cleared
        // parameter binds as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based, so column ordinal n is bound at index n+1. For example,
        // FIRST_IS_ENABLE has ordinal 1 and goes to index 2, and true is written as 1L.
        stmt.bindLong(2, entity.getFirstIsEnable() ? 1L: 0L);
 
        String firstTime = entity.getFirstTime();
        if (firstTime != null) {
            stmt.bindString(3, firstTime);
        }
        // The int value is widened to long, because the statement binds integers only as longs.
        stmt.bindLong(4, entity.getFirstValue());
        stmt.bindLong(5, entity.getSecondIsEnable() ? 1L: 0L);
 
        String secondTime = entity.getSecondTime();
        if (secondTime != null) {
            stmt.bindString(6, secondTime);
        }
        stmt.bindLong(7, entity.getSecondValue());
        stmt.bindLong(8, entity.getThirdIsEnable() ? 1L: 0L);
 
        String thirdTime = entity.getThirdTime();
        if (thirdTime != null) {
            stmt.bindString(9, thirdTime);
        }
        stmt.bindLong(10, entity.getThirdValue());
        stmt.bindLong(11, entity.getFourthIsEnable() ? 1L: 0L);
 
        String fourthTime = entity.getFourthTime();
        if (fourthTime != null) {
            stmt.bindString(12, fourthTime);
        }
        stmt.bindLong(13, entity.getFourthValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BxAutoAdjustBrightness entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to
        // column order or null handling must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFirstIsEnable() ? 1L: 0L);
 
        String firstTime = entity.getFirstTime();
        if (firstTime != null) {
            stmt.bindString(3, firstTime);
        }
        stmt.bindLong(4, entity.getFirstValue());
        stmt.bindLong(5, entity.getSecondIsEnable() ? 1L: 0L);
 
        String secondTime = entity.getSecondTime();
        if (secondTime != null) {
            stmt.bindString(6, secondTime);
        }
        stmt.bindLong(7, entity.getSecondValue());
        stmt.bindLong(8, entity.getThirdIsEnable() ? 1L: 0L);
 
        String thirdTime = entity.getThirdTime();
        if (thirdTime != null) {
            stmt.bindString(9, thirdTime);
        }
        stmt.bindLong(10, entity.getThirdValue());
        stmt.bindLong(11, entity.getFourthIsEnable() ? 1L: 0L);
 
        String fourthTime = entity.getFourthTime();
        if (fourthTime != null) {
            stmt.bindString(12, fourthTime);
        }
        stmt.bindLong(13, entity.getFourthValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row. A NULL _id yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxAutoAdjustBrightness readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order. Flags are read as a short and
        // compared with zero, so a stored 1 gives true and 0 gives false. NOT NULL int columns are
        // read directly, without an isNull check.
        BxAutoAdjustBrightness entity = new BxAutoAdjustBrightness(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // firstIsEnable
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstTime
            cursor.getInt(offset + 3), // firstValue
            cursor.getShort(offset + 4) != 0, // secondIsEnable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // secondTime
            cursor.getInt(offset + 6), // secondValue
            cursor.getShort(offset + 7) != 0, // thirdIsEnable
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // thirdTime
            cursor.getInt(offset + 9), // thirdValue
            cursor.getShort(offset + 10) != 0, // fourthIsEnable
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fourthTime
            cursor.getInt(offset + 12) // fourthValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxAutoAdjustBrightness entity, int offset) {
        // Overwrites every field of an existing instance from the same offsets that the
        // constructing overload uses, so both readers must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstIsEnable(cursor.getShort(offset + 1) != 0);
        entity.setFirstTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstValue(cursor.getInt(offset + 3));
        entity.setSecondIsEnable(cursor.getShort(offset + 4) != 0);
        entity.setSecondTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSecondValue(cursor.getInt(offset + 6));
        entity.setThirdIsEnable(cursor.getShort(offset + 7) != 0);
        entity.setThirdTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThirdValue(cursor.getInt(offset + 9));
        entity.setFourthIsEnable(cursor.getShort(offset + 10) != 0);
        entity.setFourthTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFourthValue(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxAutoAdjustBrightness entity, long rowId) {
        // With _id declared INTEGER PRIMARY KEY, the rowId returned by the insert equals the
        // stored _id. Writing it back lets later updates and deletes locate this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxAutoAdjustBrightness entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BxAutoAdjustBrightness entity) {
        // Only an entity whose id has been set, by the caller or by updateKeyAfterInsert, counts
        // as having a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks rows of this entity as updateable, so AbstractDao permits its
        // update operations on them.
        return true;
    }
    
}
