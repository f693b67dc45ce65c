/*
 * Opens the SQLite database rssfeed.db, defines its channel and entry tables, and prunes old
 * entries each time a helper is built. Pruning needs the tables, so the constructor opens a
 * writable database first, which runs onCreate or onUpgrade before any query. An upgrade from
 * version 1 adds a column in place; any other upgrade drops both tables and the external cache
 * files and starts empty.
 */
package com.mivorio.dev212145.app210920;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

final class RssFeedDatabaseHelper extends SQLiteOpenHelper {
    RssFeedDatabaseHelper(Context context) {
        // Version 2; a database with a lower stored version triggers onUpgrade when opened.
        super(context, "rssfeed.db", null, 2);
        cleanOldEntries();
    }

    /**
     * Deletes each entry directly inside the app's external cache folder and does nothing when the
     * folder is absent.
     */
    private static void deleteCachedFiles() {
        final File cacheDir = new File(
                Environment.getExternalStorageDirectory() + "/Android/data/com.mivorio.dev212145.app210920/cache");
        if (cacheDir.isDirectory()) {
            final String[] files = cacheDir.list();
            for (int i = 0; i < files.length; i++) {
                new File(cacheDir, files[i]).delete();
            }
        }
    }

    private void cleanOldEntries() {
        Cursor entries = null;
        Cursor channels = null;
        final SQLiteDatabase db = getWritableDatabase();
        // Column 0 is _id, matching the column order in onCreate.
        channels = db.rawQuery("SELECT * FROM rssfeed_channel", null);
        if ((channels != null) && channels.moveToFirst()) do {

            final long channelId = channels.getLong(0);
            final String s = "SELECT COUNT(*) FROM rssfeed_entry WHERE channel_id=" + channelId;
            // Pruning starts only above 200 entries and then keeps the 100 newest; for example a
            // channel with 250 entries loses 150, and one with 180 keeps all.
            if (DatabaseUtils.longForQuery(db, s, null) > 200) {
                // LIMIT -1 means no limit in SQLite, so OFFSET 100 selects every row after the 100
                // newest; pubdate is TEXT, so newest follows the string order of the stored dates.
                entries = db.rawQuery(
                        "SELECT * FROM rssfeed_entry WHERE _id in( SELECT _id FROM rssfeed_entry WHERE channel_id=" +
                                channelId +
                                " ORDER BY pubdate DESC LIMIT -1 OFFSET 100)",
                        null);
                // Files named in _data are deleted before their rows, because once the rows are
                // gone their paths can no longer be read.
                if (entries.moveToFirst()) do {
                    final int dataColumn = entries.getColumnIndex("_data");
                    // An entry may have no stored file path.
                    if (dataColumn != -1 && !entries.isNull(dataColumn)) {
                        final String filename = entries.getString(dataColumn);
                        final File dataFile = new File(filename);
                        if (dataFile.exists()) dataFile.delete();
                    }
                }
                while (entries.moveToNext());
                entries.close();
                // Uses the same subquery as the select above, so the rows whose files were just
                // removed are the ones deleted.
                db.execSQL(
                        "DELETE FROM rssfeed_entry WHERE _id in( SELECT _id FROM rssfeed_entry WHERE channel_id=" +
                                channelId +
                                " ORDER BY pubdate DESC LIMIT -1 OFFSET 100)");
            }
        } while (channels.moveToNext());
        if (channels != null) channels.close();
    }

    final public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE rssfeed_channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT UNIQUE,link TEXT UNIQUE,last_update TEXT);");
        // _data holds a file path per entry, read when entries are pruned.
        db.execSQL(
                "CREATE TABLE rssfeed_entry (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER,title TEXT,description TEXT,summary TEXT,content TEXT,link TEXT,pubdate TEXT,updated TEXT,author TEXT,thumb TEXT,has_been_read boolean,media_link TEXT,_data TEXT);");
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        assert newVersion == 2;
        // Adding the column fails if it already exists; that SQLException is ignored.
        if (oldVersion == 1 && newVersion == 2) {
            try {
                db.execSQL("ALTER TABLE rssfeed_entry ADD COLUMN media_link TEXT");
            } catch (final SQLException ignore) {
            }
        } else {
            // Any other upgrade discards all channels and entries, then clears the cache files and
            // recreates the tables.
            db.execSQL("DROP TABLE IF EXISTS rssfeed_channel");
            db.execSQL("DROP TABLE IF EXISTS rssfeed_entry");
            deleteCachedFiles();
            onCreate(db);
        }
    }
}
