package com.mivorio.dev212145.app210920;

/**
 * Called when the user asks a screen to refresh its feed.
 */
interface RefreshCallback {
    /**
     * YoutubeActivity calls this for whichever options item is selected.
     */
    void onRefresh();
}
