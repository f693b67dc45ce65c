/*
 * Stores an element's attribute at index 0 as the xmlbase value of the FeedItem parse object.
 * Other attribute indexes and null values are ignored, so nothing is recorded for them.
 */
package com.mivorio.dev212145.app210920;

import com.sax.path.handler.HandlerType;
import com.sax.path.handler.PathHandler;

final class XmlBaseElementHandler extends PathHandler {
    final AtomItemMapping owner;

    XmlBaseElementHandler(AtomItemMapping atomItemMapping, HandlerType type, String tag, String... suffix) {
        super(type, tag, suffix);
        owner = atomItemMapping;
    }

    @Override
    final public void onAttribute(int i, String string, Object obj) {
        final FeedItem info = (FeedItem) obj;
        switch (i) {
            case 0:
                if (string != null) {
                    info.putValue("xmlbase", string);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
