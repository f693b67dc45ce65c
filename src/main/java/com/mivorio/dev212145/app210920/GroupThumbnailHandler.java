package com.mivorio.dev212145.app210920;

/**
 * Stores a thumbnail url found inside a media group as the item's thumb.
 */
final class GroupThumbnailHandler extends com.a.a.a.a {

    final MediaItemMapping parent;

    GroupThumbnailHandler(MediaItemMapping mediaitemmapping, com.a.a.a.c c1,
            String path, String... aString) {
        super(c1, path, aString);
        parent = mediaitemmapping;
    }

    @Override
    public final void a(int i, String s, Object obj) {
        ((FeedItem) obj).putValue("thumb", s);
    }
}
