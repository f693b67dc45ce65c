/*
 * Answers the chooser policy from the provider's visibility check and returns false when none is
 * set.
 */
package com.mivorio.dev212145.app210920;

final class ShareVisibilityAdapter implements ActivityChooserPolicy {
    final ShareActionProvider provider;

    ShareVisibilityAdapter(ShareActionProvider shareactionprovider) {
        provider = shareactionprovider;
    }

    @Override
    public final boolean onChooseActivity() {
        boolean flag = false;
        // The check is read on every call, so it can be set or replaced at any time.
        if (provider.visibilityCheck != null) {
            flag = provider.visibilityCheck.isEnabled();
        }
        return flag;
    }
}
