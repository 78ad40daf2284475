/*
 * Maps BxHumidity entities to and from the SQLite table BX_HUMIDITY for the greenDAO framework.
 * createTable and dropTable manage the schema, the two bindValues methods copy an entity's fields
 * into insert or update statement parameters, and readKey and the two readEntity methods rebuild
 * entities from query cursor rows. updateKeyAfterInsert stores the row id SQLite generated back
 * into the entity. Every method depends on one fixed column order, 0 for _id through 34 for
 * FIXED_TEXT_ENABLE, so a change to the table means changing createTable, both bindValues, both
 * readEntity and the Properties ordinals together.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <b>功能描述：BxHumidity湿度信息实体类Dao类<b><br>
 */
public class BxHumidityDao extends AbstractDao<BxHumidity, Long> {

    /**
     * Table name exposed to callers; createTable and dropTable spell the same name inline, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "BX_HUMIDITY";

    /**
     * Hands the mapping configuration to AbstractDao without attaching a DaoSession.
     */
    public BxHumidityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but also attaches the owning DaoSession to the DAO.
     */
    public BxHumidityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BX_HUMIDITY"
        // (...) and does nothing when the table is already present; with false SQLite raises an
        // error if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates the id when it is inserted
        // as NULL. Columns backed by primitive fields are NOT NULL, the TEXT columns may hold
        // NULL, and the two boolean fields are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_HUMIDITY\" (" + //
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
                "\"VALUE_UNIT_TYPE\" INTEGER NOT NULL ," + // 15: valueUnitType
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 16: backgroundColor
                "\"CONTENT_TEXT\" TEXT," + // 17: contentText
                "\"DURATION\" INTEGER NOT NULL ," + // 18: duration
                "\"FONT_ID\" INTEGER NOT NULL ," + // 19: fontId
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 20: fontSize
                "\"OOC_COLOR\" INTEGER NOT NULL ," + // 21: oocColor
                "\"OOC_TYPE\" INTEGER NOT NULL ," + // 22: oocType
                "\"SENSOR_ADDRESS\" TEXT," + // 23: sensorAddress
                "\"SENSOR_ADDRESS_TYPE\" INTEGER NOT NULL ," + // 24: sensorAddressType
                "\"SENSOR_FUNC_NO\" INTEGER NOT NULL ," + // 25: sensorFuncNo
                "\"SENSOR_FUNC_NO_TYPE\" INTEGER NOT NULL ," + // 26: sensorFuncNoType
                "\"SYNC_PERIOD\" INTEGER NOT NULL ," + // 27: syncPeriod
                "\"THRESHOLD_VALUE\" TEXT," + // 28: thresholdValue
                "\"VALUE_COLOR\" INTEGER NOT NULL ," + // 29: valueColor
                "\"VALUE_MULTIPLE\" TEXT," + // 30: valueMultiple
                "\"VALUE_OFFSET\" TEXT," + // 31: valueOffset
                "\"VALUE_SCALE\" INTEGER NOT NULL ," + // 32: valueScale
                "\"FIXED_TEXT\" TEXT," + // 33: fixedText
                "\"FIXED_TEXT_ENABLE\" INTEGER NOT NULL );"); // 34: fixedTextEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this builds DROP TABLE IF EXISTS "BX_HUMIDITY", which succeeds even
        // when the table is missing; with false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_HUMIDITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxHumidity entity) {
        // Statements are reused from entity to entity, and null strings below are skipped rather
        // than bound, so clearing first resets every parameter to NULL; without it a previous
        // entity's name or text would be written into this row.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, which makes SQLite assign a fresh rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // SQL parameters count from 1 while cursor columns count from 0, so each column binds at
        // its index plus one: X is column 2 and parameter 3.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());
        stmt.bindLong(10, entity.getWindowType());
        // Booleans are written as 1L or 0L because the column is an INTEGER; readEntity turns them
        // back with != 0.
        stmt.bindLong(11, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getBordersType());
        stmt.bindLong(13, entity.getBordersHeight());
        stmt.bindLong(14, entity.getBordersStunt());
        stmt.bindLong(15, entity.getBordersSpeed());
        stmt.bindLong(16, entity.getValueUnitType());
        stmt.bindLong(17, entity.getBackgroundColor());
 
        // Nullable TEXT columns are bound only when non-null; otherwise the cleared parameter
        // stays NULL, which readEntity reads back as null.
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(18, contentText);
        }
        stmt.bindLong(19, entity.getDuration());
        stmt.bindLong(20, entity.getFontId());
        stmt.bindLong(21, entity.getFontSize());
        stmt.bindLong(22, entity.getOocColor());
        stmt.bindLong(23, entity.getOocType());
 
        String sensorAddress = entity.getSensorAddress();
        if (sensorAddress != null) {
            stmt.bindString(24, sensorAddress);
        }
        stmt.bindLong(25, entity.getSensorAddressType());
        stmt.bindLong(26, entity.getSensorFuncNo());
        stmt.bindLong(27, entity.getSensorFuncNoType());
        stmt.bindLong(28, entity.getSyncPeriod());
 
        String thresholdValue = entity.getThresholdValue();
        if (thresholdValue != null) {
            stmt.bindString(29, thresholdValue);
        }
        stmt.bindLong(30, entity.getValueColor());
 
        String valueMultiple = entity.getValueMultiple();
        if (valueMultiple != null) {
            stmt.bindString(31, valueMultiple);
        }
 
        String valueOffset = entity.getValueOffset();
        if (valueOffset != null) {
            stmt.bindString(32, valueOffset);
        }
        stmt.bindLong(33, entity.getValueScale());
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(34, fixedText);
        }
        // The final parameter, 35, matches the last column, index 34, so the statement must have
        // exactly 35 placeholders.
        stmt.bindLong(35, entity.getFixedTextEnable() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BxHumidity entity) {
        // Same binding as the DatabaseStatement overload, applied to a raw Android
        // SQLiteStatement; both must stay identical in order and null handling.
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
        stmt.bindLong(16, entity.getValueUnitType());
        stmt.bindLong(17, entity.getBackgroundColor());
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(18, contentText);
        }
        stmt.bindLong(19, entity.getDuration());
        stmt.bindLong(20, entity.getFontId());
        stmt.bindLong(21, entity.getFontSize());
        stmt.bindLong(22, entity.getOocColor());
        stmt.bindLong(23, entity.getOocType());
 
        String sensorAddress = entity.getSensorAddress();
        if (sensorAddress != null) {
            stmt.bindString(24, sensorAddress);
        }
        stmt.bindLong(25, entity.getSensorAddressType());
        stmt.bindLong(26, entity.getSensorFuncNo());
        stmt.bindLong(27, entity.getSensorFuncNoType());
        stmt.bindLong(28, entity.getSyncPeriod());
 
        String thresholdValue = entity.getThresholdValue();
        if (thresholdValue != null) {
            stmt.bindString(29, thresholdValue);
        }
        stmt.bindLong(30, entity.getValueColor());
 
        String valueMultiple = entity.getValueMultiple();
        if (valueMultiple != null) {
            stmt.bindString(31, valueMultiple);
        }
 
        String valueOffset = entity.getValueOffset();
        if (valueOffset != null) {
            stmt.bindString(32, valueOffset);
        }
        stmt.bindLong(33, entity.getValueScale());
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(34, fixedText);
        }
        stmt.bindLong(35, entity.getFixedTextEnable() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the cursor row, which lets one row
        // carry several entities; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BxHumidity readEntity(Cursor cursor, int offset) {
        // Arguments must follow the BxHumidity constructor's parameter order. String columns are
        // checked with isNull so NULL becomes null, while columns backed by primitives are read
        // directly because the table declares them NOT NULL; programId is read with getLong to
        // keep its long range, and booleans come from getShort != 0.
        BxHumidity entity = new BxHumidity( //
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
            cursor.getInt(offset + 15), // valueUnitType
            cursor.getInt(offset + 16), // backgroundColor
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // contentText
            cursor.getInt(offset + 18), // duration
            cursor.getInt(offset + 19), // fontId
            cursor.getInt(offset + 20), // fontSize
            cursor.getInt(offset + 21), // oocColor
            cursor.getInt(offset + 22), // oocType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sensorAddress
            cursor.getInt(offset + 24), // sensorAddressType
            cursor.getInt(offset + 25), // sensorFuncNo
            cursor.getInt(offset + 26), // sensorFuncNoType
            cursor.getInt(offset + 27), // syncPeriod
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // thresholdValue
            cursor.getInt(offset + 29), // valueColor
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // valueMultiple
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // valueOffset
            cursor.getInt(offset + 32), // valueScale
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // fixedText
            cursor.getShort(offset + 34) != 0 // fixedTextEnable
        );
        // A new instance is returned on each call; the three-argument readEntity instead refills
        // an existing object.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BxHumidity entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset, using the same
        // column mapping as the constructor call above.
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
        // A stored 1 gives true and 0 gives false; any non-zero value also reads as true.
        entity.setBordersEnable(cursor.getShort(offset + 10) != 0);
        entity.setBordersType(cursor.getInt(offset + 11));
        entity.setBordersHeight(cursor.getInt(offset + 12));
        entity.setBordersStunt(cursor.getInt(offset + 13));
        entity.setBordersSpeed(cursor.getInt(offset + 14));
        entity.setValueUnitType(cursor.getInt(offset + 15));
        entity.setBackgroundColor(cursor.getInt(offset + 16));
        entity.setContentText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDuration(cursor.getInt(offset + 18));
        entity.setFontId(cursor.getInt(offset + 19));
        entity.setFontSize(cursor.getInt(offset + 20));
        entity.setOocColor(cursor.getInt(offset + 21));
        entity.setOocType(cursor.getInt(offset + 22));
        entity.setSensorAddress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSensorAddressType(cursor.getInt(offset + 24));
        entity.setSensorFuncNo(cursor.getInt(offset + 25));
        entity.setSensorFuncNoType(cursor.getInt(offset + 26));
        entity.setSyncPeriod(cursor.getInt(offset + 27));
        entity.setThresholdValue(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setValueColor(cursor.getInt(offset + 29));
        entity.setValueMultiple(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setValueOffset(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setValueScale(cursor.getInt(offset + 32));
        entity.setFixedText(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setFixedTextEnable(cursor.getShort(offset + 34) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BxHumidity entity, long rowId) {
        // After an insert with a null id, SQLite returns the generated rowid, for example 7;
        // storing it in the entity lets later update or delete calls find the row by id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BxHumidity entity) {
        // Unlike hasKey, this check accepts a null entity and returns a null key for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BxHumidity entity) {
        // Calls getId directly, so the entity must be non-null; an entity whose id is still null
        // counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing entities may be updated in the table and
        // refreshed in place through the three-argument readEntity.
        return true;
    }
    
    /** Properties of entity BxHumidity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the cursor column index used in readEntity, and Id is the only
         * property marked as primary key.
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
         * programId is the only long field besides the id, matching the getLong read in
         * readEntity.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        public final static Property WindowType = new Property(9, int.class, "windowType", false, "WINDOW_TYPE");
        /**
         * Boolean properties map to INTEGER columns holding 0 or 1, so query conditions on them
         * compare against those stored values.
         */
        public final static Property BordersEnable = new Property(10, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(11, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersHeight = new Property(12, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersStunt = new Property(13, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersSpeed = new Property(14, int.class, "bordersSpeed", false, "BORDERS_SPEED");
        public final static Property ValueUnitType = new Property(15, int.class, "valueUnitType", false, "VALUE_UNIT_TYPE");
        public final static Property BackgroundColor = new Property(16, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property ContentText = new Property(17, String.class, "contentText", false, "CONTENT_TEXT");
        public final static Property Duration = new Property(18, int.class, "duration", false, "DURATION");
        public final static Property FontId = new Property(19, int.class, "fontId", false, "FONT_ID");
        public final static Property FontSize = new Property(20, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property OocColor = new Property(21, int.class, "oocColor", false, "OOC_COLOR");
        public final static Property OocType = new Property(22, int.class, "oocType", false, "OOC_TYPE");
        public final static Property SensorAddress = new Property(23, String.class, "sensorAddress", false, "SENSOR_ADDRESS");
        public final static Property SensorAddressType = new Property(24, int.class, "sensorAddressType", false, "SENSOR_ADDRESS_TYPE");
        public final static Property SensorFuncNo = new Property(25, int.class, "sensorFuncNo", false, "SENSOR_FUNC_NO");
        public final static Property SensorFuncNoType = new Property(26, int.class, "sensorFuncNoType", false, "SENSOR_FUNC_NO_TYPE");
        public final static Property SyncPeriod = new Property(27, int.class, "syncPeriod", false, "SYNC_PERIOD");
        public final static Property ThresholdValue = new Property(28, String.class, "thresholdValue", false, "THRESHOLD_VALUE");
        public final static Property ValueColor = new Property(29, int.class, "valueColor", false, "VALUE_COLOR");
        public final static Property ValueMultiple = new Property(30, String.class, "valueMultiple", false, "VALUE_MULTIPLE");
        public final static Property ValueOffset = new Property(31, String.class, "valueOffset", false, "VALUE_OFFSET");
        public final static Property ValueScale = new Property(32, int.class, "valueScale", false, "VALUE_SCALE");
        public final static Property FixedText = new Property(33, String.class, "fixedText", false, "FIXED_TEXT");
        /**
         * Ordinal 34 is the last column; a new property has to take ordinal 35 along with a
         * matching column in createTable, a parameter 36 in both bindValues and a cursor read at
         * offset + 35.
         */
        public final static Property FixedTextEnable = new Property(34, boolean.class, "fixedTextEnable", false, "FIXED_TEXT_ENABLE");
    }

}
