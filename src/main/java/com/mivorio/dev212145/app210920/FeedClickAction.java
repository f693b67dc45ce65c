package com.mivorio.dev212145.app210920;

/**
 * Actions available when an item in the RSS feed is clicked
 */
enum FeedClickAction {
    /**
     * The order of values sets their ordinals.
     */
    SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER
}
