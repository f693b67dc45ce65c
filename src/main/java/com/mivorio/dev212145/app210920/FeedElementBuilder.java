/*
 * Builds the list of path handlers for feed entries from a mapping that gives the XML tag for each
 * entry field. Each mapped text field gets a TextElementHandler that stores the element's text
 * under that field's key, and the item tag gets an EntrySaver that stores the finished entry. The
 * mapping then appends its own extra handlers and, depending on the two flags, its image handlers.
 */
package com.mivorio.dev212145.app210920;

import com.sax.path.handler.HandlerType;

import java.util.ArrayList;
import java.util.Map;

public final class FeedElementBuilder {

    /**
     * Adds a handler for the text of elements named feedName, storing it in the FeedItem under the
     * key passed as attribute; it has no suffix.
     */
    public static void addCharacterElement(ArrayList path, String attribute, String feedName) {
        path.add(new TextElementHandler(HandlerType.CHARACTER, feedName, new String[0], attribute));
    }

    public final void addEntryElements(ArrayList path, MediaItemMapping mapping,
                                       boolean mappingsPresent, boolean isImageByType) {
        // Field names missing from the map are skipped, so a mapping without an encoded tag adds
        // no handler for it.
        final Map fields = mapping.getFieldMap();
        final String title = (String) fields.get("title");
        if (title != null) {
            FeedElementBuilder.addCharacterElement(path, "title", title);
        }
        final String link = (String) fields.get("link");
        if (link != null) {
            FeedElementBuilder.addCharacterElement(path, "link", link);
        }
        final String description = (String) fields.get("description");
        if (description != null) {
            FeedElementBuilder.addCharacterElement(path, "description", description);
        }
        final String content = (String) fields.get("content");
        if (content != null) {
            FeedElementBuilder.addCharacterElement(path, "content", content);
        }
        final String pubDate = (String) fields.get("pubdate");
        if (pubDate != null) {
            FeedElementBuilder.addCharacterElement(path, "pubdate", pubDate);
        }
        final String updated = (String) fields.get("updated");
        if (updated != null) {
            FeedElementBuilder.addCharacterElement(path, "updated", updated);
        }
        final String encoded = (String) fields.get("encoded");
        if (encoded != null) {
            FeedElementBuilder.addCharacterElement(path, "encoded", encoded);
        }
        final String item = (String) fields.get("ITEM");
        if (item != null) {
            path.add(new EntrySaver(this, HandlerType.TAG, item));
        }
        // Image handlers come next: media mappings when isImageByType is set, otherwise thumbnail
        // mappings only when mappingsPresent is set; with both false no image handler is added.
        mapping.addExtraMappings(path);
        if (isImageByType) {
            mapping.addMediaMappings(path);
        } else if (mappingsPresent) {
            mapping.addThumbnailMappings(path, !isImageByType);
        }
    }
}
