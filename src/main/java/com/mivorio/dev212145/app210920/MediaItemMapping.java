/*
 * Base class for feed mappings that turn a subclass's item path into path handlers for media
 * thumbnails, content, upload date and description. Subclasses supply getItemPath and getFieldMap;
 * the group path and every handler path here are built from getItemPath. Each handler receives
 * this mapping as its parent. Callers pass in a list, and these methods append handlers to it.
 */
package com.mivorio.dev212145.app210920;

import java.util.ArrayList;
import java.util.Map;

abstract class MediaItemMapping {

    public abstract Map getFieldMap();

    /**
     * Does nothing by default; subclasses override it to append their own handlers.
     */
    public void addExtraMappings(ArrayList arraylist) {

    }

    /**
     * The item-level thumbnail handler is always added; the group-level one only when includeItem
     * is true.
     */
    public void addThumbnailMappings(ArrayList arraylist, boolean includeItem) {
        arraylist
                .add(new ItemThumbnailHandler(
                        this,
                        com.sax.path.handler.HandlerType.ATTRIBUTE,
                        (new StringBuilder())
                                .append(getItemPath())
                                .append("/[http://search.yahoo.com/mrss/]thumbnail")
                                .toString(), new String[] { "url" }));

        if (includeItem) {
            arraylist
                    .add(new GroupThumbnailHandler(
                            this,
                            com.sax.path.handler.HandlerType.ATTRIBUTE,
                            (new StringBuilder())
                                    .append(getGroupPath())
                                    .append("/[http://search.yahoo.com/mrss/]thumbnail")
                                    .toString(), new String[] { "url" }));
        }
    }

    public abstract String getItemPath();

    public void addMediaMappings(ArrayList arraylist) {
        arraylist
                .add(new GroupThumbnailUrlHandler(
                        this,
                        com.sax.path.handler.HandlerType.ATTRIBUTE,
                        (new StringBuilder())
                                .append(getGroupPath())
                                .append("/[http://search.yahoo.com/mrss/]thumbnail")
                                .toString(), new String[] { "url" }));

        // The attribute order must match the handler's indices: url is index 0 and the format
        // attribute is index 1.
        arraylist.add(new MediaContentHandler(this,
                com.sax.path.handler.HandlerType.ATTRIBUTE, (new StringBuilder())
                        .append(getGroupPath())
                        .append("/[http://search.yahoo.com/mrss/]content")
                        .toString(), new String[] {
                        "url", "[http://gdata.youtube.com/schemas/2007]format" }));

        // The group's uploaded element is registered under "updated", the same key that
        // FeedItem.putValue passes through DateUtil.formatDate.
        FeedElementBuilder
                .addCharacterElement(
                        arraylist,
                        "updated",
                        (new StringBuilder())
                                .append(getGroupPath())
                                .append("/[http://gdata.youtube.com/schemas/2007]uploaded")
                                .toString());
        FeedElementBuilder
                .addCharacterElement(
                        arraylist,
                        "description",
                        (new StringBuilder())
                                .append(getGroupPath())
                                .append("/[http://search.yahoo.com/mrss/]description")
                                .toString());
    }

    /**
     * Appends the media group element to the item path, so group handlers match one level below
     * the item.
     */
    public String getGroupPath() {
        return (new StringBuilder()).append(getItemPath())
                .append("/[http://search.yahoo.com/mrss/]group").toString();
    }

}
