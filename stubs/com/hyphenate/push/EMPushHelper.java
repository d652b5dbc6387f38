// Stand-in for the Hyphenate IM SDK (com.hyphenate.push), whose native libraries cannot load on the JVM.
package com.hyphenate.push;

/** Picks the push service for this device; no vendor service exists here, so it is NORMAL. */
public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();

    public static EMPushHelper getInstance() { return INSTANCE; }

    public EMPushType getPushType() { return EMPushType.NORMAL; }
}
