/*
 * Refresh callback that calls the activity's refresh(true) every time onRefresh fires.
 */
package com.mivorio.dev212145.app210920;

final class Youtube27624RefreshListener implements RefreshCallback {
    final Youtube27624 activity;

    Youtube27624RefreshListener(Youtube27624 youtube27624) {
        activity = youtube27624;
    }

    @Override
    public final void onRefresh() {
        activity.refresh(true);
    }
}
