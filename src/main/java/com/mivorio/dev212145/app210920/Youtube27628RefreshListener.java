/*
 * Refresh callback that calls the activity's refresh(true) whenever onRefresh is invoked.
 */
package com.mivorio.dev212145.app210920;

final class Youtube27628RefreshListener implements RefreshCallback {
    final Youtube27628 activity;

    Youtube27628RefreshListener(Youtube27628 youtube27628) {
        activity = youtube27628;
    }

    @Override
    public final void onRefresh() {
        activity.refresh(true);
    }
}
