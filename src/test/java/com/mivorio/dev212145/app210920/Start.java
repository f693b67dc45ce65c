/*
 * Launches the screen class named by the property as a launcher activity. A screen that is not a
 * YoutubeActivity only has its view tree's texts printed. For a YouTube screen, a FeedHost is
 * started first, and then the refresh service queued by the activity is run on this thread. The
 * main looper is idled until rows appear and their thumbnails settle, the host is stopped, and one
 * line is printed per row.
 */
package com.mivorio.dev212145.app210920;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, run by the README's start command and not by the plain test command: does the host's
 * part for one screen (-Dscreen, default Youtube27624) and prints what it shows. A YouTube screen
 * refreshes from the feed file -Dfeed (default stubs/feed/videos.xml), served on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // A raw Class because the name comes from a property; an unknown name throws
        // ClassNotFoundException and ends the run.
        final Class screen = Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("screen", "Youtube27624"));
        final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        final Activity activity = (Activity) Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("== " + activity.getTitle());
        if (!(activity instanceof YoutubeActivity)) {
            printTexts(activity.getWindow().getDecorView());
            return;
        }
        // Must exist before the service runs, because it sends the service's https requests to
        // loopback.
        final FeedHost host = new FeedHost(new File(System.getProperty("feed", "stubs/feed/videos.xml")));
        // Robolectric records started services without running them, so the queued intent is taken
        // and handed straight to onHandleIntent.
        final Intent refresh = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(RssService.class, refresh).create().get().onHandleIntent(refresh);
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // Thumbnails load on a background thread; each row's tag is its loading task until done.
        for (int i = 0; i < 100 && (list.getChildCount() == 0 || loading(list)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        host.stop();
        for (int i = 0; i < list.getChildCount(); i++) {
            final ViewHolder row = (ViewHolder) list.getChildAt(i).getTag();
            // A BitmapDrawable whose created-from resource id is -1 was decoded from downloaded
            // data; anything else counts as the default image.
            System.out.println(row.titleView.getText() + " | " + row.descriptionView.getText() + " | "
                    + row.dateView.getText() + " | " + (row.thumbnailView.getDrawable() instanceof BitmapDrawable
                    && shadowOf(row.thumbnailView.getDrawable()).getCreatedFromResId() == -1
                    ? "thumbnail" : "default"));
        }
        System.out.println(list.getChildCount() + " rows");
    }

    /**
     * True while any visible row's thumbnail view still carries a tag.
     */
    private static boolean loading(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ViewHolder) list.getChildAt(i).getTag()).thumbnailView.getTag() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first, in child order; TextView subclasses such as buttons print too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
