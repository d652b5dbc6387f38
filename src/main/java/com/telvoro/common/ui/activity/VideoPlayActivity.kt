/*
 * Plays one video full-screen, with every setting carried in a Parcelable Builder. Builder.start
 * picks this activity or its Portrait or Landscape subclass from the requested orientation and
 * puts the Builder in the launch intent. initData reads it back, configures the PlayerView and can
 * start playback at once. Player events then keep the Builder up to date: pausing stores the
 * current position, readiness seeks back to it, and completion either loops or finishes. The
 * Builder is saved with the instance state and restored from it, so the stored position survives
 * recreation.
 */
package com.telvoro.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.telvoro.common.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.widget.PlayerView
import java.io.File
import unnamed.StringDecoder

open class VideoPlayActivity : AppActivity(), PlayerView.OnPlayListener {
    companion object COMPANION {
        @JvmField
        val EXTRA_BUILDER = StringDecoder.decode("", "");
    }

    var builder: Builder? = null

    /**
     * Looked up lazily on first use, which happens in initView, after the layout from getLayoutId
     * is in place.
     */
    private val playerView by lazy { findViewById<PlayerView>(R.id.pv_video_play_view) }

    override fun getLayoutId(): Int {
        return R.layout.video_play_activity
    }

    override fun initView() {
        playerView?.setLifecycleOwner(this)
        playerView?.setOnPlayListener(this)
    }

    override fun initData() {
        // A missing Builder extra means there is nothing to play, so the activity fails fast with
        // an IllegalArgumentException.
        builder = getParcelable(EXTRA_BUILDER) as Builder?
        if (null == builder) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }

        playerView?.setVideoTitle(builder?.getTitle())
        playerView?.setVideoSource(builder?.getSourceUrl())
        // The fallbacks match the Builder's own defaults (gestures on, auto-play on). The null
        // check above means builder is set by this point.
        playerView?.setGestureEnabled(builder?.isGestureEnabled() ?: true)

        if (builder?.isAutoPlay() ?: true) {
            playerView?.start()
        }
    }

    override fun onPlayerReady(player: PlayerView) {
        // resume from the saved position
        val progress = builder?.getProgress() ?: 0
        if (progress > 0) {
            playerView?.setProgress(progress)
        }
    }

    override fun onPlayerPause(player: PlayerView) {
        // Saving the position into the Builder on each pause lets onSaveInstanceState carry it,
        // and onPlayerReady then seeks back to it.
        builder?.setProgress(player.getProgress())
    }

    override fun onPlayerComplete(player: PlayerView) {
        builder?.let {
            // Looping takes precedence over finishing: the return skips the finishOnComplete
            // check. With both flags false, the activity stays open on the finished video.
            if (it.isLoop()) {
                playerView?.setProgress(0)
                playerView?.start()
                return
            }

            if (it.isFinishOnComplete()) {
                finish()
            }
        }
    }

    override fun onPlayerBackClick(player: PlayerView) {
        onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the whole Builder, including any position stored on pause, so recreation keeps the
        // same settings and position.
        outState.putParcelable(EXTRA_BUILDER, builder);
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Replaces the Builder read in initData with the saved copy, so its stored progress is the
        // one used from here on.
        builder = savedInstanceState.getParcelable<Builder>(EXTRA_BUILDER)
    }

    /**
     * These subclasses exist only so that Builder.start can launch a separate activity class for
     * each fixed orientation. They add no behaviour.
     */
    class Portrait : VideoPlayActivity() { }
    class Landscape : VideoPlayActivity() { }

    /**
     * Collects playback options through chained setters and travels between screens inside the
     * launch intent. Its default values apply when a setter is not called.
     */
    class Builder() : Parcelable {
        companion object COMPANION {
            @JvmField val CREATOR = object : Parcelable.Creator<Builder> {
                override fun createFromParcel(parcel: Parcel): Builder {
                    return Builder(parcel)
                }

                override fun newArray(size: Int): Array<Builder?> {
                    return arrayOfNulls(size)
                }
            }
        }

        private var sourceUrl: String? = null
        private var title: String? = null
        /**
         * -1 matches neither orientation constant used in start, so by default the base
         * VideoPlayActivity is launched.
         */
        private var orientation: Int = -1
        private var progress: Int = 0
        private var gestureEnabled: Boolean = true
        private var loop: Boolean = false
        private var autoPlay: Boolean = true
        private var finishOnComplete: Boolean = true

        /**
         * Fields must be read in exactly the order writeToParcel writes them: two strings, two
         * ints, then four booleans stored as bytes, where any non-zero byte means true.
         */
        constructor(parcel: Parcel) : this() {
            sourceUrl = parcel.readString()
            title = parcel.readString()
            orientation = parcel.readInt()
            progress = parcel.readInt()
            gestureEnabled = parcel.readByte() != 0.toByte()
            loop = parcel.readByte() != 0.toByte()
            autoPlay = parcel.readByte() != 0.toByte()
            finishOnComplete = parcel.readByte() != 0.toByte()
        }

        fun getSourceUrl(): String? {
            return sourceUrl
        }

        fun getTitle(): String? {
            return title
        }

        fun isGestureEnabled(): Boolean {
            return gestureEnabled
        }

        fun isAutoPlay(): Boolean {
            return autoPlay
        }

        fun isFinishOnComplete(): Boolean {
            return finishOnComplete
        }

        fun isLoop(): Boolean {
            return loop
        }

        fun getProgress(): Int {
            return progress
        }

        fun setSourceUrl(sourceUrl: String?): Builder {
            this.sourceUrl = sourceUrl
            return this
        }

        /**
         * Uses the file path as the source. The file name becomes the title only when none is set
         * yet, so a custom title set before this call is kept. Calling setTitle afterwards
         * overrides it in either case.
         */
        fun setSource(file: File): Builder {
            setSourceUrl(file.getPath())
            if (null == title) {
                setTitle(file.getName())
            }

            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setAutoPlay(autoPlay: Boolean): Builder {
            this.autoPlay = autoPlay
            return this
        }

        fun setFinishOnComplete(finishOnComplete: Boolean): Builder {
            this.finishOnComplete = finishOnComplete
            return this
        }

        fun setGestureEnabled(gestureEnabled: Boolean): Builder {
            this.gestureEnabled = gestureEnabled
            return this
        }

        fun setLoop(loop: Boolean): Builder {
            this.loop = loop
            return this
        }

        fun setProgress(progress: Int): Builder {
            this.progress = progress
            return this
        }

        fun setOrientation(orientation: Int): Builder {
            this.orientation = orientation
            return this
        }

        fun start(context: Context) {
            // For example, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE launches Landscape,
            // SCREEN_ORIENTATION_PORTRAIT launches Portrait, and any other value, including the
            // default -1, launches the base class.
            var clazz = when (orientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> Landscape::class.java
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> Portrait::class.java
                else -> VideoPlayActivity::class.java
            }
            val intent = Intent()
            intent.setClass(context, clazz)
            intent.putExtra(StringDecoder.decode("", ""), this)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The write order here is the contract the Parcel constructor reads back. Adding a field
         * means changing both in the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sourceUrl)
            parcel.writeString(title)
            parcel.writeInt(orientation)
            parcel.writeInt(progress)
            parcel.writeByte(if (gestureEnabled) 1 else 0)
            parcel.writeByte(if (loop) 1 else 0)
            parcel.writeByte(if (autoPlay) 1 else 0)
            parcel.writeByte(if (finishOnComplete) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        // Hides the system bars on top of the base status bar setup, so the video fills the
        // screen.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)
    }
}
