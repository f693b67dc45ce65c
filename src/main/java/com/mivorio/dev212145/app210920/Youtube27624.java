/*
 * Lists the videos of channel 27624 by giving YoutubeActivity its string ids and its own
 * long-click and refresh listeners.
 */
package com.mivorio.dev212145.app210920;

import android.widget.AdapterView;

/**
 * The videos of YouTube channel 27624.
 */
public final class Youtube27624 extends YoutubeActivity {

    public Youtube27624() {
        // These are resource ids, not text. YoutubeActivity resolves them with getString in
        // onCreate and refresh.
        super(R.string.youtube27624_url, R.string.youtube27624_title);
    }

    @Override
    AdapterView.OnItemLongClickListener newLongClickListener() {
        return new Youtube27624LongClickListener(this);
    }

    @Override
    RefreshCallback newRefreshListener() {
        return new Youtube27624RefreshListener(this);
    }
}
