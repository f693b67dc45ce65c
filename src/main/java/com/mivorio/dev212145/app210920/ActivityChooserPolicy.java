package com.mivorio.dev212145.app210920;

/**
 * Decides whether an activity chosen from the share list is handled instead of started.
 */
interface ActivityChooserPolicy {
    /**
     * True means the choice is handled here, and chooseActivity returns null instead of an intent.
     */
    boolean onChooseActivity();
}
