package com.telvoro.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The video player view of the play screen: it keeps the source, the title and the position and tells
 * its listener when playback is ready, paused, complete, or the back button is pressed. Playing video is
 * the device's part; nothing is decoded here.
 */
class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), DefaultLifecycleObserver {

    interface OnPlayListener {
        fun onPlayerReady(player: PlayerView) {}
        fun onPlayerPause(player: PlayerView) {}
        fun onPlayerComplete(player: PlayerView) {}
        fun onPlayerBackClick(player: PlayerView) {}
    }

    private var listener: OnPlayListener? = null
    private var title: CharSequence? = null
    private var source: String? = null
    private var gestureEnabled = true
    private var progress = 0
    private var playing = false

    fun setLifecycleOwner(owner: LifecycleOwner) = owner.lifecycle.addObserver(this)

    fun setOnPlayListener(listener: OnPlayListener?) {
        this.listener = listener
    }

    fun setVideoTitle(title: CharSequence?) {
        this.title = title
    }

    fun setVideoSource(source: String?) {
        this.source = source
    }

    fun setGestureEnabled(enabled: Boolean) {
        gestureEnabled = enabled
    }

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun getProgress(): Int = progress

    fun start() {
        if (source.isNullOrEmpty() || playing) return
        playing = true
        listener?.onPlayerReady(this)
    }

    fun pause() {
        if (!playing) return
        playing = false
        listener?.onPlayerPause(this)
    }

    override fun onPause(owner: LifecycleOwner) = pause()

    override fun onDestroy(owner: LifecycleOwner) {
        playing = false
        owner.lifecycle.removeObserver(this)
    }
}
