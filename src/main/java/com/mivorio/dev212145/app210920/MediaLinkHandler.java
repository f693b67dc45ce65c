/*
 * Passes every attribute value to FeedItem.putValue as the media link, where a leading slash is
 * trimmed and relative values are joined to the item's base.
 */
package com.mivorio.dev212145.app210920;

final class MediaLinkHandler extends com.sax.path.handler.PathHandler {

    final RssItemMapping parent;

    MediaLinkHandler(RssItemMapping rssitemmapping, com.sax.path.handler.HandlerType type, String path,
            String... attributes) {
        super(type, path, attributes);
        parent = rssitemmapping;
    }

    @Override
    public final void onAttribute(int i, String s, Object obj) {
        ((FeedItem) obj).putValue("media_link", s);
    }
}
