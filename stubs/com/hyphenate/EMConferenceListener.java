// Stand-in for the Hyphenate IM SDK (com.hyphenate), whose native libraries cannot load on the JVM.
package com.hyphenate;

/** Audio/video conference events; the project only names this type and its two nested enums. */
public interface EMConferenceListener {
    enum StreamState {}

    enum StreamFrameType {}
}
