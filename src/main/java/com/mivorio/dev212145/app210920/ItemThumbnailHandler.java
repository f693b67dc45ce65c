/*
 * Sets the FeedItem's thumbnail to each attribute value it gets, ignoring the index; each call
 * overwrites the previous thumbnail.
 */
package com.mivorio.dev212145.app210920;

final class ItemThumbnailHandler extends com.sax.path.handler.PathHandler {
    final MediaItemMapping parent;

    ItemThumbnailHandler(MediaItemMapping mediaitemmapping, com.sax.path.handler.HandlerType type,
            String path, String... attributes) {
        super(type, path, attributes);
        parent = mediaitemmapping;
    }

    @Override
    public final void onAttribute(int i, String s, Object obj) {
        ((FeedItem) obj).putValue("thumb", s);
    }
}
