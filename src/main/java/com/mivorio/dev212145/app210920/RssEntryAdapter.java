/*
 * Binds rows of the entries cursor to list rows showing a title, a plain summary, a relative or
 * absolute date and, in the media layout, a thumbnail. Thumbnails come from a static
 * soft-reference cache keyed by entry URI; on a miss a ThumbnailLoadTask decodes the image stored
 * at that URI in the background and fills the cache. Each row's ViewHolder records the entry id it
 * shows. onContentChanged reads that id before the cursor is requeried, so the same entry stays at
 * the top of the list afterwards.
 */
package com.mivorio.dev212145.app210920;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class RssEntryAdapter extends CursorAdapter {
    /**
     * Color 0 is fully transparent, so inline images in titles draw nothing.
     */
    static ColorDrawable placeholderDrawable = new ColorDrawable(0);
    /**
     * Shared by every adapter instance; maps an entry URI string to a SoftReference to its decoded
     * Bitmap, which the garbage collector may clear under memory pressure. ThumbnailLoadTask adds
     * entries after a successful load.
     */
    static final ConcurrentHashMap imageCache = new ConcurrentHashMap(15);
    /**
     * Used by bindView when rendering titles as HTML.
     */
    static Html.ImageGetter imageGetter = new PlaceholderImageGetter();

    private final LayoutInflater inflater;
    /**
     * Column indexes are resolved once in the constructor, so any cursor used later must have the
     * same columns in the same positions.
     */
    private int idColumn;
    private int titleColumn;
    private int summaryColumn;
    private int linkColumn;
    private int contentColumn;
    private int pubDateColumn;
    private int thumbColumn;
    private int rowLayoutId;
    private int titleViewId;
    private int descriptionViewId;
    private int dateViewId;
    private int thumbnailViewId;
    private ListView listView;
    /**
     * Both constructors set this to false; when true, onContentChanged takes the first visible
     * position as one lower before matching.
     */
    private boolean firstLoad;
    private boolean showThumbnails = false;
    Context context;

    /**
     * Plain row layout without thumbnails. getColumnIndexOrThrow throws IllegalArgumentException
     * if the cursor lacks any of the seven columns, and autoRequery true makes the cursor requery
     * when its content changes.
     */
    public RssEntryAdapter(Context context, Cursor cursor, ListView listView) {
        super(context, cursor, true);
        this.context = context;
        inflater = LayoutInflater.from(context);
        rowLayoutId = R.layout.rss_entry_row;
        idColumn = cursor.getColumnIndexOrThrow("_id");
        titleColumn = cursor.getColumnIndexOrThrow("title");
        summaryColumn = cursor.getColumnIndexOrThrow("summary");
        linkColumn = cursor.getColumnIndexOrThrow("link");
        contentColumn = cursor.getColumnIndexOrThrow("content");
        pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
        thumbColumn = cursor.getColumnIndexOrThrow("thumb");
        titleViewId = R.id.entry_title;
        descriptionViewId = R.id.entry_description;
        dateViewId = R.id.entry_date;
        this.listView = listView;
        firstLoad = false;
    }

    /**
     * The byte's value is never read; passing it only selects this constructor, which uses the
     * media row layout and turns thumbnails on.
     */
    public RssEntryAdapter(Context context, Cursor cursor, ListView listView, byte withThumbnails) {
        super(context, cursor, true);
        this.context = context;
        inflater = LayoutInflater.from(context);
        rowLayoutId = R.layout.rss_media_entry_row;
        idColumn = cursor.getColumnIndexOrThrow("_id");
        titleColumn = cursor.getColumnIndexOrThrow("title");
        summaryColumn = cursor.getColumnIndexOrThrow("summary");
        linkColumn = cursor.getColumnIndexOrThrow("link");
        contentColumn = cursor.getColumnIndexOrThrow("content");
        pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
        thumbColumn = cursor.getColumnIndexOrThrow("thumb");
        titleViewId = R.id.entry_title;
        descriptionViewId = R.id.entry_description;
        dateViewId = R.id.entry_date;
        thumbnailViewId = R.id.thumbnail;
        showThumbnails = true;
        this.listView = listView;
        firstLoad = false;
    }

    final public void bindView(View view, Context context, Cursor cursor) {
        if ((view == null) || (cursor == null)) {
            return;
        }
        // Rows made by newView carry a ViewHolder; a view without one is left unbound.
        final ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null) {
            // Stored so onContentChanged can tell which entry the top row showed.
            holder.entryId = cursor.getInt(idColumn);
            if (showThumbnails && (holder.thumbnailView != null)) {
                // Clearing the tag first detaches any load started earlier for this recycled view,
                // since ThumbnailLoadTask applies its result only while the view's tag is still
                // that task.
                holder.thumbnailView.setTag(null);
                try {
                    final Uri entryUri = ContentUris.withAppendedId(EntryColumns.contentUri,
                                                                   cursor.getInt(idColumn));
                    if (entryUri != null) {
                        final String uriStr = entryUri.toString();
                        Bitmap bitmap = null;
                        // A cleared soft reference is removed from the map, and the image is then
                        // loaded again.
                        final SoftReference bitmapRef = (SoftReference) imageCache.get(uriStr);
                        if (bitmapRef != null) {
                            bitmap = (Bitmap) bitmapRef.get();
                            if (bitmap == null) {
                                imageCache.remove(uriStr);
                            }
                        }
                        if (bitmap != null) {
                            holder.thumbnailView.setImageBitmap(bitmap);
                            holder.thumbnailView.setTag(null);
                        } else {
                            final String thumbFileName = cursor.getString(thumbColumn);
                            // An empty thumb means EntrySaver kept no image, so the default icon
                            // is shown without a load.
                            if ((thumbFileName == null) || thumbFileName.equals("")) {
                                holder.thumbnailView.setImageResource(R.drawable.rss_feed_default);
                            } else {
                                // The old bitmap is cleared so a recycled row does not show
                                // another entry's thumbnail while loading.
                                holder.thumbnailView.setImageBitmap(null);
                                final ThumbnailLoadTask loadTask = new ThumbnailLoadTask(this,
                                                                                         holder.thumbnailView);
                                holder.thumbnailView.setTag(loadTask);
                                loadTask.execute(new Uri[]{entryUri});
                            }
                        }
                    }
                } catch (final Exception ignore) {
                }
            }
            if (holder.titleView != null) {
                final String title = cursor.getString(titleColumn);
                if (title != null) {
                    // Titles may contain HTML; tags and entities are rendered, and images become
                    // the transparent placeholder.
                    holder.titleView.setText(Html.fromHtml(title, imageGetter, null));
                } else {
                    holder.titleView.setText("");
                }
            }
            if (holder.descriptionView != null) {
                final String description = cursor.getString(summaryColumn);
                if (description != null) {
                    // A summary that is empty or equal to the title is hidden.
                    if (description.equals(cursor.getString(titleColumn))
                            || description.equals("")) {
                        holder.descriptionView.setVisibility(View.GONE);
                    } else {
                        // Only leading whitespace is removed; the view is made visible again
                        // because a recycled row may have hidden it.
                        holder.descriptionView.setText(description.replaceAll("^\\s+", ""));
                        if (holder.descriptionView.getVisibility() != View.VISIBLE) {
                            holder.descriptionView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    holder.descriptionView.setVisibility(View.GONE);
                }
            }
            if (holder.dateView != null) {
                final String dateStr = cursor.getString(pubDateColumn);
                if (dateStr != null && !dateStr.equals("")) {
                    // A null parse result leaves the date blank.
                    final Date pubDate = FeedDateParser.parse(dateStr);
                    final Date curDate = new Date();
                    if (pubDate != null) {
                        String dateViewStr = null;
                        Resources resources;
                        long count;
                        long diff;
                        if (this.context != null) {
                            // Bands: under a minute shows seconds, under an hour minutes, under a
                            // day hours, and under three days days plus the time. For example
                            // 7,200,000 ms shows 2 hours, and 100,000,000 ms shows 1 day plus the
                            // time.
                            diff = curDate.getTime() - pubDate.getTime();
                            // A publication date in the future, like one three days old or more,
                            // falls through to the absolute date and time.
                            if (diff < 0) {
                                dateViewStr = null;
                            } else if (diff < 60000L) {
                                resources = this.context.getResources();
                                // For example, a diff of 45000 ms shows as 45 seconds.
                                count = diff / 1000L;

                                // count both picks the plural form and fills the format argument.
                                dateViewStr = resources.getQuantityString(
                                        R.plurals.seconds_ago,
                                        (int) count,
                                        count
                                );
                            } else if (diff < 3600000L) {
                                count = diff / 60000L;
                                if (count >= 0) {
                                    dateViewStr = this.context.getResources()
                                            .getQuantityString(R.plurals.minutes_ago, (int) count, count);
                                }
                            } else if (diff < 86400000L) {
                                count = diff / 3600000L;
                                if (count >= 0) {
                                    dateViewStr = this.context.getResources()
                                            .getQuantityString(R.plurals.hours_ago, (int) count, count);
                                }
                            } else if (diff < 259200000L) {
                                // 259200000 ms is three days, so count here is 1 or 2.
                                count = diff / 86400000L;
                                if (count >= 0) {
                                    dateViewStr = this.context.getResources()
                                            .getQuantityString(R.plurals.days_ago, (int) count, count)
                                            +
                                            " - " +
                                            DateFormat.getTimeInstance(DateFormat.SHORT).format(pubDate);
                                }
                            }
                        }
                        if (dateViewStr == null) {
                            // Medium date followed by a short time, in the device locale.
                            dateViewStr = DateFormat.getDateInstance(DateFormat.MEDIUM).format(pubDate)
                                    +
                                    " - " +
                                    DateFormat.getTimeInstance(DateFormat.SHORT).format(pubDate);
                        }
                        holder.dateView.setText(dateViewStr);
                    } else {
                        holder.dateView.setText("");
                    }
                } else {
                    holder.dateView.setText("");
                }
            }
        }
    }

    final public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // attachToRoot is false because the list adds the row itself; AdapterView does not support
        // addView.
        final View view = inflater.inflate(rowLayoutId, viewGroup, false);
        if (view != null) {
            final ViewHolder holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(titleViewId);
            holder.descriptionView = (TextView) view.findViewById(descriptionViewId);
            holder.dateView = (TextView) view.findViewById(dateViewId);
            if (showThumbnails) {
                // In the plain layout thumbnailView stays null, which makes bindView skip the
                // thumbnail.
                holder.thumbnailView = (ImageView) view.findViewById(thumbnailViewId);
            } else {
                holder.thumbnailView = null;
            }
            view.setTag(holder);
        }
        return view;
    }

    /**
     * Keeps the entry that was at the top of the list at the top after the cursor is requeried,
     * even when new entries are inserted above it.
     */
    final protected void onContentChanged() {
        int entryId = -1;
        int curPos = 0;
        int scrollPos;
        if (listView != null) {
            scrollPos = listView.getFirstVisiblePosition();
            if (firstLoad) {
                scrollPos--;
            }
            if (scrollPos >= 0) {
                // Child 0 is the top visible row; its holder's entryId is the entry to keep in
                // place.
                final View view = listView.getChildAt(0);
                if (view != null) {
                    final ViewHolder holder = (ViewHolder) view.getTag();
                    if (holder != null) {
                        entryId = holder.entryId;
                    }
                }
            }
        } else {
            scrollPos = 0;
        }
        // Requeries the cursor and refreshes the list, which can shift rows.
        super.onContentChanged();
        // If no id was saved, or the entry is gone from the new cursor, the list position is left
        // as the refresh sets it.
        if (entryId != -1 && listView != null) {
            final Cursor cursor = getCursor();
            // curPos counts rows during the scan until the saved id is found, which gives the
            // entry's new position.
            if ((cursor != null) && !cursor.isClosed() && cursor.moveToFirst()) {
                do {
                    if (cursor.getInt(idColumn) == entryId) {
                        if (curPos != scrollPos) {
                            // Example: the entry was first visible at position 5 and three entries
                            // arrive above it, so it is found at curPos 8; with the first visible
                            // position still 5, the new selection is 8 - 5 + 5 = 8.
                            scrollPos = (curPos - scrollPos) + listView.getFirstVisiblePosition();
                            final View view = listView.getChildAt(0);
                            int y = 0;
                            if (view != null) {
                                // The top row's pixel offset is kept so the partial scroll within
                                // that row is preserved.
                                y = view.getTop();
                            }
                            listView.setSelectionFromTop(scrollPos, y);
                        }
                        return;
                    }
                    curPos++;
                } while (cursor.moveToNext());
            }
        }
    }
}
