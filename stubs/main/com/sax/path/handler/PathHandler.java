package com.sax.path.handler;

/**
 * Stand-in for the XML path library's handler, which can't be had. A handler is bound to one
 * absolute element path, written /a/b with [namespace-uri]local for a namespaced name, and gets
 * the events of its HandlerType from PathParser; subclasses override the one they need.
 */
public class PathHandler {
    final HandlerType type;
    final String path;
    final String[] attributes;

    public PathHandler(HandlerType type, String path, String... attributes) {
        this.type = type;
        this.path = path;
        this.attributes = attributes;
    }

    /** TAG: true when the element starts, false when it ends. */
    public void onTag(boolean start, Object target) {
    }

    /** CHARACTER: the element's text, when it ends. */
    public void onCharacters(String text, Object target) {
    }

    /** ATTRIBUTE: each listed attribute in list order when the element starts, null if absent. */
    public void onAttribute(int index, String value, Object target) {
    }
}
