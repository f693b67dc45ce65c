/*
 * Refresh callback that forwards every onRefresh to the activity's refresh(true).
 */
package com.mivorio.dev212145.app210920;

final class Youtube27626RefreshListener implements RefreshCallback {
    final Youtube27626 activity;

    Youtube27626RefreshListener(Youtube27626 youtube27626) {
        activity = youtube27626;
    }

    @Override
    public final void onRefresh() {
        activity.refresh(true);
    }
}
