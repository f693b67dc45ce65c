/*
 * Runs RssService synchronously on feed files given to FeedHost, then reads the provider back. It
 * checks stored entries, duplicate handling, the one-hour skip and the failure toast. Two more
 * tests check RssFeedDatabaseHelper: trimming a large channel to its 100 newest entries, and
 * upgrading a hand-built version-1 database.
 */
package com.mivorio.dev212145.app210920;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedServiceTest {
    /**
     * The channel's link. RssService finds or creates the channel row by this value.
     */
    private static final String URL = "https://www.youtube.com/feeds/videos.xml?channel_id=UCtest";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void refresh(boolean force) {
        // These literal keys match the values of RssService's EXTRA_URL, EXTRA_TITLE and
        // EXTRA_FORCE, so they must change together.
        final Intent intent = new Intent().putExtra("url", URL).putExtra("title", "Test").putExtra("force", force);
        // onHandleIntent runs on the test thread, so the refresh has finished when this returns.
        Robolectric.buildService(RssService.class, intent).create().get().onHandleIntent(intent);
        // Runs the toast runnable that RssService posts to the main looper on failure.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    @Test
    public void youtubeFeedIsStoredOnceWithThumbnails() throws Exception {
        final FeedHost host = new FeedHost(new File("stubs/feed/videos.xml"));
        refresh(true);
        // The second forced run reads the same entries. The provider's channel-and-link check
        // keeps the count at two.
        refresh(true);
        host.stop();
        // ISO 8601 text sorts by time, so the first row is the newest entry.
        final Cursor entries = resolver.query(EntryColumns.contentUri, null, null, null, "pubdate DESC");
        assertEquals(2, entries.getCount());
        entries.moveToFirst();
        assertEquals("First sample video", text(entries, "title"));
        assertEquals("https://www.youtube.com/watch?v=sample00001", text(entries, "link"));
        assertEquals("A first sample of the channel.", text(entries, "summary"));
        assertEquals("2026-12-10T09:30:00Z", text(entries, "pubdate"));
        final Uri entry = ContentUris.withAppendedId(EntryColumns.contentUri, entries.getLong(0));
        // openInputStream goes through openFile to the entry's _data path, which must hold a
        // decodable image.
        assertNotNull(BitmapFactory.decodeStream(resolver.openInputStream(entry)));
        entries.close();
    }

    @Test
    public void rssFeedIsStored() throws Exception {
        final File rss = folder.newFile("rss.xml");
        // The description holds an escaped paragraph. The summary column is expected to keep only
        // its text.
        Files.write(rss.toPath(), ("<rss><channel><item><title>R</title><link>http://example.com/r</link>"
                + "<description>&lt;p&gt;Para&lt;/p&gt;</description><pubDate>Tue, 10 Nov 2026 09:30:00 GMT</pubDate>"
                + "</item></channel></rss>").getBytes("UTF-8"));
        final FeedHost host = new FeedHost(rss);
        refresh(true);
        host.stop();
        final Cursor entries = resolver.query(EntryColumns.contentUri, null, null, null, null);
        entries.moveToFirst();
        assertEquals("R", text(entries, "title"));
        assertEquals("http://example.com/r", text(entries, "link"));
        assertEquals("Para", text(entries, "summary"));
        assertEquals("2026-11-10T09:30:00Z", text(entries, "pubdate"));
        entries.close();
    }

    @Test
    public void recentChannelIsSkippedUnlessForcedAndFailureShowsToast() throws Exception {
        FeedHost host = new FeedHost(new File("stubs/feed/videos.xml"));
        // A new channel has no last_update, so this unforced run downloads and records the time.
        refresh(false);
        host.stop();
        host = new FeedHost(new File(folder.getRoot(), "missing.xml"));
        // Within the hour and unforced, the run returns before fetching the missing file, so no
        // toast appears.
        refresh(false);
        assertNull(ShadowToast.getLatestToast());
        // Forced, the run fetches, fails and shows the refresh_failed text.
        refresh(true);
        host.stop();
        assertEquals(app.getString(R.string.refresh_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingTheHelperKeepsTheHundredNewestEntriesOfALargeChannel() {
        final ContentValues channel = new ContentValues();
        channel.put("link", URL);
        final long channelId = ContentUris.parseId(resolver.insert(ChannelColumns.contentUri, channel));
        for (int i = 0; i < 201; i++) {
            final ContentValues entry = new ContentValues();
            entry.put("channel_id", channelId);
            entry.put("link", "http://example.com/" + i);
            // Pubdates are one second apart, so entry i is the i-th oldest and ISO text order
            // matches insert order.
            entry.put("pubdate", Instant.ofEpochSecond(1700000000L + i).toString());
            resolver.insert(EntryColumns.contentUri, entry);
        }
        final ContentValues noFile = new ContentValues();
        noFile.putNull("_data");
        // Entry 0 gets no file path, so trimming must cope with a row whose _data is null.
        resolver.update(EntryColumns.contentUri, noFile, "link=?", new String[]{"http://example.com/0"});
        // The test expects building and closing a fresh helper to leave the channel with only its
        // 100 newest entries.
        new RssFeedDatabaseHelper(app).close();
        final Cursor entries = resolver.query(EntryColumns.contentUri, new String[]{"link"}, null, null, "pubdate");
        assertEquals(100, entries.getCount());
        entries.moveToFirst();
        // 201 entries minus the 100 kept leaves entry 101 as the oldest survivor.
        assertEquals("http://example.com/101", entries.getString(0));
        entries.close();
    }

    @Test
    public void versionOneDatabaseIsUpgradedKeepingItsRows() {
        // Relies on the helper using the database name rssfeed.db.
        final File path = app.getDatabasePath("rssfeed.db");
        path.getParentFile().mkdirs();
        final SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        db.execSQL("CREATE TABLE rssfeed_channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT UNIQUE,link TEXT UNIQUE,last_update TEXT);");
        // This version-1 entry table has no media_link column.
        db.execSQL("CREATE TABLE rssfeed_entry (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER,title TEXT,description TEXT,summary TEXT,content TEXT,link TEXT,pubdate TEXT,updated TEXT,author TEXT,thumb TEXT,has_been_read boolean,_data TEXT);");
        db.execSQL("INSERT INTO rssfeed_entry (title) VALUES ('kept')");
        db.setVersion(1);
        db.close();
        // The provider opens the file through the helper, which upgrades it from version 1. The
        // query asks for media_link, so it fails unless the upgrade adds that column.
        final Cursor entries = resolver.query(EntryColumns.contentUri, new String[]{"title", "media_link"}, null, null, null);
        entries.moveToFirst();
        // The row inserted before the upgrade must survive it.
        assertEquals("kept", entries.getString(0));
        entries.close();
    }
}
