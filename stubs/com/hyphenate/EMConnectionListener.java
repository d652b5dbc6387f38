// Stand-in for the Hyphenate IM SDK (com.hyphenate), whose native libraries cannot load on the JVM.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
