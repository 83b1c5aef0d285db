package com.talrodor.changshaanpei.database;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库升级: moves the tables of the given DAOs to the new schema and keeps their rows. Each
 * existing table is copied to "NAME_TEMP", all tables are dropped and created anew through the
 * listener, and then the rows are copied back for the columns both versions have. A new NOT NULL
 * column without a default gets 0 (numeric) or "" (text) in the copied rows.
 */
public final class MigrationHelper {

    /**
     * Appended to a table name to name its saved copy, e.g. ORDER_SUB_ENTITY_TEMP.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    /**
     * Supplied by the caller to drop and create the whole schema; migrate calls onDropAllTables
     * with true and then onCreateAllTables with false.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name from the DAO class's TABLENAME constant.
            String table = new DaoConfig(db, daoClass).tablename;
            if (tableExists(db, table)) {
                // Any copy left from an earlier run is dropped first, so the CREATE TABLE AS below
                // cannot fail on an existing name.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
                // CREATE TABLE AS SELECT copies columns and rows but not the primary key, NOT NULL
                // or index constraints, so the copy serves only as a source for restore.
                db.execSQL("CREATE TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        // false works here because the drop just before removed the tables, so each CREATE starts
        // on a clean schema.
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            restore(db, table);
        }
    }

    private static void restore(Database db, String table) {
        String temp = table + TEMP_SUFFIX;
        Map<String, String[]> oldColumns = columns(db, temp);
        StringBuilder names = new StringBuilder();
        StringBuilder values = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Map.Entry<String, String[]> column : columns(db, table).entrySet()) {
            String name = column.getKey();
            // The type is upper-cased so the INT and REAL test below ignores case.
            String type = column.getValue()[0].toUpperCase();
            boolean notNull = "1".equals(column.getValue()[1]);
            boolean hasDefault = column.getValue()[2] != null;
            String value;
            // Example: if the saved copy of ORDER_SUB_ENTITY lacks "position", which is INTEGER
            // NOT NULL with no default, the value becomes "?" bound to 0, so every copied row gets
            // position 0. A new TEXT NOT NULL column would get "" instead.
            if (oldColumns.containsKey(name)) {
                value = "\"" + name + "\"";
            } else if (notNull && !hasDefault) {
                value = "?";
                args.add(type.contains("INT") || type.contains("REAL") ? (Object) 0 : "");
            } else {
                // A new column that allows NULL or has a default is left out of the INSERT, so
                // SQLite fills in NULL or the default. Columns that exist only in the old table
                // are never listed, so their data is lost.
                continue;
            }
            if (names.length() > 0) {
                names.append(',');
                values.append(',');
            }
            names.append('"').append(name).append('"');
            values.append(value);
        }
        // If no column qualifies, no INSERT runs and the recreated table stays empty.
        if (names.length() > 0) {
            // args holds one value per "?", in the order the placeholders appear in values.
            db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + values + " FROM \"" + temp + "\"",
                    args.toArray());
        }
        // The saved copy is dropped once its rows are back.
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            // COUNT(*) returns one row; moveToFirst still guards against an empty cursor.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Column name → {type, notnull, default value} from PRAGMA table_info, in column order. */
    private static Map<String, String[]> columns(Database db, String table) {
        Map<String, String[]> result = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                // notnull comes back as "0" or "1", and dflt_value is null when the column has no
                // default; restore relies on both forms.
                result.put(cursor.getString(cursor.getColumnIndex("name")), new String[]{
                        cursor.getString(cursor.getColumnIndex("type")),
                        cursor.getString(cursor.getColumnIndex("notnull")),
                        cursor.getString(cursor.getColumnIndex("dflt_value"))});
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
