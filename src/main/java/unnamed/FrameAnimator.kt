/*
 * Plays a frame-by-frame animation on a View by posting a chain of delayed tasks, each of which
 * shows one frame and then posts the task for the next frame. Each constructor stores the frames
 * and starts one of four schedulers, which differ in how frames are drawn and how long each waits.
 * Setting running to true stops the chain at its next task, which records its step in
 * pendingAction and pendingArg so resumePending can repost it. Listener callbacks report the
 * start, each wrap back to frame 0 and a non-repeating end.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

class FrameAnimator {
    private var repeat = false
    private var frameDuration = 0
    /**
     * Resource ids, one per frame; must be non-empty, since every scheduler reads frames[0] first
     * and lastIndex would be -1.
     */
    private val frames: IntArray
    private val view: View
    private var firstDelay = 0
    private var lastIndex = 0
    private var useImageView = false
    /**
     * Per-frame delays in milliseconds, set only by the IntArray constructors; durations[i] is the
     * wait before frame i appears, so it needs at least frames.size entries.
     */
    private lateinit var durations: IntArray
    /**
     * False during the first cycle and set true at every wrap, so only later cycles can wait
     * firstDelay before frame 0.
     */
    private var useFirstDelay = false
    private var listener: FrameListener? = null
    /**
     * Scheduler code and frame index recorded by a halted task; the initial 0 matches no code, so
     * resumePending does nothing with it.
     */
    private var pendingAction = 0
    private var pendingArg = 0
    /**
     * While true, each posted task records its step and returns instead of showing its frame.
     */
    var running = false

    /**
     * The next task to fire stops the chain instead of drawing.
     */
    fun start() {
        markRunning()
    }

    /**
     * Clears running and reposts the recorded step with its original index, so the halted frame
     * appears after its full delay again.
     */
    fun resumePending() {
        if (running) {
            running = false
            when (pendingAction) {
                ACTION_FIRST_DELAY -> scheduleFrameWithFirstDelay(pendingArg)
                ACTION_SHOW_FRAME -> showFrame(pendingArg)
                ACTION_DURATIONS -> scheduleFrameWithDurations(pendingArg)
                ACTION_LOAD -> loadFrame(pendingArg)
                else -> {}
            }
        }
    }

    fun setListener(listener: FrameListener?) {
        this.listener = listener
    }

    fun markRunning() {
        running = true
    }

    interface FrameListener {
        /**
         * Only loadFrame calls this, just before it decodes frame index out of total.
         */
        fun onFrameLoading(index: Int, total: Int) {}

        fun onRepeat()

        fun onAnimationEnd()

        fun onAnimationStart()
    }

    constructor(
        view: View,
        frames: IntArray,
        frameDuration: Int,
        repeat: Boolean,
        useImageView: Boolean = false
    ) : super() {
        this.view = view
        this.frames = frames
        this.frameDuration = frameDuration
        this.lastIndex = frames.size - 1
        this.repeat = repeat
        this.useImageView = useImageView
        // The hardware layer is kept until a non-repeating run ends with a listener set; the
        // looping modes never reset it.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Fixed-delay mode that decodes each frame itself; frame 0 also waits frameDuration before
        // it appears.
        loadFrame(0)
    }

    constructor(view: View, frames: IntArray, frameDuration: IntArray, repeat: Boolean) : super() {
        this.view = view
        this.frames = frames
        this.durations = frameDuration
        this.lastIndex = frames.size - 1
        this.repeat = repeat
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        scheduleFrameWithDurations(0)
    }

    constructor(
        view: View,
        frames: IntArray,
        frameDuration: Int,
        firstDelay: Int
    ) : super() {
        this.view = view
        this.frames = frames
        this.frameDuration = frameDuration
        this.firstDelay = firstDelay
        this.lastIndex = frames.size - 1
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        showFrame(0)
    }

    constructor(
        view: View,
        frames: IntArray,
        frameDuration: IntArray,
        firstDelay: Int
    ) : super() {
        this.view = view
        this.frames = frames
        this.durations = frameDuration
        this.firstDelay = firstDelay
        this.lastIndex = frames.size - 1
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        scheduleFrameWithFirstDelay(0)
    }

    /**
     * Per-frame delay mode: with durations [50, 80, 120], frames 0, 1 and 2 appear at 50, 130 and
     * 250 ms, after which it stops or restarts from frame 0 depending on repeat.
     */
    fun scheduleFrameWithDurations(index: Int) {
        val task = Runnable {
            if (running) {
                if (running) {
                    pendingAction = ACTION_DURATIONS
                    pendingArg = index
                }
                return@Runnable
            }
            if (index == 0) {
                listener?.onAnimationStart()
            }
            view.setBackgroundResource(frames[index])
            if (index == lastIndex) {
                if (repeat) {
                    listener?.onRepeat()
                    scheduleFrameWithDurations(0)
                } else if (listener != null) {
                    // The layer reset and onAnimationEnd happen only when a listener is set;
                    // without one the chain simply ends.
                    view.setLayerType(View.LAYER_TYPE_NONE, null)
                    listener!!.onAnimationEnd()
                }
            } else {
                scheduleFrameWithDurations(index + 1)
            }
        }
        view.postDelayed(
            task,
            durations[index].toLong()
        )
    }

    /**
     * Uses per-frame delays plus firstDelay and loops regardless of repeat; from the second cycle
     * on, a positive firstDelay replaces the wait before frame 0.
     */
    fun scheduleFrameWithFirstDelay(index: Int) {
        val task = Runnable {
            if (running) {
                pendingAction = ACTION_FIRST_DELAY
                pendingArg = index
                return@Runnable
            }
            useFirstDelay = false
            if (index == 0) {
                listener?.onAnimationStart()
            }
            view.setBackgroundResource(frames[index])
            if (index == lastIndex) {
                listener?.onRepeat()
                useFirstDelay = true
                scheduleFrameWithFirstDelay(0)
            } else {
                scheduleFrameWithFirstDelay(index + 1)
            }
        }
        val delay = if (useFirstDelay && firstDelay > 0) {
            firstDelay.toLong()
        } else {
            durations[index].toLong()
        }
        view.postDelayed(task, delay)
    }

    /**
     * Decodes each raw resource into an RGB_565 bitmap on the view's thread and sets it as a
     * drawable; use closes the stream even if decoding throws.
     */
    fun loadFrame(index: Int) {
        view.postDelayed({
            if (running) {
                if (running) {
                    pendingAction = ACTION_LOAD
                    pendingArg = index
                }
                return@postDelayed
            }
            if (index == 0) {
                listener?.onAnimationStart()
            }
            listener?.onFrameLoading(index, frames.size)
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.RGB_565
                inPurgeable = true
                inInputShareable = true
            }
            val bitmap = view.context.resources.openRawResource(frames[index]).use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
            val bitmapDrawable = BitmapDrawable(view.context.resources, bitmap)
            // The frame goes to the image only when useImageView is set and the view is an
            // ImageView; otherwise it becomes the background.
            if (useImageView) {
                if (view is ImageView) {
                    (view as ImageView).setImageDrawable(bitmapDrawable)
                } else {
                    view.setBackgroundDrawable(bitmapDrawable)
                }
            } else {
                view.setBackgroundDrawable(bitmapDrawable)
            }
            if (index == lastIndex) {
                if (repeat) {
                    listener?.onRepeat()
                    loadFrame(0)
                } else if (listener != null) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null)
                    listener!!.onAnimationEnd()
                }
            } else {
                loadFrame(index + 1)
            }
        }, frameDuration.toLong())
    }

    /**
     * Fixed delay with firstDelay and unconditional looping: with frameDuration 100, firstDelay
     * 500 and three frames, frames show at 100, 200 and 300 ms, then frame 0 at 800, 900 and 1000.
     */
    fun showFrame(index: Int) {
        val task = Runnable {
            if (running) {
                if (running) {
                    pendingAction = ACTION_SHOW_FRAME
                    pendingArg = index
                }
                return@Runnable
            }
            useFirstDelay = false
            if (index == 0) {
                listener?.onAnimationStart()
            }
            view.setBackgroundResource(frames[index])
            if (index == lastIndex) {
                listener?.onRepeat()
                useFirstDelay = true
                showFrame(0)
            } else {
                showFrame(index + 1)
            }
        }
        val delay = if (useFirstDelay && firstDelay > 0) {
            firstDelay.toLong()
        } else {
            frameDuration.toLong()
        }
        view.postDelayed(task, delay)
    }

    /**
     * Step codes stored in pendingAction so resumePending knows which scheduler to restart.
     */
    companion object {
        const val ACTION_FIRST_DELAY = 1
        const val ACTION_LOAD = 4
        const val ACTION_SHOW_FRAME = 2
        const val ACTION_DURATIONS = 3
    }
}
