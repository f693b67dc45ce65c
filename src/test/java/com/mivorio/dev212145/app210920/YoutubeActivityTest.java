/*
 * Robolectric tests of the Youtube27625 screen. They check that opening it queues a non-forced
 * refresh of its channel URL, that stored entries show as rows, and that the refresh menu forces a
 * refresh. They also check that a tap opens the entry's link and a long press opens
 * RSSContentActivity on the stored entry. storeEntry writes data through the content resolver.
 * list idles the main looper so that posted work has run before rows are read.
 */
package com.mivorio.dev212145.app210920;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class YoutubeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Stores one entry of the screen's channel, published two hours ago. */
    private Uri storeEntry() {
        final ContentValues channel = new ContentValues();
        // The channel's link is the screen's own URL string, so the entry belongs to this screen's
        // channel.
        channel.put("link", app.getString(R.string.youtube27625_url));
        final ContentValues entry = new ContentValues();
        // parseId takes the new channel's row id from the URI that insert returns.
        entry.put("channel_id", ContentUris.parseId(app.getContentResolver().insert(ChannelColumns.contentUri, channel)));
        entry.put("title", "Video");
        entry.put("summary", "About it");
        entry.put("link", "https://www.youtube.com/watch?v=v1");
        // Instant.toString gives ISO-8601; two hours back is expected to display as "2 hours ago".
        entry.put("pubdate", Instant.now().minus(2, ChronoUnit.HOURS).toString());
        // An empty thumb is expected to leave the rss_feed_default drawable in place.
        entry.put("thumb", "");
        return app.getContentResolver().insert(EntryColumns.contentUri, entry);
    }

    private static ListView list(Youtube27625 activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.findViewById(R.id.list);
    }

    @Test
    public void openingStartsRefreshAndStoredEntriesShowAsRows() {
        final Youtube27625 activity = Robolectric.buildActivity(Youtube27625.class).setup().get();
        // The intent the activity started while being set up.
        final Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals(app.getString(R.string.youtube27625_url), refresh.getStringExtra("url"));
        // Read with a default of true, so a missing extra fails instead of passing.
        assertFalse(refresh.getBooleanExtra("force", true));
        // Stored after the activity is open, so the row must appear without relaunching.
        storeEntry();
        final ViewHolder row = (ViewHolder) list(activity).getChildAt(0).getTag();
        assertEquals("Video", row.titleView.getText().toString());
        assertEquals("About it", row.descriptionView.getText().toString());
        assertEquals("2 hours ago", row.dateView.getText().toString());
        assertEquals(R.drawable.rss_feed_default, shadowOf(row.thumbnailView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adsGoToTheAdMobNetwork() {
        final AdNetwork ad = AdSelector.selectAd();
        assertTrue(ad instanceof AdMobNetwork);
        assertTrue(ad.active);
    }

    @Test
    public void refreshMenuForcesRefresh() {
        final Youtube27625 activity = Robolectric.buildActivity(Youtube27625.class).setup().get();
        // Drops the services started on opening, so the next started service is the one the menu
        // starts.
        shadowOf(app).clearStartedServices();
        final Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertEquals("Refresh", menu.getItem(0).getTitle().toString());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
        // Read with a default of false, so only an explicit true passes.
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("force", false));
    }

    @Test
    public void tapOpensLinkAndLongPressShowsContent() {
        final Uri entry = storeEntry();
        final Youtube27625 activity = Robolectric.buildActivity(Youtube27625.class).setup().get();
        final ListView list = list(activity);
        // Both the tap and the long press use position 0 and the row id the adapter reports for
        // it.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        final Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=v1", view.getDataString());
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        final Intent content = shadowOf(activity).getNextStartedActivity();
        assertEquals(RSSContentActivity.class.getName(), content.getComponent().getClassName());
        // The URI insert returned is expected back unchanged as the content screen's data.
        assertEquals(entry, content.getData());
    }
}
