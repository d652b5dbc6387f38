/*
 * Relays the outcome of a Downloader run to the video screen: success shows a toast, failure shows
 * a message ending in the throwable's text, and progress updates are ignored.
 */
package com.telvoro.app.ui.activity

import unnamed.Downloader
import unnamed.StringDecoder

internal class DownloadCallback(private val activity: VideoPlayActivity) : Downloader.Callback() {
    override fun onSuccess(range: String) {
        activity.showToast(StringDecoder.decode("", ""))
    }

    override fun onFailure(throwable: Throwable) {
        activity.showMessage(StringDecoder.decode("", "") + throwable.message)
    }

    override fun onProgress(progress: Int) {

    }
}
