/*
 * Maps Atom entry fields to namespace-qualified paths for the path parser, each step written as
 * [namespace URI]local name. getFieldMap supplies the text fields plus the ITEM path that bounds
 * one entry. addExtraMappings adds attribute handlers for entry links and for xml:base on both the
 * feed and the entry.
 */
package com.mivorio.dev212145.app210920;

import com.sax.path.handler.HandlerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Field map for Atom entries, as YouTube serves them, with their links and xml:base.
 */
final class AtomItemMapping extends MediaItemMapping {
    private static final String FEED = "/[http://www.w3.org/2005/Atom]feed";
    private static final String ENTRY = FEED + "/[http://www.w3.org/2005/Atom]entry";
    private static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";

    @Override
    public final Map getFieldMap() {
        Map map = new HashMap();
        map.put("title", ENTRY + "/[http://www.w3.org/2005/Atom]title");
        map.put("description", ENTRY + "/[http://www.w3.org/2005/Atom]summary");
        map.put("content", ENTRY + "/[http://www.w3.org/2005/Atom]content");
        map.put("pubdate", ENTRY + "/[http://www.w3.org/2005/Atom]published");
        map.put("updated", ENTRY + "/[http://www.w3.org/2005/Atom]updated");
        // ITEM is the entry element itself, the same path getItemPath returns, so the two must
        // stay in step.
        map.put("ITEM", ENTRY);
        return map;
    }

    @Override
    public final void addExtraMappings(ArrayList arraylist) {
        arraylist.add(new LinkHandler(this, HandlerType.ATTRIBUTE,
                ENTRY + "/[http://www.w3.org/2005/Atom]link", "rel", "type", "href"));
        arraylist.add(new XmlBaseElementHandler(this, HandlerType.ATTRIBUTE, ENTRY, XML_BASE));
        arraylist.add(new FeedXmlBaseHandler(this, HandlerType.ATTRIBUTE, FEED, XML_BASE));
    }

    @Override
    public final String getItemPath() {
        return ENTRY;
    }
}
