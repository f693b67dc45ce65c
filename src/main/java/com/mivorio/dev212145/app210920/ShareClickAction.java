/*
 * Three share click choices: show RSS content, open in app, or open in a browser.
 */
package com.mivorio.dev212145.app210920;

enum ShareClickAction {
	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER
}
