package com.mivorio.dev212145.app210920;

import com.sax.path.handler.HandlerType;
import com.sax.path.handler.PathHandler;

/**
 * Stores an element's text into the FeedItem field named by key, with leading whitespace
 * removed.
 */
final class TextElementHandler extends PathHandler {
    final String key;

    TextElementHandler(HandlerType type, String tag, String[] suffix, String key) {
        super(type, tag, suffix);
        this.key = key;
    }

    @Override
    final public void onCharacters(String string, Object obj) {
        final FeedItem info = (FeedItem) obj;
        info.putValue(key, string.replaceAll("^\\s+", ""));
    }
}
