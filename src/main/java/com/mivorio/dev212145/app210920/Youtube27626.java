/*
 * Lists the videos of channel 27626 by giving YoutubeActivity its string ids and its own
 * long-click and refresh listeners.
 */
package com.mivorio.dev212145.app210920;

import android.widget.AdapterView;

/**
 * The videos of YouTube channel 27626.
 */
public final class Youtube27626 extends YoutubeActivity {

    public Youtube27626() {
        // These are resource ids, not text. YoutubeActivity resolves them with getString in
        // onCreate and refresh.
        super(R.string.youtube27626_url, R.string.youtube27626_title);
    }

    @Override
    AdapterView.OnItemLongClickListener newLongClickListener() {
        return new Youtube27626LongClickListener(this);
    }

    @Override
    RefreshCallback newRefreshListener() {
        return new Youtube27626RefreshListener(this);
    }
}
