/*
 * Saves one parsed feed item as a row in the entries provider when the item's tag is handled, or
 * clears the item when the handler reports a reset. Empty description and content fall back to the
 * encoded text, an unusable pubDate falls back to updated, and a plain-text summary of at most 300
 * characters is built from the HTML. When the item names a thumbnail URL, the image is fetched
 * twice, first to read its size and then to decode it scaled down. After the row is inserted, the
 * bitmap is written as JPEG to the new entry's URI.
 */
package com.mivorio.dev212145.app210920;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sax.path.handler.HandlerType;
import com.sax.path.handler.PathHandler;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class EntrySaver extends PathHandler {
    final FeedElementBuilder builder;

    EntrySaver(FeedElementBuilder feedElementBuilder, HandlerType type, String tag, String... suffix) {
        super(type, tag, suffix);
        builder = feedElementBuilder;
    }

    @Override
    final public void onTag(boolean wasReset, Object obj) {
        final FeedItem feedItem = (FeedItem) obj;
        if (wasReset) {
            feedItem.reset();
        } else if (feedItem.complete) {
            final ContentValues values = new ContentValues();
            if ((feedItem.description == null || feedItem.description.equals(""))
                    && feedItem.encoded != null &&
                    !feedItem.encoded.equals("")) {
                feedItem.description = feedItem.encoded;
            }
            if ((feedItem.content == null || feedItem.content.equals(""))
                    && feedItem.encoded != null &&
                    !feedItem.encoded.equals("")) {
                feedItem.content = feedItem.encoded;
            }
            // pubDate must not be null here. When it equals the default date it is not a usable
            // date, so updated is used instead.
            if (feedItem.pubDate.equals(feedItem.defaultDate) &&
                    feedItem.updated != null &&
                    !feedItem.updated.equals("")) {
                feedItem.pubDate = feedItem.updated;
            }
            values.put("title", feedItem.title);
            values.put("link", feedItem.link);
            values.put("media_link", feedItem.mediaLink);
            values.put("description", feedItem.description);
            values.put("content", feedItem.content);
            values.put("channel_id", Long.valueOf(feedItem.feedId));
            values.put("pubdate", feedItem.pubDate);
            values.put("updated", feedItem.updated);
            values.put("thumb", feedItem.thumb);
            // The summary prefers the description and uses content only when the description is
            // null or empty.
            String summary = feedItem.description;
            final String content = feedItem.content;
            if (summary == null || summary.equals("")) {
                summary = content;
            }
            Document doc = Jsoup.parse(summary);
            if (doc == null) {
                doc = Jsoup.parseBodyFragment(summary);
            }
            if (doc != null) {
                // body().text() drops all tags and joins the text, so "<p>Hi <b>there</b></p>"
                // becomes "Hi there".
                summary = doc.body().text();
            }
            // The cut counts chars, so a 450-char text keeps chars 0 to 299.
            if (summary.length() > 300) {
                summary = summary.substring(0, 300);
            }
            values.put("summary", summary);
            Bitmap bitmap = null;
            if (feedItem.thumb != null && !feedItem.thumb.equals("")) {
                InputStream in = null;
                BufferedInputStream buf = null;
                try {
                    in = (InputStream) new URL(feedItem.thumb).getContent();
                    buf = new BufferedInputStream(in, 4096);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels
                    // are allocated; -1 in either means the stream could not be read as an image.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new SkipSafeInputStream(buf), null, options);
                    if (options.outWidth != -1 && options.outHeight != -1) {
                        // TRUE when the height is at least as far from 100 pixels as the width, so
                        // the side farther from 100 drives the sample size.
                        final Boolean orientation = Math.abs(options.outHeight - 100) <
                                Math.abs(options.outWidth - 100)
                                ? Boolean.FALSE
                                : Boolean.TRUE;
                        // Largest power of two not above that side divided by 100. Example: for
                        // 800x600 the width is farther from 100, 800/100 = 8 and the size is 8,
                        // decoding about 100x75; a side of 350 gives 3, rounded down to 2.
                        int size = (int) Math.pow(2.0d,
                                Math.floor(Math.log(orientation.booleanValue()
                                                ? (double) (options.outHeight / 100)
                                                : (double) (options.outWidth / 100))
                                                / Math.log(2.0d)));
                        // Images with fewer than 40000 pixels, such as 150x150, keep their full
                        // size.
                        if (options.outHeight * options.outWidth >= 40000) {
                            options.inSampleSize = size;
                        }
                        options.inJustDecodeBounds = false;
                    } else {
                        // Null options make the second decode use default settings at full size.
                        options = null;
                    }
                    buf.close();
                    if (in != null) {
                        in.close();
                    }
                    in = (InputStream) new URL(feedItem.thumb).getContent();
                    buf = new BufferedInputStream(in, 4096);
                    bitmap = BitmapFactory.decodeStream(new SkipSafeInputStream(buf), null, options);
                    // An empty thumb makes RssEntryAdapter show its default icon instead of
                    // starting a load.
                    if (bitmap == null) {
                        values.put("thumb", "");
                    }
                    buf.close();
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception ignore) {
                    // Any network or decode error also clears thumb, and the bitmap stays null so
                    // nothing is written after the insert.
                    values.put("thumb", "");
                }
            }
            // The insert comes first because the thumbnail is written to the URI it returns.
            final Uri entryUri = feedItem.resolver.insert(EntryColumns.contentUri, values);

            if (bitmap != null) {
                try {
                    OutputStream os = feedItem.resolver.openOutputStream(entryUri, "w");

                    // Quality 50 JPEG; an error while writing is ignored and the inserted row
                    // remains.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);

                    os.flush();
                    os.close();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
