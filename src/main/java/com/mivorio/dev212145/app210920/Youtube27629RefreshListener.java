/*
 * Forwards each onRefresh to the activity as a call to refresh(true).
 */
package com.mivorio.dev212145.app210920;

final class Youtube27629RefreshListener implements RefreshCallback {
    final Youtube27629 activity;

    Youtube27629RefreshListener(Youtube27629 youtube27629) {
        activity = youtube27629;
    }

    @Override
    public final void onRefresh() {
        activity.refresh(true);
    }
}
