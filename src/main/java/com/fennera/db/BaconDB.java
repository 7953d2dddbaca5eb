/*
 * Records installed shortcut icons in a SQLite table keyed by site URL. The helper creates the
 * table on first open, and each insertInstallIcon call opens a writable connection and closes it
 * again.
 */
package com.fennera.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The bacon sites whose shortcut icon was installed (or could not be drawn), one row per URL. */
public class BaconDB extends SQLiteOpenHelper {
    public BaconDB(Context context) {
        super(context, "fennera_bacon.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE install_icon (site_url TEXT PRIMARY KEY, site_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertInstallIcon(String siteName, String siteUrl) {
        ContentValues values = new ContentValues();
        values.put("site_url", siteUrl);
        values.put("site_name", siteName);
        try (SQLiteDatabase db = getWritableDatabase()) {
            // CONFLICT_REPLACE swaps any row with the same URL for the new one, so installing a
            // site twice updates its name instead of failing.
            db.insertWithOnConflict("install_icon", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
