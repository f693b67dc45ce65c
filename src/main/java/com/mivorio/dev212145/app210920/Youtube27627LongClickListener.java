/*
 * Sends the long-pressed position to the activity's onListItemLongClick, drops the view and id,
 * and returns true so the long click is treated as consumed.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;
import android.widget.AdapterView;

final class Youtube27627LongClickListener implements
        AdapterView.OnItemLongClickListener {
    final Youtube27627 activity;

    Youtube27627LongClickListener(Youtube27627 youtube27627) {
        activity = youtube27627;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view,
            int i, long l) {
        activity.onListItemLongClick(i);
        return true;
    }
}
