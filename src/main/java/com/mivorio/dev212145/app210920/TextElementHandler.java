package com.mivorio.dev212145.app210920;

import com.sax.path.handler.HandlerType;
import com.sax.path.handler.PathHandler;

/**
 * Stores an element's text into the FeedItem field named by value, with leading whitespace
 * removed.
 */
final class TextElementHandler extends PathHandler {
    final String value;

    TextElementHandler(HandlerType type, String tag, String[] suffix, String str) {
        super(type, tag, suffix);
        value = str;
    }

    @Override
    final public void onCharacters(String string, Object obj) {
        final FeedItem info = (FeedItem) obj;
        info.putValue(value, string.replaceAll("^\\s+", ""));
    }
}
