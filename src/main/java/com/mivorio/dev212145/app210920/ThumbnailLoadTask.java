/*
 * Loads one entry's thumbnail off the UI thread by decoding the image stream opened on its content
 * URI. On completion it stores the bitmap in RssEntryAdapter's shared cache. It shows the bitmap,
 * or the default icon, only if the target ImageView still carries this task as its tag, so a row
 * rebound in the meantime keeps its newer image.
 */
package com.mivorio.dev212145.app210920;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

final class ThumbnailLoadTask extends AsyncTask {
    final RssEntryAdapter adapter;
    private Uri uri;
    /**
     * A weak reference, so a pending task does not keep a discarded ImageView reachable.
     */
    private final WeakReference imageViewRef;

    public ThumbnailLoadTask(RssEntryAdapter rssEntryAdapter, ImageView imageView) {
        adapter = rssEntryAdapter;
        imageViewRef = new WeakReference(imageView);
    }

    private Bitmap loadBitmap(Uri... uris) {
        Bitmap bitmap = null;

        // Only the first URI is used; it is kept as the cache key for onPostExecute.
        uri = uris[0];

        try {
            InputStream is = adapter.context.getContentResolver().openInputStream(uri);

            BufferedInputStream bf = new BufferedInputStream(is, 4096);
            // Decodes at full size; any error, including a stream that cannot be opened, yields
            // null.
            bitmap = BitmapFactory.decodeStream(bf);

            bf.close();
            is.close();
        } catch (Exception ignore) {

        }

        return bitmap;
    }

    final protected Object doInBackground(Object[] params) {
        return loadBitmap((Uri[]) params);
    }

    final protected void onPostExecute(Object resultObj) {
        final Bitmap result = (Bitmap) resultObj;
        // Failed loads are not cached, so the next bind tries again.
        if (result != null) {
            this.adapter.imageCache.put(uri.toString(), new SoftReference(result));
        }
        if (imageViewRef != null) {
            final ImageView imageView = (ImageView) imageViewRef.get();
            if (imageView != null) {
                // A view rebound since this task started has a different tag and is left alone.
                if (this == imageView.getTag()) {
                    if (result != null) {
                        imageView.setImageBitmap(result);
                    } else {
                        imageView.setImageResource(R.drawable.rss_feed_default);
                    }
                    imageView.setTag(null);
                }
            }
        }
    }

}
