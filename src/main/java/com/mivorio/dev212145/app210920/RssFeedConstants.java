/*
 * Empty final class; it declares no constants or other members.
 */
package com.mivorio.dev212145.app210920;

public final class RssFeedConstants {
}
