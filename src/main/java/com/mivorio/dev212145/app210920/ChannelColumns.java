/*
 * Holds the content URI of the channels collection; the _ID and _COUNT column names come from
 * BaseColumns.
 */
package com.mivorio.dev212145.app210920;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChannelColumns implements BaseColumns {
    public static final Uri contentUri = Uri.parse(
            "content://com.mivorio.dev212145.app210920.provider.RSSFeed/channels");
}
