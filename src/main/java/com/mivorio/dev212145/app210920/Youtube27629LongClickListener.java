/*
 * Gives the activity's onListItemLongClick the long-pressed position, leaves the view and id
 * unused, and returns true so the long click counts as consumed.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;
import android.widget.AdapterView;

final class Youtube27629LongClickListener implements
        AdapterView.OnItemLongClickListener {
    final Youtube27629 activity;

    Youtube27629LongClickListener(Youtube27629 youtube27629) {
        activity = youtube27629;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view,
            int i, long l) {
        activity.onListItemLongClick(i);
        return true;
    }
}
