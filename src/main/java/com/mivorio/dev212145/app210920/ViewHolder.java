/*
 * Per-row holder of a list row's views plus the id of the entry it shows, set as the row's tag by
 * RssEntryAdapter; thumbnailView is null in the plain layout.
 */
package com.mivorio.dev212145.app210920;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    int entryId;
    TextView titleView;
    TextView descriptionView;
    TextView dateView;
    ImageView thumbnailView;

    ViewHolder() {
        this.titleView = null;
        this.descriptionView = null;
        this.dateView = null;
        this.thumbnailView = null;
        this.entryId = 0;
    }


}
