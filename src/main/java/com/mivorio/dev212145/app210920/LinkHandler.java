/*
 * Records link attributes by index. At the href it adds the value as the item's link, but only if
 * type is null or text/html and rel is null, self or alternate.
 */
package com.mivorio.dev212145.app210920;

final class LinkHandler extends com.sax.path.handler.PathHandler {
	final AtomItemMapping parent;
	private String href = "";
	private String rel = "";
	private String type = "";

	LinkHandler(AtomItemMapping atomItemMapping, com.sax.path.handler.HandlerType type, String path,
			String... attributes) {
		super(type, path, attributes);
		parent = atomItemMapping;
	}

	@Override
	public final void onAttribute(int i, String s, Object obj) {
		FeedItem feeditem = (FeedItem) obj;
		switch (i) {
		case 0: // rel
			rel = s;
			break;
		case 1: // type
			type = s;
			break;
		// The decision is made at index 2, so rel and type must already have been reported for the
		// same element.
		case 2:
			href = s;
			if ((type == null || type.equals("text/html")) && (rel == null
					|| rel.equals("self") || rel.equals("alternate"))) {
				feeditem.putValue("link", s);
				return;
			}
			break;
		}
	}
}
