/*
 * Serves channel and entry rows from the database of RssFeedDatabaseHelper, routing each URI
 * through the matcher to a table. query rewrites the list and single-entry URIs. insert keeps one
 * entry per channel and link and gives each new entry a cache file path. update and delete notify
 * the URI they were given, as does insert when it adds a row. openFile opens the file path stored
 * in an entry's _data column.
 */
package com.mivorio.dev212145.app210920;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Channels and their entries, over RssFeedDatabaseHelper; an entry's stream is its thumbnail file.
 */
public final class RSSFeedProvider extends ContentProvider {
    private static final String AUTHORITY = "com.mivorio.dev212145.app210920.provider.RSSFeed";
    /**
     * Every cursor watches the whole authority, so a write to any table requeries open lists.
     */
    private static final Uri ROOT = Uri.parse("content://" + AUTHORITY);
    private static final int CHANNELS = 1;
    private static final int ENTRIES = 2;
    private static final int ENTRY = 3;
    private static final int ENTRIES_LIST = 4;
    /**
     * The fixed projection for entrieslist. It replaces a caller's projection rather than merging
     * with it.
     */
    private static final String[] LIST_COLUMNS = {"_id", "title", "summary", "link", "content", "pubdate", "thumb"};
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI(AUTHORITY, "channels", CHANNELS);
        matcher.addURI(AUTHORITY, "entries", ENTRIES);
        matcher.addURI(AUTHORITY, "entries/#", ENTRY);
        matcher.addURI(AUTHORITY, "entrieslist", ENTRIES_LIST);
    }

    private RssFeedDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new RssFeedDatabaseHelper(getContext());
        return true;
    }

    /**
     * Any URI other than channels goes to the entry table, unmatched ones included.
     */
    private static String table(Uri uri) {
        return matcher.match(uri) == CHANNELS ? "rssfeed_channel" : "rssfeed_entry";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (matcher.match(uri) == ENTRIES_LIST) {
            projection = LIST_COLUMNS;
            // pubdate is stored as ISO 8601 UTC text, so sorting that text descending puts the
            // newest entry first.
            sortOrder = "pubdate DESC";
        } else if (matcher.match(uri) == ENTRY) {
            selection = "_id=?";
            // For entries/42 this becomes _id=? with argument 42, overriding any selection the
            // caller passed.
            selectionArgs = new String[]{uri.getLastPathSegment()};
        }
        final Cursor cursor = helper.getReadableDatabase().query(table(uri), projection,
                selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), ROOT);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = helper.getWritableDatabase();
        if (matcher.match(uri) == CHANNELS) {
            final long id = db.insert("rssfeed_channel", null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            // For channels, an inserted id of 7 gives channels/7 under the passed URI.
            return ContentUris.withAppendedId(uri, id);
        }
        // An entry is stored once per channel and link; the stored row's URI is returned again.
        final Cursor stored = db.query("rssfeed_entry", new String[]{"_id"}, "channel_id=? AND link=?",
                new String[]{values.getAsString("channel_id"), values.getAsString("link")}, null, null, null);
        try {
            if (stored.moveToFirst()) {
                // A duplicate leaves the stored row untouched and sends no change notice.
                return ContentUris.withAppendedId(EntryColumns.contentUri, stored.getLong(0));
            }
        } finally {
            stored.close();
        }
        final long id = db.insert("rssfeed_entry", null, values);
        final ContentValues data = new ContentValues();
        // The path needs the new id, so it is written by a second update. For example, id 12 gives
        // entry12 in the external cache directory.
        data.put("_data", new File(getContext().getExternalCacheDir(), "entry" + id).getPath());
        db.update("rssfeed_entry", data, "_id=?", new String[]{String.valueOf(id)});
        getContext().getContentResolver().notifyChange(uri, null);
        // The entry URI is built from EntryColumns.contentUri, whatever URI the caller passed.
        return ContentUris.withAppendedId(EntryColumns.contentUri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        // Only the given URI is notified. Cursors registered on the root still hear it, since
        // setNotificationUri watches descendants too.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != ENTRY) {
            throw new FileNotFoundException(uri.toString());
        }
        // Goes through query, which turns the entry URI into an _id selection.
        final Cursor cursor = query(uri, new String[]{"_data"}, null, null, null);
        try {
            // When no row has the id, it is reported as a missing file.
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            final File file = new File(cursor.getString(0));
            // The mode string, such as r or rw, is parsed into open flags. Closing the cursor in
            // finally leaves the returned descriptor open.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        } finally {
            cursor.close();
        }
    }
}
