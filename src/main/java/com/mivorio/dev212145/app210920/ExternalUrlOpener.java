package com.mivorio.dev212145.app210920;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL in another app; an ActivityNotFoundException reaches the caller.
 */
final class ExternalUrlOpener {

    static void openUrl(Context context, String url) {
        // Uri.parse accepts any text. Only startActivity finds out whether some app takes the
        // scheme.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
