/*
 * Shows the about layout and sets click listeners on its website and e-mail views. Each listener
 * gets a URL from a string resource, to be opened in another app.
 */
package com.mivorio.dev212145.app210920;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The about text, with a website and an e-mail link.
 */
public final class About16095 extends SherlockActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold both about_website and about_email. Otherwise findViewById returns
        // null and setting the listeners fails.
        setContentView(R.layout.about);
        findViewById(R.id.about_website).setOnClickListener(
                new AboutLinkClickListener(this, getString(R.string.about_website_url)));
        findViewById(R.id.about_email).setOnClickListener(
                new AboutLinkClickListener2(this, getString(R.string.about_email_url)));
    }

    void openLink(String url) {
        ExternalUrlOpener.openUrl(this, url);
    }
}
