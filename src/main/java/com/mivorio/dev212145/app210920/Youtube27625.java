/*
 * Lists the videos of channel 27625 by giving YoutubeActivity its string ids and its own
 * long-click and refresh listeners.
 */
package com.mivorio.dev212145.app210920;

import android.widget.AdapterView;

/**
 * The videos of YouTube channel 27625.
 */
public final class Youtube27625 extends YoutubeActivity {

    public Youtube27625() {
        // These are resource ids, not text. YoutubeActivity resolves them with getString in
        // onCreate and refresh.
        super(R.string.youtube27625_url, R.string.youtube27625_title);
    }

    @Override
    AdapterView.OnItemLongClickListener newLongClickListener() {
        return new Youtube27625LongClickListener(this);
    }

    @Override
    RefreshCallback newRefreshListener() {
        return new Youtube27625RefreshListener(this);
    }
}
