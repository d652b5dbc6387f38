/*
 * Wraps a WebView with JavaScript and DOM storage enabled and ties it to a LifecycleOwner. Once
 * setLifecycleOwner registers it, lifecycle resume and pause forward to the WebView's own onResume
 * and onPause plus timer resume and pause, and lifecycle destroy calls onDestroy.
 */
package com.telvoro.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A WebView that follows its owner's lifecycle: paused with it and destroyed with it. */
@SuppressLint("SetJavaScriptEnabled")
class BrowserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), DefaultLifecycleObserver {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun setBrowserViewClient(client: BrowserViewClient) {
        webViewClient = client
    }

    fun setBrowserChromeClient(client: BrowserChromeClient) {
        webChromeClient = client
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        resumeTimers()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
        pauseTimers()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
    }

    /** Stops loading and frees the page. */
    fun onDestroy() {
        // Loading is stopped and the view detached from its parent before destroy(), which is
        // called last.
        stopLoading()
        (parent as? android.view.ViewGroup)?.removeView(this)
        destroy()
    }

    open class BrowserViewClient : WebViewClient()

    open class BrowserChromeClient(protected val browserView: BrowserView) : WebChromeClient()
}
