/*
 * Click listener that passes the URL fixed at construction to its owner's openLink whenever the
 * view is tapped.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {
    final About16095 owner;
    final String url;

    AboutLinkClickListener(About16095 about, String url) {
        owner = about;
        this.url = url;
    }

    final public void onClick(View view) {
        owner.openLink(url);
    }
}
