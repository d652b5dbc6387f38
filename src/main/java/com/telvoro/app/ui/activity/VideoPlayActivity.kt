/*
 * Shows a video screen that plays a URL passed through the intent, with an optional cover image.
 * The companion launchers put the URL and cover into the intent, and initData reads them back.
 * initData routes some URLs through a proxy cache and builds a StandardVideoController from
 * completion, error, prepare, bottom-bar and gesture components. Without a cover, playback starts
 * at once. With a cover, the image is loaded into the prepare view's thumbnail, and playback
 * starts only when the shared-element enter transition ends. A long press or the download icon
 * opens a menu whose selection either downloads the video or copies a local file into movies. The
 * lifecycle overrides pause, resume and release the player.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.transition.Transition
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.VodControlView
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.PlayerUtils
import com.hyphenate.util.UriUtils
import com.telvoro.app.R
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.MenuDialog
import java.io.File
import unnamed.App
import com.bumptech.glide.request.target.SimpleTarget
import unnamed.Downloader
import unnamed.FileUtils2
import unnamed.ProxyCacheUtils
import com.bumptech.glide.request.transition.Transition as ResourceTransition
import unnamed.StringDecoder
import unnamed.VideoCache

@Route(path = "/app/VideoPlayActivity")
class VideoPlayActivity : AppActivity() {

    /**
     * Never null: a missing extra becomes empty, and initData then finishes the screen.
     */
    private var videoUrl: String = ""
    /**
     * Null or blank means playback starts immediately in initData instead of waiting for the enter
     * transition.
     */
    private var coverUrl: String? = null
    /**
     * Resolved on first access; every use goes through ?. so that a missing view is skipped rather
     * than dereferenced.
     */
    private val videoView by lazy {
        findViewById<VideoView<*>>(R.id.exo_play_context_id)
    }
    private val downloadView by lazy {
        findViewById<ImageView>(R.id.download_video)
    }
    private var controller: StandardVideoController? = null
    /**
     * Taken from the PrepareView; it receives both the transition name and the sized cover image.
     */
    private var thumbView: ImageView? = null

    companion object Launcher {
        fun startActivity(context: Context, url: String?) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            context.startActivity(intent)
        }

        /**
         * Passing a shared ImageView starts this screen with a scene-transition animation, which
         * gives the window the shared-element enter transition that registerTransitionListener
         * hooks.
         */
        fun startActivity(
            activity: Activity,
            url: String?,
            coverUrl: String?,
            sharedElement: ImageView?
        ) {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            intent.putExtra(StringDecoder.decode("", ""), coverUrl)
            // The let block ends with a Unit-returning call, so its result is non-null and the
            // elvis branch runs only when sharedElement is null.
            sharedElement?.let { view ->
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    view,
                    StringDecoder.decode("", "")
                )
                ContextCompat.startActivity(activity, intent, options.toBundle())
            } ?: activity.startActivity(intent)

        }

        /**
         * Exposed as a static field to Java callers; initData puts it on the thumbnail so the
         * enter transition can match a shared view.
         */
        @JvmField
        val TRANSITION_NAME = StringDecoder.decode("", "")
    }

    override fun getLayoutId(): Int {
        return R.layout.video_play_activity
    }

    override fun initView() {

    }

    override fun initData() {
        // Turning an absent extra into an empty string lets a single emptiness check cover both
        // the missing and the blank case.
        this.videoUrl = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        this.coverUrl = intent.getStringExtra(StringDecoder.decode("", ""))
        if (TextUtils.isEmpty(videoUrl)) {
            showToast(StringDecoder.decode("", ""))
            finish()
            return
        }
        // URLs containing the decoded substring play through the ProxyCacheUtils proxy URL and are
        // recorded in VideoCache with 0; any other URL is handed to the player as is.
        if (videoUrl.contains(StringDecoder.decode("", ""))) {
            val proxy = ProxyCacheUtils.getProxy(this)
            val uri = proxy.getProxyUrl(videoUrl)
            videoView?.setUrl(uri)
            VideoCache.getInstance(context).saveUrl(videoUrl, 0)
        } else {
            videoView?.setUrl(videoUrl)
        }
        controller = StandardVideoController(this)
        controller?.addControlComponent(CompleteView(this))
        controller?.addControlComponent(ErrorView(this))
        val prepareView = PrepareView(this)
        // The thumbnail is captured before the prepare view joins the controller, so the
        // transition name and cover are in place from the start.
        thumbView = prepareView.getmThumb()
        thumbView?.let {
            ViewCompat.setTransitionName(it, TRANSITION_NAME)
        }
        registerTransitionListener()
        loadCoverImage()

        controller?.addControlComponent(prepareView)
        //底部播放进度
        val vodController = VodControlView(this)
        //不显示全屏按钮
        vodController.findViewById<View>(R.id.fullscreen).visibility = View.GONE
        // The cast assumes the parent is a LinearLayout; the 16dp margin is converted to pixels
        // with PlayerUtils.dp2px.
        vodController.findViewById<View>(R.id.total_time).apply {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            layoutParams.rightMargin = PlayerUtils.dp2px(this@VideoPlayActivity, 16f)
        }
        controller?.addControlComponent(vodController)
        //手势控制
        controller?.addControlComponent(GestureView(this))
        controller?.setEnableInNormal(true)
        // A long press opens the same save menu as the download icon.
        controller?.setOnLongPressListener {
            showMenuDialog()
        }
        videoView?.setVideoController(controller)
        videoView?.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
        // With a cover, the start call is left to onTransitionEnd, so the video does not begin
        // under the animating thumbnail.
        if (TextUtils.isEmpty(coverUrl)) {
            videoView?.start()
        }
        downloadView?.setOnClickListener {
            showMenuDialog()
        }
    }

    private fun loadCoverImage() {
        // A null or blank cover URL skips loading, and the thumbnail keeps its default.
        coverUrl?.takeIf { !TextUtils.isEmpty(it) }?.let { url ->
            Glide.with(this).load(url).skipMemoryCache(true).into(object :
                SimpleTarget<Drawable>() {
                // The image is fitted to screen width and clamped to screen height. On a 1080x1920
                // screen, a 400x1000 image first gets height 1000/(400/1080)=2700. That exceeds
                // 1920, so height becomes 1920 and width 400/(1000/1920)=768.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: ResourceTransition<in Drawable>?
                ) {

                    val params =
                        (thumbView?.layoutParams)

                    val mWindowManager =
                        context.getSystemService(StringDecoder.decode("", "")) as WindowManager
                    params?.let {
                        it.width = mWindowManager.defaultDisplay.width
                        it.height =
                            (resource.intrinsicHeight / (resource.intrinsicWidth * 1.0f / it.width)).toInt()
                        if (it.height > mWindowManager.defaultDisplay.height) {
                            it.height = mWindowManager.defaultDisplay.height
                            it.width =
                                (resource.intrinsicWidth / (resource.intrinsicHeight * 1.0f / it.height)).toInt()
                        }
                    }
                    // Reassigning the params makes the new size take effect before the drawable is
                    // set.
                    thumbView?.layoutParams = params
                    thumbView?.setImageDrawable(resource)
                }
            })
        }
    }

    /**
     * The selected position and data are ignored, so any menu entry triggers the save.
     */
    private fun showMenuDialog() {
        MenuDialog.Builder(context)
            .setTitle(StringDecoder.decode("", ""))
            .setListener(object : MenuDialog.OnListener<String> {
                override fun onSelected(dialog: BaseDialog?, position: Int, data: String) {
                    // URLs containing the decoded substring are downloaded by Downloader, and
                    // DownloadCallback reports the result back to this screen. Any other URL is
                    // resolved through UriUtils to a file path and copied.
                    if (videoUrl.contains(StringDecoder.decode("", ""))) {
                        Downloader.download(
                            url = videoUrl,
                            showProgress = true,
                            callback = DownloadCallback(this@VideoPlayActivity)
                        )
                    } else {
                        val sourceFile = File(UriUtils.getFilePath(context, videoUrl))
                        // The name is everything after the last separator. If the separator is
                        // absent, lastIndexOf gives -1 and the whole URL is used. If the URL ends
                        // with it, the name is empty and the timestamp fallback applies.
                        var name = videoUrl.substring(videoUrl.lastIndexOf(StringDecoder.decode("", "")) + 1)
                        if (TextUtils.isEmpty(name)) {
                            name = "${System.currentTimeMillis()}${StringDecoder.decode("", "")}"
                        }
                        FileUtils2.saveToMovies(App.context, sourceFile, name)
                    }
                }

                override fun onCancel(dialog: BaseDialog?) {
                }
            }).show()
    }

    /**
     * While the controller is locked, back is swallowed entirely. Otherwise finish runs and the
     * default handling still follows; with no controller, only the default handling runs.
     */
    override fun onBackPressed() {
        controller?.let {
            if (it.isLocked) {
                return
            }
            finish()
        }
        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player here frees its resources when the screen is destroyed.
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    //注册页面过渡
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun registerTransitionListener(): Boolean {
        // This is null when the screen was started without scene-transition options; then nothing
        // is registered and false is returned, a result initData ignores.
        val transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {

                }

                override fun onTransitionEnd(transition: Transition) {
                    // Playback switches to the cached URL from VideoCache, re-applying the proxy
                    // rule from initData to that value.
                    val cachedUrl = VideoCache.getInstance(context).getCachedUrl(videoUrl)!!
                    if (cachedUrl.contains(StringDecoder.decode("", ""))) {
                        val proxy = ProxyCacheUtils.getProxy(context)
                        val uri = proxy.getProxyUrl(cachedUrl)
                        videoView?.setUrl(uri)
                    } else {
                        videoView?.setUrl(cachedUrl)
                    }
                    videoView?.start()
                    // Removing the listener after the first end means one registration starts
                    // playback only once.
                    transition.removeListener(this)
                }

                override fun onTransitionCancel(transition: Transition) {
                    // A cancelled transition only unregisters the listener, without starting
                    // playback.
                    transition.removeListener(this)
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
            return true
        }
        return false
    }
}
