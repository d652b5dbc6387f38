// Stand-in for the Hyphenate IM SDK (com.hyphenate), whose native libraries cannot load on the JVM.
package com.hyphenate;

/** Result of an asynchronous IM operation. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {}
}
