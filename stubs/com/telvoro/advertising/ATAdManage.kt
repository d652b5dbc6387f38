// Stand-in for the ad module (com.telvoro.advertising), an ad service that is not rebuilt here:
// it shows no ad and hands on at once.
package com.telvoro.advertising

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

class ATAdManage private constructor() {
    private var lifecycleOwner: LifecycleOwner? = null

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    /** No splash ad here: the listener goes on to the main screen straight away. */
    fun splashAd(activity: Activity, container: ViewGroup?, listener: SplashAdListener) {
        listener.toMain()
    }

    interface SplashAdListener {
        fun toMain()
    }

    companion object {
        private val manager = ATAdManage()

        @JvmStatic
        fun getInstance(): ATAdManage = manager
    }
}
