/*
 * Robolectric tests of RSSContentActivity that check its WebView, progress view, link handling and
 * share menu through Robolectric shadows. Each test builds the activity through open, so every
 * test sees the same stored entry: title Video, link LINK, empty content and a one-paragraph
 * description. The WebViewClient callbacks are invoked by hand, since the shadow WebView loads
 * nothing itself.
 */
package com.mivorio.dev212145.app210920;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.fakes.RoboSubMenu;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RSSContentActivityTest {
    /**
     * The entry's link, expected as the base URL in content mode, as the loaded URL in link mode
     * and as the shared text.
     */
    private static final String LINK = "http://example.com/v";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Inserts the entry, then launches with the new row's URI as intent data and the chosen action
     * as the "action" extra; setup() runs create, start and resume, so views exist and loading has
     * begun before a test reads them.
     */
    private RSSContentActivity open(FeedClickAction action) {
        final ContentValues entry = new ContentValues();
        entry.put("channel_id", 1);
        entry.put("title", "Video");
        entry.put("link", LINK);
        // With content empty, the first test expects the description's HTML to be what gets
        // loaded.
        entry.put("content", "");
        entry.put("description", "<p>Hello</p>");
        final Intent intent = new Intent(app, RSSContentActivity.class)
                .setData(app.getContentResolver().insert(EntryColumns.contentUri, entry)).putExtra("action", action);
        return Robolectric.buildActivity(RSSContentActivity.class, intent).setup().get();
    }

    @Test
    public void contentModeLoadsEntryHtmlWithProgressWhileLoading() {
        final RSSContentActivity activity = open(FeedClickAction.SHOW_RSS_CONTENT);
        final WebView webView = (WebView) activity.findViewById(R.id.webview);
        // Records the arguments of the last loadDataWithBaseURL call, so both the HTML and its
        // base URL can be checked.
        final ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("<p>Hello</p>", loaded.data);
        assertEquals(LINK, loaded.baseUrl);
        assertEquals("Video", activity.getTitle().toString());
        final View progress = activity.findViewById(R.id.progress);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, LINK, null);
        assertTrue(activity.pageLoading);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, LINK);
        assertFalse(activity.pageLoading);
        // idleFor runs every main-looper task posted with a delay of up to one second before GONE
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void linkModeLoadsLink() {
        // In this mode the link itself is expected to be loaded as a URL, not HTML data.
        final WebView webView = (WebView) open(FeedClickAction.OPEN_LINK_IN_APP).findViewById(R.id.webview);
        assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void dialLinksGoToDialerAndTappedLinksLeaveTheApp() {
        final RSSContentActivity activity = open(FeedClickAction.SHOW_RSS_CONTENT);
        final WebView webView = (WebView) activity.findViewById(R.id.webview);
        // A tel: URL is expected to start a dial intent; getNextStartedActivity removes it from
        // the queue, so the next check sees only the following start.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123");
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
        // An anchor-type hit test result imitates a tapped link, after which the overridden URL is
        // expected to open outside the app as intent data.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, LINK));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/other");
        assertEquals("http://example.com/other", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareStartsTheChosenApp() {
        // Registered for ACTION_SEND with text/plain, so the package manager reports exactly this
        // one share target.
        final ResolveInfo sharer = new ResolveInfo();
        sharer.nonLocalizedLabel = "Sharer";
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "com.example.share.ShareActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        final RSSContentActivity activity = open(FeedClickAction.SHOW_RSS_CONTENT);
        final Menu menu = new RoboMenu(activity);
        // A RoboMenu lets the options menu be built without a real window.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertEquals("Share", menu.getItem(0).getTitle().toString());
        final RoboSubMenu apps = new RoboSubMenu(activity);
        // The sub menu is filled from the resolved share targets, each titled by its label.
        menu.getItem(0).getActionProvider().onPrepareSubMenu(apps);
        assertEquals("Sharer", apps.getItem(0).getTitle().toString());
        ((RoboMenuItem) apps.getItem(0)).click();
        // Clicking the item is expected to start the chosen component with LINK as EXTRA_TEXT.
        final Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.share.ShareActivity", shared.getComponent().getClassName());
        assertEquals(LINK, shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
