package com.sax.path.handler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for the XML path library's parser, which can't be had: a namespace-aware SAX parse
 * that hands each element's events to the PathHandlers bound to its path, in list order.
 */
public final class PathParser extends DefaultHandler {
    private final List handlers;
    private final Object target;
    private final ArrayList<String> paths = new ArrayList<String>();
    private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();

    private PathParser(List handlers, Object target) {
        this.handlers = handlers;
        this.target = target;
    }

    public static void parse(InputStream in, List handlers, Object target) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(in, new PathParser(handlers, target));
    }

    private static String name(String uri, String localName) {
        return uri == null || uri.length() == 0 ? localName : "[" + uri + "]" + localName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        String path = (paths.isEmpty() ? "" : paths.get(paths.size() - 1)) + "/" + name(uri, localName);
        paths.add(path);
        texts.add(new StringBuilder());
        for (Object o : handlers) {
            PathHandler handler = (PathHandler) o;
            if (!handler.path.equals(path)) {
                continue;
            }
            if (handler.type == HandlerType.TAG) {
                handler.onTag(true, target);
            } else if (handler.type == HandlerType.ATTRIBUTE) {
                for (int i = 0; i < handler.attributes.length; i++) {
                    String attribute = handler.attributes[i];
                    int end = attribute.indexOf(']');
                    handler.onAttribute(i, end == -1 ? attrs.getValue("", attribute)
                            : attrs.getValue(attribute.substring(1, end), attribute.substring(end + 1)), target);
                }
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (!texts.isEmpty()) {
            texts.get(texts.size() - 1).append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String path = paths.remove(paths.size() - 1);
        String text = texts.remove(texts.size() - 1).toString();
        for (Object o : handlers) {
            PathHandler handler = (PathHandler) o;
            if (!handler.path.equals(path)) {
                continue;
            }
            if (handler.type == HandlerType.CHARACTER) {
                handler.onCharacters(text, target);
            } else if (handler.type == HandlerType.TAG) {
                handler.onTag(false, target);
            }
        }
    }
}
