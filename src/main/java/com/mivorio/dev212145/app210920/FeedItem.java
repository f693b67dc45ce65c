/*
 * Collects one feed entry's fields from key/value pairs passed to putValue. Relative links are
 * resolved against a base path and repeated text is joined. reset readies the object for the next
 * entry but keeps the feed-level base.
 */
package com.mivorio.dev212145.app210920;

import android.content.ContentResolver;

public final class FeedItem {
	String title;
	String link;
	String mediaLink;
	String description;
	String content;
	String pubDate;
	String updated;
	String thumb;
	String encoded;
	String defaultDate;
	private String xmlBase;
	private String feedXmlBase;
	ContentResolver resolver;
	long feedId;
	boolean complete;

	FeedItem(ContentResolver resolver, long feedId) {
		this.resolver = resolver;
		this.feedId = feedId;
		// The default date is kept so reset can use it as pubDate when an item has none.
		defaultDate = DateUtil.defaultDate();
		// Runs after defaultDate is set; otherwise pubDate would start as null.
		reset();
		// Set outside reset, so the feed-level base survives every reset between items.
		feedXmlBase = "";
	}

	public final void reset() {
		title = "";
		link = "";
		mediaLink = "";
		thumb = "";
		description = "";
		content = "";
		pubDate = defaultDate;
		updated = "";
		encoded = "";
		xmlBase = "";
		complete = true;
	}

	public final void putValue(String key, String value) {
		// Keys are compared with ==, so only interned strings such as literals match; any other
		// key is silently ignored.
		if (key == "title")
			title = value;
		else if (key == "link") {
			String s2 = value;
			if (s2 != null && s2.startsWith("/"))
				s2 = s2.substring(1);
			if (s2 != null) {
				if (!xmlBase.equals("") && s2.indexOf("http://") == -1
						&& s2.indexOf("https://") == -1)
					link = (new StringBuilder()).append(xmlBase).append("/")
							.append(s2).toString();
				else
					link = s2;
			}
            // Null input leaves link unchanged; NUL characters are stripped either way.
            link = link.replaceAll("\0", "");
		} else if (key == "media_link") {
			String s3 = value;
			if (s3 != null && s3.startsWith("/"))
				s3 = s3.substring(1);
			if (s3 != null) {
				if (!xmlBase.equals("") && s3.indexOf("http://") == -1
						&& s3.indexOf("https://") == -1)
					mediaLink = (new StringBuilder()).append(xmlBase)
							.append("/").append(s3).toString();
				else
					mediaLink = s3;
			}
            mediaLink = mediaLink.replaceAll("\0", "");
		} else if (key == "description") {
			String s4 = description;
			// Chunks are joined with one space, so "foo" then "bar" gives "foo bar".
			if (!s4.equals(""))
				s4 = (new StringBuilder()).append(s4).append(" ").toString();
			description = (new StringBuilder()).append(s4).append(value)
					.toString();
		} else if (key == "content") {
			String s5 = content;
			if (!s5.equals(""))
				s5 = (new StringBuilder()).append(s5).append(" ").toString();
			content = (new StringBuilder()).append(s5).append(value).toString();
		} else if (key == "pubdate")
			pubDate = DateUtil.formatDate(value);
		else if (key == "updated")
			updated = DateUtil.formatDate(value);
		else if (key == "thumb")
			thumb = value;
		else if (key == "encoded")
			encoded = value;
		else if (key == "xmlbase") {
			String s6 = value;
			// value must be non-null here; one leading and one trailing slash are trimmed.
			if (s6.startsWith("/"))
				s6 = s6.substring(1);
			if (s6.endsWith("/"))
				s6 = s6.substring(0, s6.length() - 1);
			// The first base of an item is prefixed with the feed base, and later ones nest: feed
			// "h", then "/x/" and "y" give "h/x/y".
			if (xmlBase.equals("")) {
				if (!feedXmlBase.equals(""))
					xmlBase = (new StringBuilder()).append(feedXmlBase)
							.append("/").append(s6).toString();
				else
					xmlBase = s6;
			} else {
				xmlBase = (new StringBuilder()).append(xmlBase).append("/")
						.append(s6).toString();
			}
		} else if (key == "feed_xmlbase") {
			String s7 = value;
			int i = s7.lastIndexOf("/");
			// A slash of the scheme separator is not a path slash, so a bare host is kept whole.
			if (i != -1 && !s7.startsWith("//", i - 1) && s7.indexOf(".", i) != -1)
				s7 = s7.substring(0, i);
			if (s7.endsWith("/"))
				s7 = s7.substring(0, s7.length() - 1);
			feedXmlBase = s7;
		}
	}
}
