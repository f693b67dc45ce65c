package com.mivorio.dev212145.app210920;

/**
 * Passes the choose-activity decision to the provider's visibility check.
 */
final class ShareVisibilityAdapter implements ActivityChooserPolicy {
    final ShareActionProvider provider;

    private ShareVisibilityAdapter(ShareActionProvider shareactionprovider) {
        provider = shareactionprovider;
    }

    /**
     * The byte parameter is unused and only selects this constructor.
     */
    ShareVisibilityAdapter(ShareActionProvider shareactionprovider, byte b) {
        this(shareactionprovider);
    }

    @Override
    public final boolean onChooseActivity() {
        boolean flag = false;
        // Returns false when the provider has no check.
        if (provider.visibilityCheck != null) {
            ShareVisibilityCheck sharevisibilitycheck = provider.visibilityCheck;
            ShareActionProvider shareactionprovider = provider;
            flag = sharevisibilitycheck.isEnabled();
        }
        return flag;
    }
}
