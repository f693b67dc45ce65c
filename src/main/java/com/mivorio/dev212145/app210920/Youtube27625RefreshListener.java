/*
 * Calls the activity's refresh with true whenever the refresh callback fires.
 */
package com.mivorio.dev212145.app210920;

final class Youtube27625RefreshListener implements RefreshCallback {
    final Youtube27625 activity;

    Youtube27625RefreshListener(Youtube27625 youtube27625) {
        activity = youtube27625;
    }

    @Override
    public final void onRefresh() {
        activity.refresh(true);
    }
}
