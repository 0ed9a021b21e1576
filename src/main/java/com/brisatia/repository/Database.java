/*
 * Backs the repositories: get() opens the writable database through one helper kept per
 * application context, and the other methods read and write rows through it. insert() writes the
 * caller's columns next to the record's JSON, query() and exists() select rows with SQL selections
 * and "?" args, and updateField() edits the JSON alone. A column that a query selects by is not
 * changed by updateField(), so it needs its own update, as BookmarkRepository.removeById does.
 */
package com.brisatia.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brisatia.core.ApplicationCore;
import com.brisatia.systemservice.SystemService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * The app's local database, created on first use. Each table keeps its records as JSON (the
 * system services' form) in column "json", next to the columns that its queries select and sort
 * by; a record read back carries its row id as its id.
 */
final class Database extends SQLiteOpenHelper {
    static final String NAME = "brisatia.db";
    /**
     * SQLiteOpenHelper calls onUpgrade when this number is higher than the version stored in the
     * database file.
     */
    static final int VERSION = 1;

    private static Database sInstance;

    final Context mContext;

    private Database(Context context) {
        super(context, NAME, null, VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmark (id INTEGER PRIMARY KEY AUTOINCREMENT, catalog_id INTEGER, removed INTEGER, bookmarked_at INTEGER, json TEXT)");
        db.execSQL("CREATE TABLE event (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, uploaded INTEGER, json TEXT)");
        db.execSQL("CREATE TABLE my_product (id INTEGER PRIMARY KEY AUTOINCREMENT, catalog_id INTEGER, list_id INTEGER, json TEXT)");
        // With catalog_id UNIQUE, an insert with CONFLICT_REPLACE drops the product's earlier
        // pause, so each product keeps one row; the new row gets a new id because insert never
        // sets id.
        db.execSQL("CREATE TABLE pause (id INTEGER PRIMARY KEY AUTOINCREMENT, catalog_id INTEGER UNIQUE, json TEXT)");
        db.execSQL("CREATE TABLE news_channel (id INTEGER PRIMARY KEY AUTOINCREMENT, news_channel_id INTEGER UNIQUE, weight INTEGER, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The database of the running application. */
    static synchronized SQLiteDatabase get() {
        Context context = ApplicationCore.shared().getContext();
        // The helper is rebuilt when ApplicationCore gives a different context from the one it was
        // built with.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new Database(context);
        }
        // The first call creates the file and runs onCreate.
        return sInstance.getWritableDatabase();
    }

    /** Inserts the record, or replaces the row that has the same unique column; gives its row id. */
    static long insert(String table, ContentValues columns, Object record) {
        JsonObject json = SystemService.GSON.toJsonTree(record).getAsJsonObject();
        // The row id is the record's id, so a stored id is dropped. For example, a bookmark
        // inserted with id 0 that lands in row 7 reads back with id 7.
        json.remove("id");
        columns.put("json", json.toString());
        // Returns the new row id, or -1 when SQLite rejects the row.
        return get().insertWithOnConflict(table, null, columns, SQLiteDatabase.CONFLICT_REPLACE);
    }

    static <T> ArrayList<T> query(Class<T> type, String table, String selection, String[] args, String orderBy) {
        ArrayList<T> records = new ArrayList<>();
        // Only id (index 0) and json (index 1) are read; the other columns exist for selection and
        // order.
        try (Cursor cursor = get().query(table, new String[]{"id", "json"}, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                JsonObject json = JsonParser.parseString(cursor.getString(1)).getAsJsonObject();
                // addProperty overwrites any id key, so the row id always wins.
                json.addProperty("id", cursor.getLong(0));
                records.add(SystemService.GSON.fromJson(json, type));
            }
        }
        return records;
    }

    static boolean exists(String table, String selection, String[] args) {
        // The "1" limit stops at the first match, because only whether a row exists matters.
        try (Cursor cursor = get().query(table, new String[]{"id"}, selection, args, null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }

    /** Sets one field of the JSON of each selected row. */
    static void updateField(String table, String selection, String[] args, String field, boolean value) {
        SQLiteDatabase db = get();
        // Without setTransactionSuccessful, as when a row's JSON fails to parse, endTransaction
        // rolls back every rewrite already made.
        db.beginTransaction();
        try (Cursor cursor = db.query(table, new String[]{"id", "json"}, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                JsonObject json = JsonParser.parseString(cursor.getString(1)).getAsJsonObject();
                json.addProperty(field, value);
                ContentValues values = new ContentValues();
                values.put("json", json.toString());
                db.update(table, values, "id = ?", new String[]{String.valueOf(cursor.getLong(0))});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
