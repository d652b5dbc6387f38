// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

/** A conference live-stream configuration; the project only passes it along. */
public class EMLiveConfig {
}
