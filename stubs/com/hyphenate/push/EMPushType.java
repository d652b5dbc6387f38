// Stand-in for the Hyphenate IM SDK (com.hyphenate.push), whose native libraries cannot load on the JVM.
package com.hyphenate.push;

/** Vendor push services the SDK can route offline messages through. */
public enum EMPushType { NORMAL, FCM, MIPUSH, HMSPUSH, MEIZUPUSH, OPPOPUSH, VIVOPUSH }
