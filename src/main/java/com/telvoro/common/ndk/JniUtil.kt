package com.telvoro.common.ndk

/**
 * Entry to the app's native part. No native library ships with this build (and none loads on the
 * JVM host), so there is nothing to load.
 */
object JniUtil {
    @JvmStatic
    fun init() {
    }
}
