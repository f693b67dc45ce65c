/*
 * Fixed paths for RSS channel items. getFieldMap maps field keys to element paths, and getItemPath
 * feeds the base class's media paths. addExtraMappings can add a handler for the media content
 * url.
 */
package com.mivorio.dev212145.app210920;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RssItemMapping extends MediaItemMapping {
    private boolean includeMedia = false;

    public RssItemMapping(boolean includeMedia) {
        this.includeMedia = includeMedia;
    }

    @Override
    public final Map getFieldMap() {
        // Builds a new map on each call, so callers may change it without affecting other callers.
        Map map = new HashMap();
        map.put("title", "/rss/channel/item/title");
        map.put("link", "/rss/channel/item/link");
        map.put("description", "/rss/channel/item/description");
        map.put("pubdate", "/rss/channel/item/pubDate");
        map.put("encoded",
                "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
        // "ITEM" is the path of the item element itself; FeedItem.putValue has no branch for this
        // key.
        map.put("ITEM", "/rss/channel/item");
        return map;
    }

    @Override
    public final void addExtraMappings(ArrayList arraylist) {
        if (includeMedia) {
            arraylist
                    .add(new MediaLinkHandler(
                            this,
                            com.sax.path.handler.HandlerType.ATTRIBUTE,
                            "/rss/channel/item/[http://search.yahoo.com/mrss/]content",
                            "url"));
        }
    }

    @Override
    public final String getItemPath() {
        return "/rss/channel/item";
    }

}
