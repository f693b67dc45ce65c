/*
 * Finds or creates the channel row whose link is the feed URL. It returns without downloading when
 * force is false and the channel was updated within the last hour. Otherwise it parses the stream
 * with handlers for both RSS and Atom paths, and FeedItem receives the resolver and channel id.
 * last_update is written only after a completed parse, and any failure posts a toast to the main
 * thread.
 */
package com.mivorio.dev212145.app210920;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.sax.path.handler.PathParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

/**
 * Downloads one channel's feed, RSS 2.0 or Atom, and stores its new entries; started with the
 * feed URL, the channel title and whether to fetch a channel updated within the hour.
 */
public final class RssService extends IntentService {
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_FORCE = "force";

    public RssService() {
        super("RssService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String url = intent.getStringExtra(EXTRA_URL);
        final ContentResolver resolver = getContentResolver();
        final long channelId;
        // Stays null for a new channel, so a channel's first run always downloads.
        String lastUpdate = null;
        final Cursor channel = resolver.query(ChannelColumns.contentUri, new String[]{"_id", "last_update"},
                "link=?", new String[]{url}, null);
        if (channel.moveToFirst()) {
            channelId = channel.getLong(0);
            lastUpdate = channel.getString(1);
        } else {
            final ContentValues values = new ContentValues();
            values.put("title", intent.getStringExtra(EXTRA_TITLE));
            values.put("link", url);
            // The provider returns channels/<id>, so parseId yields the new row's id.
            channelId = ContentUris.parseId(resolver.insert(ChannelColumns.contentUri, values));
        }
        channel.close();
        if (!intent.getBooleanExtra(EXTRA_FORCE, false) && lastUpdate != null
                && new Date().getTime() - FeedDateParser.parse(lastUpdate).getTime() < 3600000L) {
            return;
        }
        try {
            final ArrayList handlers = new ArrayList();
            final FeedElementBuilder builder = new FeedElementBuilder();
            builder.addEntryElements(handlers, new RssItemMapping(true), true, false);
            // Both mappings share one handler list, so a single parse reads whichever format the
            // feed uses.
            builder.addEntryElements(handlers, new AtomItemMapping(), true, true);
            final InputStream in = new URL(url).openStream();
            try {
                PathParser.parse(in, handlers, new FeedItem(resolver, channelId));
            } finally {
                in.close();
            }
            final ContentValues values = new ContentValues();
            // Written only after the parse, so a failed download keeps the old time and the next
            // run tries again.
            values.put("last_update", DateUtil.defaultDate());
            resolver.update(ChannelColumns.contentUri, values, "_id=?", new String[]{String.valueOf(channelId)});
        } catch (Exception e) {
            // onHandleIntent runs on a worker thread, so the toast is posted to the main looper
            // and shown there.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, getString(R.string.refresh_failed)));
        }
    }
}
