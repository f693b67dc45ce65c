/*
 * Shows one channel's stored entries in a list, newest first, and starts RssService to refresh
 * them on create and from the menu. Subclasses supply the URL and title string ids and the
 * long-click and refresh listeners. A tap opens the entry's link in another app or shows it in
 * RSSContentActivity, as the feed_click_action integer picks. A long tap always shows the stored
 * content.
 */
package com.mivorio.dev212145.app210920;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * One YouTube channel's videos: lists the stored entries of the channel whose link is the feed
 * URL, and refreshes them through RssService.
 */
abstract class YoutubeActivity extends SherlockActivity implements AdapterView.OnItemClickListener {
    /**
     * String resource ids, resolved with getString where they are used.
     */
    private final int urlId;
    private final int titleId;
    private ListView listView;
    private Cursor cursor;
    private RefreshCallback refreshListener;

    YoutubeActivity(int urlId, int titleId) {
        this.urlId = urlId;
        this.titleId = titleId;
    }

    abstract AdapterView.OnItemLongClickListener newLongClickListener();

    abstract RefreshCallback newRefreshListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_list);
        setTitle(titleId);
        AdSelector.selectAd();
        listView = (ListView) findViewById(R.id.list);
        listView.setEmptyView(findViewById(R.id.empty));
        // The list URI fixes the columns and the newest-first order. The subquery keeps only rows
        // of the channel whose link equals the feed URL. The cursor watches the provider root, so
        // it hears when RssService writes.
        cursor = getContentResolver().query(EntryColumns.listContentUri, null,
                "channel_id IN (SELECT _id FROM rssfeed_channel WHERE link=?)", new String[]{getString(urlId)}, null);
        listView.setAdapter(new RssEntryAdapter(this, cursor, listView, (byte) 0));
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(newLongClickListener());
        refreshListener = newRefreshListener();
        // Unforced, so the service skips the download when the channel was updated within the
        // hour.
        refresh(false);
    }

    @Override
    protected void onDestroy() {
        // The cursor lives as long as the activity and is closed only here.
        cursor.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.refresh);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item counts as refresh, since refresh is the only item this activity adds.
        refreshListener.onRefresh();
        return true;
    }

    void refresh(boolean force) {
        startService(new Intent(this, RssService.class).putExtra(RssService.EXTRA_URL, getString(urlId))
                .putExtra(RssService.EXTRA_TITLE, getString(titleId)).putExtra(RssService.EXTRA_FORCE, force));
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The integer is an ordinal of FeedClickAction, so reordering the enum changes the action.
        // A value past its last constant throws.
        final FeedClickAction action = FeedClickAction.values()[getResources().getInteger(R.integer.feed_click_action)];
        if (action == FeedClickAction.OPEN_LINK_IN_BROWSER) {
            final Cursor entry = (Cursor) parent.getItemAtPosition(position);
            ExternalUrlOpener.openUrl(this, entry.getString(entry.getColumnIndexOrThrow("link")));
        } else {
            showEntry(id, action);
        }
    }

    void onListItemLongClick(int position) {
        showEntry(listView.getItemIdAtPosition(position), FeedClickAction.SHOW_RSS_CONTENT);
    }

    private void showEntry(long id, FeedClickAction action) {
        startActivity(new Intent(this, RSSContentActivity.class)
                .setData(ContentUris.withAppendedId(EntryColumns.contentUri, id))
                .putExtra(RSSContentActivity.EXTRA_ACTION, action));
    }
}
