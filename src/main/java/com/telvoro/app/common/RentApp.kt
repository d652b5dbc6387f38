package com.telvoro.app.common

import com.telvoro.app.http.model.AppRequestHandler
import com.telvoro.app.http.model.MyTokenInterceptor
import unnamed.App
import unnamed.ChatSessionManager
import unnamed.PrefsHelper
import unnamed.RequestHandlerBase
import unnamed.StringDecoder
import unnamed.UserTracker

/** The Application that the manifest names: the SDKs that need the user's consent start only once it is given. */
class RentApp : App() {
    override fun onCreate() {
        super.onCreate()
        // The same consent flag that SplashActivity saves when the privacy dialog is confirmed
        if (!isReady && PrefsHelper.getValue(this, StringDecoder.decode("", ""), false) == true) {
            init()
        }
    }

    /** The app's own answer checks: a refused token takes the user back to the launcher screen. */
    override fun createRequestHandler(): RequestHandlerBase = AppRequestHandler(this)

    /** The client App builds, with the token check reading every answer first. */
    override fun initNetwork() {
        super.initNetwork()
        val config = UserTracker.getInstance()
        config.setClient(config.client.newBuilder().addInterceptor(MyTokenInterceptor()).build())
    }

    companion object {
        /** The user has accepted the privacy policy: start the key-value store, HTTP client and crash report. */
        @JvmStatic
        fun onAgreed() {
            if (!isReady) {
                init()
            }
        }

        /** A user has logged in: start the IM session for them. */
        @JvmStatic
        fun refreshAfterLogin() {
            ChatSessionManager.getInstance().init2(context)
        }
    }
}
