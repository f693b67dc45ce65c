/*
 * Forwards a long-pressed list position to the activity's onListItemLongClick, ignoring the row
 * id, and returns true so the long click counts as consumed.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;
import android.widget.AdapterView;

final class Youtube27624LongClickListener implements
        AdapterView.OnItemLongClickListener {
    final Youtube27624 activity;

    Youtube27624LongClickListener(Youtube27624 youtube27624) {
        activity = youtube27624;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view,
            int i, long l) {
        activity.onListItemLongClick(i);
        return true;
    }
}
