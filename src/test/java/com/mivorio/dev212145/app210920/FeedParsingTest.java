/*
 * Runs feed text through the same handler list RssService builds and checks the fields FeedItem
 * collects. The cases are an RSS item, Atom entries with xml:base and media groups, and an
 * unreadable date.
 */
package com.mivorio.dev212145.app210920;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sax.path.handler.PathParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedParsingTest {

    /** Parses as RssService does; the item then holds the feed's last entry. */
    private static FeedItem parse(String xml) throws Exception {
        // Same mappings and flags as RssService.onHandleIntent. The two must stay in step for
        // these tests to cover the service's parse.
        final ArrayList handlers = new ArrayList();
        final FeedElementBuilder builder = new FeedElementBuilder();
        builder.addEntryElements(handlers, new RssItemMapping(true), true, false);
        builder.addEntryElements(handlers, new AtomItemMapping(), true, true);
        final FeedItem item = new FeedItem(RuntimeEnvironment.getApplication().getContentResolver(), 1);
        PathParser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), handlers, item);
        return item;
    }

    @Test
    public void rssItem() throws Exception {
        final FeedItem item = parse("<rss xmlns:media='http://search.yahoo.com/mrss/'><channel><item>"
                + "<title>T</title><link>http://example.com/a</link><description>D</description>"
                + "<pubDate>Tue, 10 Nov 2026 09:30:00 GMT</pubDate><media:content url='http://example.com/a.mp4'/>"
                + "<media:thumbnail url='http://example.com/a.png'/></item></channel></rss>");
        assertEquals("T", item.title);
        assertEquals("http://example.com/a", item.link);
        assertEquals("D", item.description);
        // The RFC 1123 pubDate given in GMT comes back in the stored ISO 8601 UTC form, to the
        // second.
        assertEquals("2026-11-10T09:30:00Z", item.pubDate);
        // mediaLink and thumb come from the url attributes of media:content and media:thumbnail.
        assertEquals("http://example.com/a.mp4", item.mediaLink);
        assertEquals("http://example.com/a.png", item.thumb);
    }

    @Test
    public void atomEntryWithXmlBaseAndMediaGroup() throws Exception {
        final FeedItem item = parse("<feed xmlns='http://www.w3.org/2005/Atom' xmlns:media='http://search.yahoo.com/mrss/'"
                + " xmlns:yt='http://gdata.youtube.com/schemas/2007' xml:base='http://example.com/feeds/all.xml'>"
                + "<entry xml:base='videos'><title>T</title><link rel='edit' href='edit/1'/>"
                + "<link rel='alternate' type='text/html' href='watch/1'/><published>2026-11-10T10:30:00+01:00</published>"
                + "<media:group><media:thumbnail url='http://example.com/t.png'/>"
                + "<media:content url='http://example.com/v5' yt:format='5'/><media:content url='http://example.com/v1' yt:format='1'/>"
                + "<media:description>D</media:description></media:group></entry></feed>");
        assertEquals("T", item.title);
        // The entry's base adds a videos segment under the feed base's directory, and the relative
        // alternate href is expected below it. The edit link that comes first doesn't set the
        // link.
        assertEquals("http://example.com/feeds/videos/watch/1", item.link);
        assertEquals("http://example.com/t.png", item.thumb);
        // The test expects the format-5 content, the first of the two listed.
        assertEquals("http://example.com/v5", item.mediaLink);
        assertEquals("D", item.description);
        // 10:30 at offset +01:00 becomes 09:30 in UTC.
        assertEquals("2026-11-10T09:30:00Z", item.pubDate);
    }

    @Test
    public void bareHostBaseAbsoluteHttpsLinkAndLinkWithoutHref() throws Exception {
        final FeedItem item = parse("<feed xmlns='http://www.w3.org/2005/Atom' xmlns:media='http://search.yahoo.com/mrss/'"
                + " xmlns:yt='http://gdata.youtube.com/schemas/2007' xml:base='http://example.com'>"
                + "<entry xml:base='videos'><link rel='self'/><link rel='alternate' href='https://www.youtube.com/watch?v=1'/>"
                + "<media:group><media:content url='v5' yt:format='5'/></media:group></entry></feed>");
        // An absolute href is kept as it is, and the self link without an href doesn't set the
        // link.
        assertEquals("https://www.youtube.com/watch?v=1", item.link);
        // A bare host base still gets the entry's videos segment before the relative media URL.
        assertEquals("http://example.com/videos/v5", item.mediaLink);
    }

    @Test
    public void unreadableDateIsStoredAsNow() {
        // The text is neither ISO 8601 nor RFC 1123, so parse returns null.
        assertNull(FeedDateParser.parse("soon"));
        final long stored = FeedDateParser.parse(DateUtil.formatDate("soon")).getTime();
        // formatDate stored the current time instead. Five seconds covers the run time and the
        // truncation to whole seconds.
        assertTrue(Math.abs(new Date().getTime() - stored) < 5000);
    }
}
