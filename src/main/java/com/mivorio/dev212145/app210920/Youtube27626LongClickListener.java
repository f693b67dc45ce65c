/*
 * Passes the long-pressed row position to the activity's onListItemLongClick; the row id is
 * unused, and returning true reports the long click as consumed.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;
import android.widget.AdapterView;

final class Youtube27626LongClickListener implements
        AdapterView.OnItemLongClickListener {
    final Youtube27626 activity;

    Youtube27626LongClickListener(Youtube27626 youtube27626) {
        activity = youtube27626;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view,
            int i, long l) {
        activity.onListItemLongClick(i);
        return true;
    }
}
