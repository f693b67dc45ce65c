/*
 * Builds the about activity under Robolectric, clicks both link views and checks the data URI of
 * each activity it starts.
 */
package com.mivorio.dev212145.app210920;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void linksOpenTheirUrls() {
        final About16095 about = Robolectric.buildActivity(About16095.class).setup().get();
        about.findViewById(R.id.about_website).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so the next check sees
        // only the e-mail click.
        assertEquals("https://www.example.com/", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_email).performClick();
        assertEquals("mailto:developer@example.com", shadowOf(about).getNextStartedActivity().getDataString());
    }
}
