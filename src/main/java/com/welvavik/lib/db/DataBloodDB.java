/*
 * SQLiteOpenHelper for a key-value store split across three tables, one per value kind, each keyed
 * by the pair (DATA_TYPE, DATA_KEY). Every write goes through setValue, which fills in the key
 * columns and replaces any existing row, so setting a key twice keeps only the last value. Reads
 * open a cursor on the single DATA_VALUE column and close it in finally. setData and getData store
 * objects as Gson JSON bytes in the BLOB table, sharing keys with setBinValue and getBinValue. The
 * database context comes from DBSettings at construction.
 */
package com.welvavik.lib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

/**
 * Key-value store on SQLite: every value lives under a data type and a key, in one table for
 * each kind of value (bytes, integers, strings). Objects are kept as their Gson JSON bytes.
 */
public class DataBloodDB extends SQLiteOpenHelper {
    /**
     * onCreate pairs TABLES and VALUE_TYPES by index, so both arrays must keep the same order and
     * length.
     */
    private static final String[] TABLES = {"DATA_BIN_VALUE", "DATA_INT_VALUE", "DATA_STR_VALUE"};
    private static final String[] VALUE_TYPES = {"BLOB", "INTEGER", "TEXT"};
    private static final String WHERE = "DATA_TYPE = ? AND DATA_KEY = ?";

    public DataBloodDB(String name) {
        // Schema version 1. onUpgrade is empty, so raising the version would leave the existing
        // tables as they are.
        super(DBSettings.getDBConfig().getAppContext(), name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (int i = 0; i < TABLES.length; i++) {
            db.execSQL("CREATE TABLE " + TABLES[i] + " (DATA_TYPE TEXT NOT NULL, DATA_KEY TEXT NOT NULL, DATA_VALUE "
                    + VALUE_TYPES[i] + ", PRIMARY KEY (DATA_TYPE, DATA_KEY))");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void setValue(String table, String dataType, String key, ContentValues values) {
        values.put("DATA_TYPE", dataType);
        values.put("DATA_KEY", key);
        // CONFLICT_REPLACE deletes any row with the same (DATA_TYPE, DATA_KEY) primary key before
        // inserting, so every set works as an upsert.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private Cursor query(String table, String dataType, String key) {
        // The composite primary key allows at most one matching row, so callers read only the
        // first.
        return getReadableDatabase().query(table, new String[]{"DATA_VALUE"}, WHERE,
                new String[]{dataType, key}, null, null, null);
    }

    private void removeItem(String table, String dataType, String key) {
        getWritableDatabase().delete(table, WHERE, new String[]{dataType, key});
    }

    public void setBinValue(String dataType, String key, byte[] value) {
        ContentValues values = new ContentValues();
        values.put("DATA_VALUE", value);
        setValue("DATA_BIN_VALUE", dataType, key, values);
    }

    public byte[] getBinValue(String dataType, String key) {
        Cursor cursor = query("DATA_BIN_VALUE", dataType, key);
        try {
            // Returns null for an absent key. A stored null blob also reads back as null, so the
            // two cases cannot be told apart.
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void removeBinItem(String dataType, String key) {
        removeItem("DATA_BIN_VALUE", dataType, key);
    }

    public void setIntValue(String dataType, String key, long value) {
        ContentValues values = new ContentValues();
        values.put("DATA_VALUE", value);
        setValue("DATA_INT_VALUE", dataType, key, values);
    }

    /** 0 when nothing is stored. */
    public int getIntValue(String dataType, String key) {
        Cursor cursor = query("DATA_INT_VALUE", dataType, key);
        try {
            // An absent key gives 0, which looks the same as a stored 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void setStrValue(String dataType, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("DATA_VALUE", value);
        setValue("DATA_STR_VALUE", dataType, key, values);
    }

    public String getStrValue(String dataType, String key) {
        Cursor cursor = query("DATA_STR_VALUE", dataType, key);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void removeStrItem(String dataType, String key) {
        removeItem("DATA_STR_VALUE", dataType, key);
    }

    /** Stores the object as its JSON bytes, which getBinValue returns too. */
    public void setData(String dataType, String key, Object data) {
        // Serialises with String.getBytes in the default charset, and getData decodes with new
        // String(value) in that same charset. For example, an object with a = 1 is stored as the
        // bytes of {"a":1}.
        setBinValue(dataType, key, new Gson().toJson(data).getBytes());
    }

    public <T> T getData(String dataType, String key, Class<T> classOfT) {
        byte[] value = getBinValue(dataType, key);
        // A missing key gives null. Stored bytes that are not valid JSON for classOfT make Gson
        // throw.
        return value == null ? null : new Gson().fromJson(new String(value), classOfT);
    }

    /** Removes every value of this data type, of each kind. */
    public void cleanAllDataWithDataType(String dataType) {
        // Deletes from all three tables, so a data type's binary, integer and string values are
        // all removed together.
        for (String table : TABLES) {
            getWritableDatabase().delete(table, "DATA_TYPE = ?", new String[]{dataType});
        }
    }

    public void truncateTable(String table) {
        // Deletes every row but keeps the table's schema. table is meant to be one of the names in
        // TABLES.
        getWritableDatabase().delete(table, null, null);
    }

    public void compressDB() {
        // VACUUM rebuilds the database file to reclaim space left by deleted rows, and SQLite
        // refuses to run it inside a transaction.
        getWritableDatabase().execSQL("VACUUM");
    }
}
