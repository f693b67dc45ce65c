/*
 * Hands the long-pressed position to the activity's onListItemLongClick, ignores the view and id,
 * and returns true to mark the long click consumed.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;
import android.widget.AdapterView;

final class Youtube27625LongClickListener implements
        AdapterView.OnItemLongClickListener {
    final Youtube27625 activity;

    Youtube27625LongClickListener(Youtube27625 youtube27625) {
        activity = youtube27625;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view,
            int i, long l) {
        activity.onListItemLongClick(i);
        return true;
    }
}
