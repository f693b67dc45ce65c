/*
 * Image getter that returns the shared transparent placeholder for every source, so no image is
 * fetched.
 */
package com.mivorio.dev212145.app210920;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter implements Html.ImageGetter {
    final public Drawable getDrawable(String source) {
        return RssEntryAdapter.placeholderDrawable;
    }
}
