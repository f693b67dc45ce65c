package com.mivorio.dev212145.app210920;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {
    final RSSContentActivity activity;

    ContentWebViewClient(RSSContentActivity rssContentActivity) {
        activity = rssContentActivity;
    }

    final public void onPageFinished(WebView view, String url) {
        activity.pageLoading = false;
        activity.onPageLoadFinished();
    }

    final public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.pageLoading = true;
        activity.onPageLoadStarted();
    }

    /**
     * Returns true on every path, so the WebView never follows a URL by itself; each in-view
     * navigation goes through an explicit loadUrl call.
     */
    final public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                activity.startActivity(intent);
            } catch (final Exception ex) {
                // If no dialer can be started, the URL is loaded in the view instead.
                view.loadUrl(url);
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url));
                activity.startActivity(intent);
            } catch (final Exception ex) {
                view.loadUrl(url);
            }
        } else {
            // A known hit-test result means a link was tapped; such links open outside the view.
            final HitTestResult r = view.getHitTestResult();
            // A null result or UNKNOWN_TYPE counts as not tapped, and the URL then loads in the
            // view.
            boolean hasTapped = r != null && r.getType() != HitTestResult.UNKNOWN_TYPE;
            if (hasTapped) {
                try {
                    // Asset URLs stay inside the view even when tapped.
                    if(URLUtil.isAssetUrl(url)){
                        view.loadUrl(url);
                    }else{
                        try{
                            ExternalUrlOpener.openUrl(view.getContext(),url);
                        }catch(ActivityNotFoundException ex){
                            view.loadUrl(url);
                        }
                    }
                } catch (final Exception ex) {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }
        return true;
    }
}
