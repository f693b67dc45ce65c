/*
 * Copies every attribute value it receives, whatever its index, into the FeedItem's thumbnail; a
 * later value replaces an earlier one.
 */
package com.mivorio.dev212145.app210920;

final class GroupThumbnailHandler extends com.sax.path.handler.PathHandler {

    final MediaItemMapping parent;

    GroupThumbnailHandler(MediaItemMapping mediaitemmapping, com.sax.path.handler.HandlerType type,
            String path, String... attributes) {
        super(type, path, attributes);
        parent = mediaitemmapping;
    }

    @Override
    public final void onAttribute(int i, String s, Object obj) {
        ((FeedItem) obj).putValue("thumb", s);
    }
}
