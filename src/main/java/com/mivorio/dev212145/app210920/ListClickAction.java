/*
 * Enumerates three list click choices: RSS content, in-app link, or browser link.
 */
package com.mivorio.dev212145.app210920;

enum ListClickAction {
	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER
}
