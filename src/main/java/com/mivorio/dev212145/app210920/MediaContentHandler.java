/*
 * Remembers a media content url and stores it as the item's media link when the format attribute
 * equals "5".
 */
package com.mivorio.dev212145.app210920;

final class MediaContentHandler extends com.sax.path.handler.PathHandler {
    final MediaItemMapping parent;
    private String url;
    private String format;

    MediaContentHandler(MediaItemMapping mediaitemmapping, com.sax.path.handler.HandlerType type,
            String path, String... attributes) {
        super(type, path, attributes);
        url = "";
        format = "";
        parent = mediaitemmapping;
    }

    @Override
    public final void onAttribute(int i, String s, Object obj) {
        FeedItem feeditem = (FeedItem) obj;
        switch (i) {
        case 0:
            url = s;
            break;
        // Relies on url (index 0) arriving before format (index 1); url starts as "", so a format
        // that arrives first stores an empty link.
        case 1:
            format = s;
            if (format != null && format.equals("5"))
                feeditem.putValue("media_link", url);
            break;
        }
    }
}
