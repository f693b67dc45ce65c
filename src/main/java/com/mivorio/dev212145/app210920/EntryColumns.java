/*
 * Content URIs for entries: contentUri receives inserts and, with an id appended, addresses one
 * entry and its thumbnail stream; listContentUri is a separate path.
 */
package com.mivorio.dev212145.app210920;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EntryColumns implements BaseColumns {
    public static final Uri contentUri = Uri.parse(
            "content://com.mivorio.dev212145.app210920.provider.RSSFeed/entries");
    public static final Uri listContentUri = Uri.parse(
            "content://com.mivorio.dev212145.app210920.provider.RSSFeed/entrieslist");
}
