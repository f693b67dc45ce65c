/*
 * Lists the videos of channel 27627 by giving YoutubeActivity its string ids and its own
 * long-click and refresh listeners.
 */
package com.mivorio.dev212145.app210920;

import android.widget.AdapterView;

/**
 * The videos of YouTube channel 27627.
 */
public final class Youtube27627 extends YoutubeActivity {

    public Youtube27627() {
        // These are resource ids, not text. YoutubeActivity resolves them with getString in
        // onCreate and refresh.
        super(R.string.youtube27627_url, R.string.youtube27627_title);
    }

    @Override
    AdapterView.OnItemLongClickListener newLongClickListener() {
        return new Youtube27627LongClickListener(this);
    }

    @Override
    RefreshCallback newRefreshListener() {
        return new Youtube27627RefreshListener(this);
    }
}
