/*
 * On each onRefresh, calls the activity's refresh with true.
 */
package com.mivorio.dev212145.app210920;

final class Youtube27627RefreshListener implements RefreshCallback {
    final Youtube27627 activity;

    Youtube27627RefreshListener(Youtube27627 youtube27627) {
        activity = youtube27627;
    }

    @Override
    public final void onRefresh() {
        activity.refresh(true);
    }
}
