/*
 * Lists the videos of channel 27628 by giving YoutubeActivity its string ids and its own
 * long-click and refresh listeners.
 */
package com.mivorio.dev212145.app210920;

import android.widget.AdapterView;

/**
 * The videos of YouTube channel 27628.
 */
public final class Youtube27628 extends YoutubeActivity {

    public Youtube27628() {
        // These are resource ids, not text. YoutubeActivity resolves them with getString in
        // onCreate and refresh.
        super(R.string.youtube27628_url, R.string.youtube27628_title);
    }

    @Override
    AdapterView.OnItemLongClickListener newLongClickListener() {
        return new Youtube27628LongClickListener(this);
    }

    @Override
    RefreshCallback newRefreshListener() {
        return new Youtube27628RefreshListener(this);
    }
}
