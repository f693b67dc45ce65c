/*
 * Attribute handler that passes a non-null value at index 0 to the FeedItem as the feed-level base
 * and ignores other indices.
 */
package com.mivorio.dev212145.app210920;

final class FeedXmlBaseHandler extends com.sax.path.handler.PathHandler {
    final AtomItemMapping parent;

    FeedXmlBaseHandler(AtomItemMapping atomItemMapping, com.sax.path.handler.HandlerType type,
            String path, String... attributes) {
        super(type, path, attributes);
        parent = atomItemMapping;
    }

    @Override
    public final void onAttribute(int i, String s, Object obj) {
        // obj must be a FeedItem, or this cast fails.
        FeedItem feeditem = (FeedItem) obj;
        switch (i) {
        case 0:
            if (s != null)
                feeditem.putValue("feed_xmlbase", s);
            break;
        }
    }
}
