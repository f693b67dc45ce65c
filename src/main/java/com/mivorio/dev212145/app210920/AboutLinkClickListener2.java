/*
 * Click listener that hands its fixed URL to About16095.openLink on every click, whichever view
 * was clicked.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;

final class AboutLinkClickListener2 implements android.view.View.OnClickListener {
    final About16095 about;
    final String url;

    AboutLinkClickListener2(About16095 about16095, String url) {
        about = about16095;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        about.openLink(url);
    }
}
