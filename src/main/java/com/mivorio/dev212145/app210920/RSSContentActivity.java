/*
 * Loads one stored entry through the provider and shows it in a WebView. It shows either the
 * entry's HTML, with the entry's link as base URL, or the linked page itself. The share intent
 * gets the title and link in onCreate, before onCreateOptionsMenu hands it to a
 * ShareActionProvider. The progress view is shown when a load starts and faded out when it
 * finishes.
 */
package com.mivorio.dev212145.app210920;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Shows one entry, the intent's data URI: its content, or its link when the action extra is
 * OPEN_LINK_IN_APP; the Share item offers its title and link to other apps.
 */
public final class RSSContentActivity extends SherlockActivity {
    static final String EXTRA_ACTION = "action";
    boolean pageLoading;
    private View progressView;
    /**
     * Created once per activity. It stays without subject or text when the entry row is missing.
     */
    private final Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content);
        progressView = findViewById(R.id.progress);
        final WebView webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new ContentWebViewClient(this));
        // The data URI names one entry row, so the provider's id match narrows the query to that
        // single row.
        final Cursor entry = getContentResolver().query(getIntent().getData(), null, null, null, null);
        if (entry.moveToFirst()) {
            final String title = entry.getString(entry.getColumnIndexOrThrow("title"));
            final String link = entry.getString(entry.getColumnIndexOrThrow("link"));
            String content = entry.getString(entry.getColumnIndexOrThrow("content"));
            if (content == null || content.equals("")) {
                content = entry.getString(entry.getColumnIndexOrThrow("description"));
            }
            setTitle(title);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, link);
            // A deserialized enum is its single constant, so == holds for the extra. A missing
            // extra is null, and the stored content is shown.
            if (getIntent().getSerializableExtra(EXTRA_ACTION) == FeedClickAction.OPEN_LINK_IN_APP) {
                webView.loadUrl(link);
            } else {
                // Using the link as base URL lets relative URLs in the stored HTML resolve against
                // the entry's page.
                webView.loadDataWithBaseURL(link, content, "text/html", "utf-8", null);
            }
        }
        entry.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final ShareActionProvider provider = new ShareActionProvider(this);
        provider.setShareIntent(shareIntent);
        menu.add(R.string.share).setActionProvider(provider).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    void onPageLoadStarted() {
        // Stops a fade still running from the previous load before the view is shown again.
        progressView.clearAnimation();
        progressView.setVisibility(View.VISIBLE);
    }

    void onPageLoadFinished() {
        final Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(500);
        fadeOut.setAnimationListener(new HideOnAnimationEnd(progressView));
        progressView.startAnimation(fadeOut);
    }
}
