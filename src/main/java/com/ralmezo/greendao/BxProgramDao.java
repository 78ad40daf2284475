/*
 * Maps BxProgram objects to rows of the BX_PROGRAM SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The Properties ordinals, the column order in the
 * CREATE statement, the bind positions (ordinal + 1) and the cursor offsets all follow one order,
 * so adding or moving a column means changing all four places. On writes, bindValues fills an
 * insert or update statement from an entity. On reads, readKey and the two readEntity methods turn
 * a cursor row back into an entity. After an insert, updateKeyAfterInsert copies the generated row
 * id into the entity.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_PROGRAM".
 */
public class BxProgramDao extends AbstractDao<BxProgram, Long> {

    /**
     * Table name in the same spelling that createTable and dropTable write inside double quotes;
     * all three must stay in step if the table is renamed.
     */
    public static final String TABLENAME = "BX_PROGRAM";

    /**
     * Properties of entity BxProgram.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal: it equals the column's position in
         * createTable and the cursor offset read in readEntity, and bindValues binds it at ordinal
         * + 1 because statement parameters start at 1. The fourth argument marks the primary key;
         * only Id passes true, and its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String properties map to nullable TEXT columns, while primitive int, long and boolean
         * properties map to INTEGER NOT NULL columns, which is why only the String fields and the
         * Long id get null checks when binding and reading.
         */
        public final static Property ProgramSnap = new Property(1, String.class, "programSnap", false, "PROGRAM_SNAP");
        public final static Property ProgramHeight = new Property(2, int.class, "programHeight", false, "PROGRAM_HEIGHT");
        public final static Property ProgramWidth = new Property(3, int.class, "programWidth", false, "PROGRAM_WIDTH");
        public final static Property ProgramDate = new Property(4, String.class, "programDate", false, "PROGRAM_DATE");
        public final static Property ScreenIndex = new Property(5, long.class, "screenIndex", false, "SCREEN_INDEX");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public final static Property PlayMode = new Property(8, int.class, "playMode", false, "PLAY_MODE");
        public final static Property PlayTime = new Property(9, int.class, "playTime", false, "PLAY_TIME");
        public final static Property AgingStartDate = new Property(10, String.class, "agingStartDate", false, "AGING_START_DATE");
        public final static Property AgingStopDate = new Property(11, String.class, "agingStopDate", false, "AGING_STOP_DATE");
        public final static Property PeriodOnTime = new Property(12, String.class, "periodOnTime", false, "PERIOD_ON_TIME");
        public final static Property PeriodOffTime = new Property(13, String.class, "periodOffTime", false, "PERIOD_OFF_TIME");
        public final static Property PlayWeek = new Property(14, int.class, "playWeek", false, "PLAY_WEEK");
        public final static Property BgColor = new Property(15, long.class, "bgColor", false, "BG_COLOR");
        public final static Property BgVolumeValue = new Property(16, int.class, "bgVolumeValue", false, "BG_VOLUME_VALUE");
        /**
         * boolean properties have no SQL type of their own; they are stored as INTEGER 1 or 0, and
         * any nonzero value reads back as true.
         */
        public final static Property BgColorSwitch = new Property(17, boolean.class, "bgColorSwitch", false, "BG_COLOR_SWITCH");
        public final static Property BgMusicSwitch = new Property(18, boolean.class, "bgMusicSwitch", false, "BG_MUSIC_SWITCH");
        public final static Property BgMusicPath = new Property(19, String.class, "bgMusicPath", false, "BG_MUSIC_PATH");
        public final static Property BgImage = new Property(20, String.class, "bgImage", false, "BG_IMAGE");
        public final static Property FileName = new Property(21, String.class, "fileName", false, "FILE_NAME");
        /**
         * INDEX is an SQL keyword, so this column name is usable because createTable wraps each
         * column name in double quotes.
         */
        public final static Property Index = new Property(22, int.class, "index", false, "INDEX");
        public final static Property Priority = new Property(23, int.class, "priority", false, "PRIORITY");
        public final static Property Shared = new Property(24, boolean.class, "shared", false, "SHARED");
        public final static Property IsChecked = new Property(25, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property ColorMode = new Property(26, int.class, "colorMode", false, "COLOR_MODE");
        public final static Property ProgramType = new Property(27, String.class, "programType", false, "PROGRAM_TYPE");
    }


    /**
     * Takes only the table configuration; the second constructor also hands the owning DaoSession
     * to AbstractDao.
     */
    public BxProgramDao(DaoConfig config) {
        super(config);
    }
    
    public BxProgramDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the row layout that bindValues and readEntity rely on: _id is
        // column 0, PROGRAM_SNAP column 1, and so on through PROGRAM_TYPE at 27. _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves it NULL, and
        // AUTOINCREMENT keeps a deleted row's id from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_PROGRAM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROGRAM_SNAP\" TEXT," + // 1: programSnap
                "\"PROGRAM_HEIGHT\" INTEGER NOT NULL ," + // 2: programHeight
                "\"PROGRAM_WIDTH\" INTEGER NOT NULL ," + // 3: programWidth
                "\"PROGRAM_DATE\" TEXT," + // 4: programDate
                "\"SCREEN_INDEX\" INTEGER NOT NULL ," + // 5: screenIndex
                "\"NAME\" TEXT," + // 6: name
                "\"FILE_PATH\" TEXT," + // 7: filePath
                "\"PLAY_MODE\" INTEGER NOT NULL ," + // 8: playMode
                "\"PLAY_TIME\" INTEGER NOT NULL ," + // 9: playTime
                "\"AGING_START_DATE\" TEXT," + // 10: agingStartDate
                "\"AGING_STOP_DATE\" TEXT," + // 11: agingStopDate
                "\"PERIOD_ON_TIME\" TEXT," + // 12: periodOnTime
                "\"PERIOD_OFF_TIME\" TEXT," + // 13: periodOffTime
                "\"PLAY_WEEK\" INTEGER NOT NULL ," + // 14: playWeek
                "\"BG_COLOR\" INTEGER NOT NULL ," + // 15: bgColor
                "\"BG_VOLUME_VALUE\" INTEGER NOT NULL ," + // 16: bgVolumeValue
                "\"BG_COLOR_SWITCH\" INTEGER NOT NULL ," + // 17: bgColorSwitch
                "\"BG_MUSIC_SWITCH\" INTEGER NOT NULL ," + // 18: bgMusicSwitch
                "\"BG_MUSIC_PATH\" TEXT," + // 19: bgMusicPath
                "\"BG_IMAGE\" TEXT," + // 20: bgImage
                "\"FILE_NAME\" TEXT," + // 21: fileName
                "\"INDEX\" INTEGER NOT NULL ," + // 22: index
                "\"PRIORITY\" INTEGER NOT NULL ," + // 23: priority
                "\"SHARED\" INTEGER NOT NULL ," + // 24: shared
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 25: isChecked
                "\"COLOR_MODE\" INTEGER NOT NULL ," + // 26: colorMode
                "\"PROGRAM_TYPE\" TEXT);"); // 27: programType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is missing; with true it does nothing
        // in that case. All rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_PROGRAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxProgram entity) {
        // A compiled statement can be bound again for the next entity, and a null String field is
        // simply skipped below. Clearing first makes a skipped parameter NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), which lets SQLite generate the key on
        // insert. A non-null id is written as is, so inserting an entity that already has an id
        // reuses that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String programSnap = entity.getProgramSnap();
        if (programSnap != null) {
            stmt.bindString(2, programSnap);
        }
        // Primitive fields are bound without checks because their NOT NULL columns cannot take
        // NULL; int values widen to long without change.
        stmt.bindLong(3, entity.getProgramHeight());
        stmt.bindLong(4, entity.getProgramWidth());
 
        String programDate = entity.getProgramDate();
        if (programDate != null) {
            stmt.bindString(5, programDate);
        }
        stmt.bindLong(6, entity.getScreenIndex());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
        stmt.bindLong(9, entity.getPlayMode());
        stmt.bindLong(10, entity.getPlayTime());
 
        String agingStartDate = entity.getAgingStartDate();
        if (agingStartDate != null) {
            stmt.bindString(11, agingStartDate);
        }
 
        String agingStopDate = entity.getAgingStopDate();
        if (agingStopDate != null) {
            stmt.bindString(12, agingStopDate);
        }
 
        String periodOnTime = entity.getPeriodOnTime();
        if (periodOnTime != null) {
            stmt.bindString(13, periodOnTime);
        }
 
        String periodOffTime = entity.getPeriodOffTime();
        if (periodOffTime != null) {
            stmt.bindString(14, periodOffTime);
        }
        stmt.bindLong(15, entity.getPlayWeek());
        stmt.bindLong(16, entity.getBgColor());
        stmt.bindLong(17, entity.getBgVolumeValue());
        // Booleans become 1L or 0L, matching the getShort(...) != 0 test used when the row is read
        // back.
        stmt.bindLong(18, entity.getBgColorSwitch() ? 1L: 0L);
        stmt.bindLong(19, entity.getBgMusicSwitch() ? 1L: 0L);
 
        String bgMusicPath = entity.getBgMusicPath();
        if (bgMusicPath != null) {
            stmt.bindString(20, bgMusicPath);
        }
 
        String bgImage = entity.getBgImage();
        if (bgImage != null) {
            stmt.bindString(21, bgImage);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(22, fileName);
        }
        stmt.bindLong(23, entity.getIndex());
        stmt.bindLong(24, entity.getPriority());
        stmt.bindLong(25, entity.getShared() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(27, entity.getColorMode());
 
        String programType = entity.getProgramType();
        if (programType != null) {
            stmt.bindString(28, programType);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, aimed at Android's own SQLiteStatement. A
     * change to one overload has to be copied to the other, or the two write paths will store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxProgram entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String programSnap = entity.getProgramSnap();
        if (programSnap != null) {
            stmt.bindString(2, programSnap);
        }
        stmt.bindLong(3, entity.getProgramHeight());
        stmt.bindLong(4, entity.getProgramWidth());
 
        String programDate = entity.getProgramDate();
        if (programDate != null) {
            stmt.bindString(5, programDate);
        }
        stmt.bindLong(6, entity.getScreenIndex());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
        stmt.bindLong(9, entity.getPlayMode());
        stmt.bindLong(10, entity.getPlayTime());
 
        String agingStartDate = entity.getAgingStartDate();
        if (agingStartDate != null) {
            stmt.bindString(11, agingStartDate);
        }
 
        String agingStopDate = entity.getAgingStopDate();
        if (agingStopDate != null) {
            stmt.bindString(12, agingStopDate);
        }
 
        String periodOnTime = entity.getPeriodOnTime();
        if (periodOnTime != null) {
            stmt.bindString(13, periodOnTime);
        }
 
        String periodOffTime = entity.getPeriodOffTime();
        if (periodOffTime != null) {
            stmt.bindString(14, periodOffTime);
        }
        stmt.bindLong(15, entity.getPlayWeek());
        stmt.bindLong(16, entity.getBgColor());
        stmt.bindLong(17, entity.getBgVolumeValue());
        stmt.bindLong(18, entity.getBgColorSwitch() ? 1L: 0L);
        stmt.bindLong(19, entity.getBgMusicSwitch() ? 1L: 0L);
 
        String bgMusicPath = entity.getBgMusicPath();
        if (bgMusicPath != null) {
            stmt.bindString(20, bgMusicPath);
        }
 
        String bgImage = entity.getBgImage();
        if (bgImage != null) {
            stmt.bindString(21, bgImage);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(22, fileName);
        }
        stmt.bindLong(23, entity.getIndex());
        stmt.bindLong(24, entity.getPriority());
        stmt.bindLong(25, entity.getShared() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(27, entity.getColorMode());
 
        String programType = entity.getProgramType();
        if (programType != null) {
            stmt.bindString(28, programType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor: 0 for a plain query,
        // larger when other columns come first in the row. The key is column offset + 0 and comes
        // back null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxProgram readEntity(Cursor cursor, int offset) {
        // Arguments go to the BxProgram constructor in column order 0 to 27, so the constructor's
        // parameter order must match. Nullable TEXT columns are checked with isNull and become
        // null. NOT NULL columns are read directly, and booleans are getShort(...) != 0, so a
        // stored 1 gives true and 0 gives false.
        BxProgram entity = new BxProgram(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // programSnap
            cursor.getInt(offset + 2), // programHeight
            cursor.getInt(offset + 3), // programWidth
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // programDate
            cursor.getLong(offset + 5), // screenIndex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filePath
            cursor.getInt(offset + 8), // playMode
            cursor.getInt(offset + 9), // playTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // agingStartDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // agingStopDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // periodOnTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // periodOffTime
            cursor.getInt(offset + 14), // playWeek
            cursor.getLong(offset + 15), // bgColor
            cursor.getInt(offset + 16), // bgVolumeValue
            cursor.getShort(offset + 17) != 0, // bgColorSwitch
            cursor.getShort(offset + 18) != 0, // bgMusicSwitch
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bgMusicPath
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // bgImage
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // fileName
            cursor.getInt(offset + 22), // index
            cursor.getInt(offset + 23), // priority
            cursor.getShort(offset + 24) != 0, // shared
            cursor.getShort(offset + 25) != 0, // isChecked
            cursor.getInt(offset + 26), // colorMode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // programType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxProgram entity, int offset) {
        // Refills an existing entity from the same column layout instead of creating a new one.
        // Every field is overwritten, including the id, so nothing from the entity's earlier state
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProgramSnap(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgramHeight(cursor.getInt(offset + 2));
        entity.setProgramWidth(cursor.getInt(offset + 3));
        entity.setProgramDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // SCREEN_INDEX, like BG_COLOR, is read with getLong because its property is a long;
        // reading it with getInt would cut off values beyond the int range.
        entity.setScreenIndex(cursor.getLong(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlayMode(cursor.getInt(offset + 8));
        entity.setPlayTime(cursor.getInt(offset + 9));
        entity.setAgingStartDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAgingStopDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPeriodOnTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPeriodOffTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPlayWeek(cursor.getInt(offset + 14));
        entity.setBgColor(cursor.getLong(offset + 15));
        entity.setBgVolumeValue(cursor.getInt(offset + 16));
        entity.setBgColorSwitch(cursor.getShort(offset + 17) != 0);
        entity.setBgMusicSwitch(cursor.getShort(offset + 18) != 0);
        entity.setBgMusicPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBgImage(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFileName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIndex(cursor.getInt(offset + 22));
        entity.setPriority(cursor.getInt(offset + 23));
        entity.setShared(cursor.getShort(offset + 24) != 0);
        entity.setIsChecked(cursor.getShort(offset + 25) != 0);
        entity.setColorMode(cursor.getInt(offset + 26));
        entity.setProgramType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxProgram entity, long rowId) {
        // rowId is the SQLite row id returned by the insert, which for an INTEGER PRIMARY KEY
        // column is the _id value itself. Storing it keeps the entity's id equal to its stored
        // row, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxProgram entity) {
        // Returns null both for a null entity and for one not yet inserted, whose id is still
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BxProgram entity) {
        // Unlike getKey, this dereferences entity without a check, so callers must pass a non-null
        // entity. It returns true once the entity has an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao treat a BxProgram instance as changeable in place, which
        // the setter-based readEntity overload and updateKeyAfterInsert both depend on.
        return true;
    }
    
}
