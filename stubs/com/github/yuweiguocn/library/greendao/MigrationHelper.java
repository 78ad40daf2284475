/*
 * Replacement for the greenDAO migration helper of the outside library
 * com.github.yuweiguocn:GreenDaoUpgradeHelper, which no registry serves. Written from its one
 * caller, MySQLiteOpenHelper.onUpgrade: each listed DAO's table is rebuilt with the DAO's
 * current columns and keeps its rows.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MigrationHelper {

    private MigrationHelper() {
    }

    /**
     * For each DAO: an existing table is renamed aside, the table is created with the DAO's
     * createTable, and the rows are copied back. Columns in both keep their values; a new column
     * gets NULL, or 0 when it is NOT NULL; a dropped column is left behind. A missing table is
     * created empty.
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            Map<String, Boolean> oldColumns = columns(db, table);
            String temp = table + "_MIGRATION_TEMP";
            if (!oldColumns.isEmpty()) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            try {
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(daoClass.getName() + ".createTable", e);
            }
            if (oldColumns.isEmpty()) {
                continue;
            }
            StringBuilder names = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (Map.Entry<String, Boolean> column : columns(db, table).entrySet()) {
                boolean kept = oldColumns.containsKey(column.getKey());
                if (!kept && !column.getValue()) {
                    continue;
                }
                String name = "\"" + column.getKey() + "\"";
                names.append(names.length() == 0 ? "" : ",").append(name);
                values.append(values.length() == 0 ? "" : ",").append(kept ? name : "0");
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + values + " FROM \"" + temp + "\"");
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    /** Column name to NOT NULL, in table order; empty when the table does not exist. */
    private static Map<String, Boolean> columns(Database db, String table) {
        Map<String, Boolean> columns = new LinkedHashMap<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0);
            }
        }
        return columns;
    }
}
