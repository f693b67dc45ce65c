package com.mivorio.dev212145.app210920;

/**
 * Stores the url attribute of a Media RSS content element as the item's media link.
 */
final class MediaLinkHandler extends com.a.a.a.a {

    final RssItemMapping parent;

    MediaLinkHandler(RssItemMapping rssitemmapping, com.a.a.a.c c1, String path,
            String... aString) {
        super(c1, path, aString);
        parent = rssitemmapping;
    }

    @Override
    public final void a(int i, String s, Object obj) {
        ((FeedItem) obj).putValue("media_link", s);
    }
}
