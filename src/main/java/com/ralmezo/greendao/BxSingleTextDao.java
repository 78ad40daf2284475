/*
 * Maps BxSingleText objects to the 15-column BX_SINGLE_TEXT SQLite table through greenDAO's
 * AbstractDao, which calls these overrides to build the table, bind statements and read cursors.
 * Its columns run from id at 0 to bordersSpeed at 14. That order is repeated in Properties,
 * createTable, both bindValues overloads and both readEntity overloads, and they have to change
 * together. Only the Long id and the name text can be null; the id is assigned by SQLite when an
 * entity is inserted without one.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxSingleText;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_SINGLE_TEXT".
*/
public class BxSingleTextDao extends AbstractDao<BxSingleText, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "BX_SINGLE_TEXT";

    /**
     * Properties of entity BxSingleText.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor column relative to offset, and bind indexes are one higher.
         * Only Id is the primary key.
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
         * A 64-bit column, read with getLong rather than getInt.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        public final static Property WindowType = new Property(9, int.class, "windowType", false, "WINDOW_TYPE");
        /**
         * Kept as an INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property BordersEnable = new Property(10, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(11, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(12, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(13, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(14, int.class, "bordersSpeed", false, "BORDERS_SPEED");
    }


    public BxSingleTextDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Like the constructor above, but it also gives the base class the DaoSession.
     */
    public BxSingleTextDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true produces CREATE TABLE IF NOT EXISTS "BX_SINGLE_TEXT", which leaves an
        // existing table untouched; passing false makes the statement fail if the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When an insert binds a NULL id, SQLite fills the AUTOINCREMENT key and does not reuse
        // keys of deleted rows. Only NAME accepts NULL; the other data columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_SINGLE_TEXT\" (" + //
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
                "\"BORDERS_SPEED\" INTEGER NOT NULL );"); // 14: bordersSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table is not an error; a successful drop removes
        // all stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_SINGLE_TEXT\"";
        db.execSQL(sql);
    }

    /**
     * Binds every column at its ordinal plus one. For example, programId at ordinal 8 binds at 9,
     * and bordersSpeed at 14 binds at 15, the last parameter. The SQLiteStatement overload below
     * must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxSingleText entity) {
        // The same statement is reused for many entities, so old values are cleared to NULL first.
        // A skipped null id or name then really is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id is NULL, so SQLite chooses the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        // A null name is stored as NULL by not binding it.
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
        // true is written as 1 and false as 0.
        stmt.bindLong(11, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getBordersType());
        stmt.bindLong(13, entity.getBordersHeight());
        stmt.bindLong(14, entity.getBordersStunt());
        stmt.bindLong(15, entity.getBordersSpeed());
    }

    /**
     * Same column bindings for an Android SQLiteStatement; edit both overloads together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxSingleText entity) {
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
        stmt.bindLong(11, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getBordersType());
        stmt.bindLong(13, entity.getBordersHeight());
        stmt.bindLong(14, entity.getBordersStunt());
        stmt.bindLong(15, entity.getBordersSpeed());
    }

    /**
     * Reads _id at offset, with null for a NULL key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Constructs an entity from the row starting at offset, so with offset 3 name is read from
     * column 4 and bordersSpeed from column 17. Arguments follow the column order, and only id and
     * name are checked for NULL.
     */
    @Override
    public BxSingleText readEntity(Cursor cursor, int offset) {
        BxSingleText entity = new BxSingleText( //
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
            cursor.getInt(offset + 14) // bordersSpeed
        );
        return entity;
    }
     
    /**
     * Overwrites the fields of an existing entity from the row, using the same offsets as the
     * constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, BxSingleText entity, int offset) {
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
        // Any nonzero stored value becomes true.
        entity.setBordersEnable(cursor.getShort(offset + 10) != 0);
        entity.setBordersType(cursor.getInt(offset + 11));
        entity.setBordersHeight(cursor.getInt(offset + 12));
        entity.setBordersStunt(cursor.getInt(offset + 13));
        entity.setBordersSpeed(cursor.getInt(offset + 14));
     }
    
    /**
     * Puts the rowid SQLite assigned on the entity as its id and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BxSingleText entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, and for one whose id is still unset.
     */
    @Override
    public Long getKey(BxSingleText entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity because it calls getId() directly; it returns false before the
     * first insert or load.
     */
    @Override
    public boolean hasKey(BxSingleText entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
