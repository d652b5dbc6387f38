// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

/** A conference attribute; the project only passes arrays of these along. */
public class EMConferenceAttribute {
}
