package com.sax.path.handler;

/**
 * Stand-in for the XML path library's handler kinds, which can't be had: what a PathHandler
 * receives for its path.
 */
public enum HandlerType {
    TAG, CHARACTER, ATTRIBUTE
}
