/*
 * Relays a long press's list position to the activity's onListItemLongClick, ignoring the row id,
 * and always returns true to consume the long click.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;
import android.widget.AdapterView;

final class Youtube27628LongClickListener implements
        AdapterView.OnItemLongClickListener {
    final Youtube27628 activity;

    Youtube27628LongClickListener(Youtube27628 youtube27628) {
        activity = youtube27628;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view,
            int i, long l) {
        activity.onListItemLongClick(i);
        return true;
    }
}
