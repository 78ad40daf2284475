/*
 * Maps BxScreen objects to and from rows of one SQLite table through greenDAO's AbstractDao base
 * class. The Properties ordinals, the column order in createTable, the bind indexes in both
 * bindValues overloads and the cursor offsets in readEntity all describe the same 40 columns in
 * the same order. Writes go entity to bindValues to statement. Reads go cursor to readEntity to
 * entity, and inserts finish with updateKeyAfterInsert copying the new row id back into the
 * object. Nullable fields become nullable columns. Primitive int and boolean fields become NOT
 * NULL INTEGER columns, with booleans stored as 1 or 0.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_SCREEN".
*/
public class BxScreenDao extends AbstractDao<BxScreen, Long> {

    /**
     * Table name without quotes. The SQL strings below write it with double quotes, so they must
     * be changed along with this constant.
     */
    public static final String TABLENAME = "BX_SCREEN";

    /**
     * Properties of entity BxScreen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in a full row, so readEntity reads
         * column offset + ordinal and bindValues binds slot ordinal + 1. Only Id is flagged as the
         * key, and it maps to the "_id" column rather than to "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ScreenName = new Property(1, String.class, "screenName", false, "SCREEN_NAME");
        public final static Property CardType = new Property(2, String.class, "cardType", false, "CARD_TYPE");
        /**
         * Declared with the primitive int.class, matching the INTEGER NOT NULL column in
         * createTable and the unconditional bindLong and getInt calls below.
         */
        public final static Property ScreenWidth = new Property(3, int.class, "screenWidth", false, "SCREEN_WIDTH");
        public final static Property ScreenHeight = new Property(4, int.class, "screenHeight", false, "SCREEN_HEIGHT");
        /**
         * Declared with the primitive boolean.class. The column holds 1 for true and 0 for false,
         * as bindValues writes it and readEntity reads it back.
         */
        public final static Property IsOnline = new Property(5, boolean.class, "isOnline", false, "IS_ONLINE");
        public final static Property IsRelated = new Property(6, boolean.class, "isRelated", false, "IS_RELATED");
        public final static Property BarcodeID = new Property(7, String.class, "barcodeID", false, "BARCODE_ID");
        public final static Property ControllerId = new Property(8, String.class, "controllerId", false, "CONTROLLER_ID");
        public final static Property ColorMode = new Property(9, int.class, "colorMode", false, "COLOR_MODE");
        public final static Property Angle = new Property(10, String.class, "angle", false, "ANGLE");
        public final static Property FirmwareVersion = new Property(11, String.class, "firmwareVersion", false, "FIRMWARE_VERSION");
        public final static Property IpAddr = new Property(12, String.class, "ipAddr", false, "IP_ADDR");
        public final static Property LocalPath = new Property(13, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property FilePath = new Property(14, String.class, "filePath", false, "FILE_PATH");
        public final static Property Checked = new Property(15, boolean.class, "checked", false, "CHECKED");
        /**
         * Fields 16 to 27 form four groups of checked, time and value for indexes 0 to 3. Fields
         * 28 to 39 form four groups of checked, on time and off time for indexes 0 to 3. Each
         * group takes three consecutive ordinals, so adding a field in the middle shifts every
         * later ordinal, bind index and cursor offset.
         */
        public final static Property BrightChecked0 = new Property(16, boolean.class, "brightChecked0", false, "BRIGHT_CHECKED0");
        public final static Property BrightTime0 = new Property(17, String.class, "brightTime0", false, "BRIGHT_TIME0");
        public final static Property BrightValue0 = new Property(18, String.class, "brightValue0", false, "BRIGHT_VALUE0");
        public final static Property BrightChecked1 = new Property(19, boolean.class, "brightChecked1", false, "BRIGHT_CHECKED1");
        public final static Property BrightTime1 = new Property(20, String.class, "brightTime1", false, "BRIGHT_TIME1");
        public final static Property BrightValue1 = new Property(21, String.class, "brightValue1", false, "BRIGHT_VALUE1");
        public final static Property BrightChecked2 = new Property(22, boolean.class, "brightChecked2", false, "BRIGHT_CHECKED2");
        public final static Property BrightTime2 = new Property(23, String.class, "brightTime2", false, "BRIGHT_TIME2");
        public final static Property BrightValue2 = new Property(24, String.class, "brightValue2", false, "BRIGHT_VALUE2");
        public final static Property BrightChecked3 = new Property(25, boolean.class, "brightChecked3", false, "BRIGHT_CHECKED3");
        public final static Property BrightTime3 = new Property(26, String.class, "brightTime3", false, "BRIGHT_TIME3");
        public final static Property BrightValue3 = new Property(27, String.class, "brightValue3", false, "BRIGHT_VALUE3");
        public final static Property SwitchChecked0 = new Property(28, boolean.class, "switchChecked0", false, "SWITCH_CHECKED0");
        public final static Property SwitchOnTime0 = new Property(29, String.class, "switchOnTime0", false, "SWITCH_ON_TIME0");
        public final static Property SwitchOffTime0 = new Property(30, String.class, "switchOffTime0", false, "SWITCH_OFF_TIME0");
        public final static Property SwitchChecked1 = new Property(31, boolean.class, "switchChecked1", false, "SWITCH_CHECKED1");
        public final static Property SwitchOnTime1 = new Property(32, String.class, "switchOnTime1", false, "SWITCH_ON_TIME1");
        public final static Property SwitchOffTime1 = new Property(33, String.class, "switchOffTime1", false, "SWITCH_OFF_TIME1");
        public final static Property SwitchChecked2 = new Property(34, boolean.class, "switchChecked2", false, "SWITCH_CHECKED2");
        public final static Property SwitchOnTime2 = new Property(35, String.class, "switchOnTime2", false, "SWITCH_ON_TIME2");
        public final static Property SwitchOffTime2 = new Property(36, String.class, "switchOffTime2", false, "SWITCH_OFF_TIME2");
        public final static Property SwitchChecked3 = new Property(37, boolean.class, "switchChecked3", false, "SWITCH_CHECKED3");
        public final static Property SwitchOnTime3 = new Property(38, String.class, "switchOnTime3", false, "SWITCH_ON_TIME3");
        public final static Property SwitchOffTime3 = new Property(39, String.class, "switchOffTime3", false, "SWITCH_OFF_TIME3");
    }


    /**
     * Builds the DAO from a config alone, with no session passed to the base class.
     */
    public BxScreenDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession, which the base class keeps alongside the config.
     */
    public BxScreenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses an optional clause. For example, ifNotExists = true produces "CREATE TABLE IF
        // NOT EXISTS \"BX_SCREEN\" (", which does nothing when the table already exists. With
        // false, creating an existing table fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, 0 to 39, to match Properties. The INTEGER PRIMARY
        // KEY AUTOINCREMENT column lets SQLite choose the id whenever a NULL is inserted into it.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_SCREEN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCREEN_NAME\" TEXT," + // 1: screenName
                "\"CARD_TYPE\" TEXT," + // 2: cardType
                "\"SCREEN_WIDTH\" INTEGER NOT NULL ," + // 3: screenWidth
                "\"SCREEN_HEIGHT\" INTEGER NOT NULL ," + // 4: screenHeight
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 5: isOnline
                "\"IS_RELATED\" INTEGER NOT NULL ," + // 6: isRelated
                "\"BARCODE_ID\" TEXT," + // 7: barcodeID
                "\"CONTROLLER_ID\" TEXT," + // 8: controllerId
                "\"COLOR_MODE\" INTEGER NOT NULL ," + // 9: colorMode
                "\"ANGLE\" TEXT," + // 10: angle
                "\"FIRMWARE_VERSION\" TEXT," + // 11: firmwareVersion
                "\"IP_ADDR\" TEXT," + // 12: ipAddr
                "\"LOCAL_PATH\" TEXT," + // 13: localPath
                "\"FILE_PATH\" TEXT," + // 14: filePath
                "\"CHECKED\" INTEGER NOT NULL ," + // 15: checked
                "\"BRIGHT_CHECKED0\" INTEGER NOT NULL ," + // 16: brightChecked0
                "\"BRIGHT_TIME0\" TEXT," + // 17: brightTime0
                "\"BRIGHT_VALUE0\" TEXT," + // 18: brightValue0
                "\"BRIGHT_CHECKED1\" INTEGER NOT NULL ," + // 19: brightChecked1
                "\"BRIGHT_TIME1\" TEXT," + // 20: brightTime1
                "\"BRIGHT_VALUE1\" TEXT," + // 21: brightValue1
                "\"BRIGHT_CHECKED2\" INTEGER NOT NULL ," + // 22: brightChecked2
                "\"BRIGHT_TIME2\" TEXT," + // 23: brightTime2
                "\"BRIGHT_VALUE2\" TEXT," + // 24: brightValue2
                "\"BRIGHT_CHECKED3\" INTEGER NOT NULL ," + // 25: brightChecked3
                "\"BRIGHT_TIME3\" TEXT," + // 26: brightTime3
                "\"BRIGHT_VALUE3\" TEXT," + // 27: brightValue3
                "\"SWITCH_CHECKED0\" INTEGER NOT NULL ," + // 28: switchChecked0
                "\"SWITCH_ON_TIME0\" TEXT," + // 29: switchOnTime0
                "\"SWITCH_OFF_TIME0\" TEXT," + // 30: switchOffTime0
                "\"SWITCH_CHECKED1\" INTEGER NOT NULL ," + // 31: switchChecked1
                "\"SWITCH_ON_TIME1\" TEXT," + // 32: switchOnTime1
                "\"SWITCH_OFF_TIME1\" TEXT," + // 33: switchOffTime1
                "\"SWITCH_CHECKED2\" INTEGER NOT NULL ," + // 34: switchChecked2
                "\"SWITCH_ON_TIME2\" TEXT," + // 35: switchOnTime2
                "\"SWITCH_OFF_TIME2\" TEXT," + // 36: switchOffTime2
                "\"SWITCH_CHECKED3\" INTEGER NOT NULL ," + // 37: switchChecked3
                "\"SWITCH_ON_TIME3\" TEXT," + // 38: switchOnTime3
                "\"SWITCH_OFF_TIME3\" TEXT);"); // 39: switchOffTime3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = true the statement is DROP TABLE IF EXISTS "BX_SCREEN", which does
        // nothing when the table is absent. With false, dropping a missing table makes execSQL
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_SCREEN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared INSERT or UPDATE statement through greenDAO's Database abstraction. The
     * statement's parameter slots are 1-based, so Property ordinal n goes into slot n + 1. This
     * overload and the SQLiteStatement overload below must stay identical in order and null
     * handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxScreen entity) {
        // Resets every slot to NULL first. A prepared statement can be run for more than one
        // entity, and a null field below is simply skipped. Without this reset, that skipped slot
        // would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, so SQLite assigns the next AUTOINCREMENT value on
        // insert. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Nullable String fields are bound only when non-null. Otherwise the slot stays NULL from
        // clearBindings, matching the TEXT columns that allow NULL.
        String screenName = entity.getScreenName();
        if (screenName != null) {
            stmt.bindString(2, screenName);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(3, cardType);
        }
        // Primitive int fields cannot be null, so they are bound unconditionally, widened to long
        // for bindLong.
        stmt.bindLong(4, entity.getScreenWidth());
        stmt.bindLong(5, entity.getScreenHeight());
        // Booleans are stored as 1L for true and 0L for false. readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(6, entity.getIsOnline() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsRelated() ? 1L: 0L);
 
        String barcodeID = entity.getBarcodeID();
        if (barcodeID != null) {
            stmt.bindString(8, barcodeID);
        }
 
        String controllerId = entity.getControllerId();
        if (controllerId != null) {
            stmt.bindString(9, controllerId);
        }
        stmt.bindLong(10, entity.getColorMode());
 
        String angle = entity.getAngle();
        if (angle != null) {
            stmt.bindString(11, angle);
        }
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(12, firmwareVersion);
        }
 
        String ipAddr = entity.getIpAddr();
        if (ipAddr != null) {
            stmt.bindString(13, ipAddr);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(14, localPath);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(15, filePath);
        }
        // The slot is ordinal + 1, so slot 16 holds "CHECKED", which is ordinal 15. Checking this
        // one pair is a quick way to confirm that every later index is still aligned.
        stmt.bindLong(16, entity.getChecked() ? 1L: 0L);
        stmt.bindLong(17, entity.getBrightChecked0() ? 1L: 0L);
 
        String brightTime0 = entity.getBrightTime0();
        if (brightTime0 != null) {
            stmt.bindString(18, brightTime0);
        }
 
        String brightValue0 = entity.getBrightValue0();
        if (brightValue0 != null) {
            stmt.bindString(19, brightValue0);
        }
        stmt.bindLong(20, entity.getBrightChecked1() ? 1L: 0L);
 
        String brightTime1 = entity.getBrightTime1();
        if (brightTime1 != null) {
            stmt.bindString(21, brightTime1);
        }
 
        String brightValue1 = entity.getBrightValue1();
        if (brightValue1 != null) {
            stmt.bindString(22, brightValue1);
        }
        stmt.bindLong(23, entity.getBrightChecked2() ? 1L: 0L);
 
        String brightTime2 = entity.getBrightTime2();
        if (brightTime2 != null) {
            stmt.bindString(24, brightTime2);
        }
 
        String brightValue2 = entity.getBrightValue2();
        if (brightValue2 != null) {
            stmt.bindString(25, brightValue2);
        }
        stmt.bindLong(26, entity.getBrightChecked3() ? 1L: 0L);
 
        String brightTime3 = entity.getBrightTime3();
        if (brightTime3 != null) {
            stmt.bindString(27, brightTime3);
        }
 
        String brightValue3 = entity.getBrightValue3();
        if (brightValue3 != null) {
            stmt.bindString(28, brightValue3);
        }
        // The switch groups start at slot 29, which is ordinal 28, right after the last brightness
        // value in slot 28. The repeating pattern here is one boolean slot followed by two String
        // slots.
        stmt.bindLong(29, entity.getSwitchChecked0() ? 1L: 0L);
 
        String switchOnTime0 = entity.getSwitchOnTime0();
        if (switchOnTime0 != null) {
            stmt.bindString(30, switchOnTime0);
        }
 
        String switchOffTime0 = entity.getSwitchOffTime0();
        if (switchOffTime0 != null) {
            stmt.bindString(31, switchOffTime0);
        }
        stmt.bindLong(32, entity.getSwitchChecked1() ? 1L: 0L);
 
        String switchOnTime1 = entity.getSwitchOnTime1();
        if (switchOnTime1 != null) {
            stmt.bindString(33, switchOnTime1);
        }
 
        String switchOffTime1 = entity.getSwitchOffTime1();
        if (switchOffTime1 != null) {
            stmt.bindString(34, switchOffTime1);
        }
        stmt.bindLong(35, entity.getSwitchChecked2() ? 1L: 0L);
 
        String switchOnTime2 = entity.getSwitchOnTime2();
        if (switchOnTime2 != null) {
            stmt.bindString(36, switchOnTime2);
        }
 
        String switchOffTime2 = entity.getSwitchOffTime2();
        if (switchOffTime2 != null) {
            stmt.bindString(37, switchOffTime2);
        }
        stmt.bindLong(38, entity.getSwitchChecked3() ? 1L: 0L);
 
        String switchOnTime3 = entity.getSwitchOnTime3();
        if (switchOnTime3 != null) {
            stmt.bindString(39, switchOnTime3);
        }
 
        String switchOffTime3 = entity.getSwitchOffTime3();
        if (switchOffTime3 != null) {
            // Slot 40 is the highest. It matches the last column, ordinal 39, so the statement
            // this method fills has 40 parameters.
            stmt.bindString(40, switchOffTime3);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but written against Android's
     * SQLiteStatement directly. Any change to slots or null handling has to be made in both
     * methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxScreen entity) {
        // Cleared for the same reason as in the other overload: skipped null Strings must end up
        // as NULL, not as a value left over from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String screenName = entity.getScreenName();
        if (screenName != null) {
            stmt.bindString(2, screenName);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(3, cardType);
        }
        stmt.bindLong(4, entity.getScreenWidth());
        stmt.bindLong(5, entity.getScreenHeight());
        stmt.bindLong(6, entity.getIsOnline() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsRelated() ? 1L: 0L);
 
        String barcodeID = entity.getBarcodeID();
        if (barcodeID != null) {
            stmt.bindString(8, barcodeID);
        }
 
        String controllerId = entity.getControllerId();
        if (controllerId != null) {
            stmt.bindString(9, controllerId);
        }
        stmt.bindLong(10, entity.getColorMode());
 
        String angle = entity.getAngle();
        if (angle != null) {
            stmt.bindString(11, angle);
        }
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(12, firmwareVersion);
        }
 
        String ipAddr = entity.getIpAddr();
        if (ipAddr != null) {
            stmt.bindString(13, ipAddr);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(14, localPath);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(15, filePath);
        }
        stmt.bindLong(16, entity.getChecked() ? 1L: 0L);
        stmt.bindLong(17, entity.getBrightChecked0() ? 1L: 0L);
 
        String brightTime0 = entity.getBrightTime0();
        if (brightTime0 != null) {
            stmt.bindString(18, brightTime0);
        }
 
        String brightValue0 = entity.getBrightValue0();
        if (brightValue0 != null) {
            stmt.bindString(19, brightValue0);
        }
        stmt.bindLong(20, entity.getBrightChecked1() ? 1L: 0L);
 
        String brightTime1 = entity.getBrightTime1();
        if (brightTime1 != null) {
            stmt.bindString(21, brightTime1);
        }
 
        String brightValue1 = entity.getBrightValue1();
        if (brightValue1 != null) {
            stmt.bindString(22, brightValue1);
        }
        stmt.bindLong(23, entity.getBrightChecked2() ? 1L: 0L);
 
        String brightTime2 = entity.getBrightTime2();
        if (brightTime2 != null) {
            stmt.bindString(24, brightTime2);
        }
 
        String brightValue2 = entity.getBrightValue2();
        if (brightValue2 != null) {
            stmt.bindString(25, brightValue2);
        }
        stmt.bindLong(26, entity.getBrightChecked3() ? 1L: 0L);
 
        String brightTime3 = entity.getBrightTime3();
        if (brightTime3 != null) {
            stmt.bindString(27, brightTime3);
        }
 
        String brightValue3 = entity.getBrightValue3();
        if (brightValue3 != null) {
            stmt.bindString(28, brightValue3);
        }
        stmt.bindLong(29, entity.getSwitchChecked0() ? 1L: 0L);
 
        String switchOnTime0 = entity.getSwitchOnTime0();
        if (switchOnTime0 != null) {
            stmt.bindString(30, switchOnTime0);
        }
 
        String switchOffTime0 = entity.getSwitchOffTime0();
        if (switchOffTime0 != null) {
            stmt.bindString(31, switchOffTime0);
        }
        stmt.bindLong(32, entity.getSwitchChecked1() ? 1L: 0L);
 
        String switchOnTime1 = entity.getSwitchOnTime1();
        if (switchOnTime1 != null) {
            stmt.bindString(33, switchOnTime1);
        }
 
        String switchOffTime1 = entity.getSwitchOffTime1();
        if (switchOffTime1 != null) {
            stmt.bindString(34, switchOffTime1);
        }
        stmt.bindLong(35, entity.getSwitchChecked2() ? 1L: 0L);
 
        String switchOnTime2 = entity.getSwitchOnTime2();
        if (switchOnTime2 != null) {
            stmt.bindString(36, switchOnTime2);
        }
 
        String switchOffTime2 = entity.getSwitchOffTime2();
        if (switchOffTime2 != null) {
            stmt.bindString(37, switchOffTime2);
        }
        stmt.bindLong(38, entity.getSwitchChecked3() ? 1L: 0L);
 
        String switchOnTime3 = entity.getSwitchOnTime3();
        if (switchOnTime3 != null) {
            stmt.bindString(39, switchOnTime3);
        }
 
        // The last nullable slot. When switchOffTime3 is null, slot 40 stays NULL from
        // clearBindings.
        String switchOffTime3 = entity.getSwitchOffTime3();
        if (switchOffTime3 != null) {
            stmt.bindString(40, switchOffTime3);
        }
    }

    /**
     * Reads only the primary key, which sits at column offset + 0 of the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null Long rather than 0, because getLong would otherwise return 0 for
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxScreen readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row that starts at column offset. For a plain table query
        // offset is 0. When the entity's columns follow other columns in the cursor, offset skips
        // those: with offset 5, screenName is read from column 6. Arguments are passed in ordinal
        // order, so they must line up with BxScreen's constructor parameters.
        BxScreen entity = new BxScreen(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // screenName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cardType
            cursor.getInt(offset + 3), // screenWidth
            cursor.getInt(offset + 4), // screenHeight
            cursor.getShort(offset + 5) != 0, // isOnline
            cursor.getShort(offset + 6) != 0, // isRelated
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // barcodeID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // controllerId
            cursor.getInt(offset + 9), // colorMode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // angle
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // firmwareVersion
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ipAddr
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // localPath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // filePath
            cursor.getShort(offset + 15) != 0, // checked
            cursor.getShort(offset + 16) != 0, // brightChecked0
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // brightTime0
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // brightValue0
            cursor.getShort(offset + 19) != 0, // brightChecked1
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // brightTime1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // brightValue1
            cursor.getShort(offset + 22) != 0, // brightChecked2
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // brightTime2
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // brightValue2
            cursor.getShort(offset + 25) != 0, // brightChecked3
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // brightTime3
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // brightValue3
            cursor.getShort(offset + 28) != 0, // switchChecked0
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // switchOnTime0
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // switchOffTime0
            cursor.getShort(offset + 31) != 0, // switchChecked1
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // switchOnTime1
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // switchOffTime1
            cursor.getShort(offset + 34) != 0, // switchChecked2
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // switchOnTime2
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // switchOffTime2
            cursor.getShort(offset + 37) != 0, // switchChecked3
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // switchOnTime3
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39) // switchOffTime3
        );
        // Returns a fresh object on each call. The overload below fills an existing object
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxScreen entity, int offset) {
        // Sets the id too, so an entity refreshed from another row takes on that row's key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScreenName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCardType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScreenWidth(cursor.getInt(offset + 3));
        entity.setScreenHeight(cursor.getInt(offset + 4));
        entity.setIsOnline(cursor.getShort(offset + 5) != 0);
        entity.setIsRelated(cursor.getShort(offset + 6) != 0);
        entity.setBarcodeID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setControllerId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setColorMode(cursor.getInt(offset + 9));
        entity.setAngle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFirmwareVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIpAddr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLocalPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFilePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Booleans follow the same rule as above: nonzero means true.
        entity.setChecked(cursor.getShort(offset + 15) != 0);
        entity.setBrightChecked0(cursor.getShort(offset + 16) != 0);
        entity.setBrightTime0(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBrightValue0(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBrightChecked1(cursor.getShort(offset + 19) != 0);
        entity.setBrightTime1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBrightValue1(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBrightChecked2(cursor.getShort(offset + 22) != 0);
        entity.setBrightTime2(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBrightValue2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBrightChecked3(cursor.getShort(offset + 25) != 0);
        entity.setBrightTime3(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBrightValue3(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSwitchChecked0(cursor.getShort(offset + 28) != 0);
        entity.setSwitchOnTime0(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSwitchOffTime0(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSwitchChecked1(cursor.getShort(offset + 31) != 0);
        entity.setSwitchOnTime1(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSwitchOffTime1(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSwitchChecked2(cursor.getShort(offset + 34) != 0);
        entity.setSwitchOnTime2(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSwitchOffTime2(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSwitchChecked3(cursor.getShort(offset + 37) != 0);
        entity.setSwitchOnTime3(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // The last column, ordinal 39. The readers, binders and createTable all end at this field.
        entity.setSwitchOffTime3(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxScreen entity, long rowId) {
        // Stores the generated key on the entity, so later updates or deletes of the same object
        // can find its row. For example, an entity inserted with a null id into an empty table
        // gets the id 1 here.
        entity.setId(rowId);
        // Returns the same value boxed as a Long, the DAO's key type.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxScreen entity) {
        // A null entity gives a null key instead of a method call on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxScreen entity) {
        // True only when the entity holds a non-null id. The entity is dereferenced with no null
        // check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base class that entities of this type can be updated through this
        // DAO.
        return true;
    }
    
}
