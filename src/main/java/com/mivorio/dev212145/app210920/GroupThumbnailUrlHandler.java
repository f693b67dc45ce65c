/*
 * Stores each received attribute value as the FeedItem's thumbnail, regardless of index, so the
 * last one reported wins.
 */
package com.mivorio.dev212145.app210920;

final class GroupThumbnailUrlHandler extends com.sax.path.handler.PathHandler {

	final MediaItemMapping parent;

	GroupThumbnailUrlHandler(MediaItemMapping parent,
			com.sax.path.handler.HandlerType attributeType, String path, String... attributes) {
		super(attributeType, path, attributes);
		this.parent = parent;
	}

	@Override
	public final void onAttribute(int i, String s, Object obj) {
		FeedItem feeditem = (FeedItem) obj;
		feeditem.putValue("thumb", s);
	}
}
