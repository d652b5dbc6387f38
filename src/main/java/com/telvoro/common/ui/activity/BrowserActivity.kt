/*
 * Displays either a web page or an HTML string in a BrowserView, with a progress bar,
 * pull-to-refresh, a title bar that follows the page, and a status layout for loading and error
 * states. Callers launch it through start or launchBrowser, which pass a URL and an optional
 * title. initData first shows the loading status, then attaches WebClient and ChromeClient, and
 * then loads the URL, or the EXTRA_DATA string when the URL extra is empty. WebClient clears the
 * status and refresh when a page finishes, and shows an error view with a retry that reloads. A
 * keyboard observer swaps soft-input modes and, while the keyboard is up, sizes a filler view to
 * the keyboard's height.
 */
package com.telvoro.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telvoro.common.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.widget.BrowserView
import com.telvoro.common.widget.StatusLayout
import unnamed.KeyboardObserver
import unnamed.StatusAction
import unnamed.StringDecoder
import unnamed.setGone
import unnamed.setVisible

/**
 *    desc   : 调用浏览器显示
 */
class BrowserActivity : AppActivity(), OnRefreshListener, StatusAction {

    /**
     * Holds the extra keys, each produced by StringDecoder when the companion is initialised;
     * start and launchBrowser have identical bodies.
     */
    companion object launcher {
        @JvmField
        val EXTRA_URL = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_DATA = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_TITLE = StringDecoder.decode("", "")

        @JvmStatic
        fun start(context: Context, url: String, title: String? = null) {
            // A null or empty URL returns without starting anything.
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            intent.putExtra(StringDecoder.decode("", ""), title)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK on Android.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun launchBrowser(context: Context, url: String, title: String? = null) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            intent.putExtra(StringDecoder.decode("", ""), title)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    /**
     * Views are looked up lazily on first use, so these must not be read before the layout is set.
     */
    private val browserView by lazy { findViewById<BrowserView>(R.id.wv_browser_view) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.pb_browser_progress) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.sl_browser_refresh) }
    private val hintLayout  by lazy { findViewById<StatusLayout>(R.id.hl_browser_hint) }
    private val fillView by lazy { findViewById<View>(R.id.v_fill) }

    override fun getLayoutId(): Int {
        return R.layout.browser_activity
    }

    override fun initView() {
        browserView?.setLifecycleOwner(this)
        refreshLayout?.setOnRefreshListener(this)

        // The title extra is applied only when it is non-empty; ChromeClient later replaces it
        // with the page's own title.
        if (!TextUtils.isEmpty(getString(EXTRA_TITLE))) {
            setTitle(getString(EXTRA_TITLE))
        }

        KeyboardObserver
            .with(this)
            .setListener(object : KeyboardObserver.OnKeyboardListener {
                override fun onKeyboardHidden() {
                    // Once the keyboard is hidden, the window goes back to resize mode and the
                    // filler view is removed from layout.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    fillView?.setGone()
                }

                override fun onKeyboardShown(keyboardHeight: Int) {
                    // While the keyboard is shown, the window pans instead of resizing, and the
                    // filler takes the reported height; for example, 800 means an 800-tall,
                    // full-width LinearLayout child.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight)
                    fillView?.layoutParams = layoutParams
                    fillView?.setVisible()
                }
            })
    }

    override fun initData() {
        // The loading status stays up until onPageFinished calls showComplete, or until an error
        // replaces it.
        showLoading()
        val view = browserView
        if (view != null) {
            view.setBrowserViewClient(WebClient())
            view.setBrowserChromeClient(ChromeClient(view))
            val url = getString(EXTRA_URL)
            if (TextUtils.isEmpty(url)) {
                // When the URL extra is empty, the EXTRA_DATA string is loaded as content with no
                // MIME type, encoding or history URL; the !! requires that extra to be present.
                view.loadDataWithBaseURL("",getString(EXTRA_DATA)!!,null,null,null)
            } else {
                view.loadUrl(url)
            }
        }
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    /**
     * Back first walks the WebView's history; the default back handling runs only when there is no
     * page to go back to.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val webView = browserView
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun reload() {
        browserView?.reload()
    }

    override fun findStatusLayout(): StatusLayout? {
        return hintLayout
    }

    /**
     * The refresh indicator started by this pull is ended in WebClient.onPageFinished.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        reload()
    }

    inner class ChromeClient(view: BrowserView) : BrowserView.BrowserChromeClient(view) {
        /**
         * The WebView reports progress as 0 to 100, which is written straight into the progress
         * bar.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar?.progress = newProgress
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            // A null title or icon is ignored, so the previous title or icon stays in place.
            if (title == null) {
                return
            }
            setTitle(title)
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
            if (icon == null) {
                return
            }
            titleBar?.setTitleIcon(BitmapDrawable(resources, icon))
        }
    }

    inner class WebClient : BrowserView.BrowserViewClient() {

        /**
         * Shows the error state with no custom message and a retry listener bound to the given
         * activity.
         */
        fun showErrorStatus(activity: BrowserActivity){
            activity.showError(null,RetryCallback(activity))
        }


        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar?.visibility = View.GONE
            refreshLayout?.finishRefresh()
           this@BrowserActivity.showComplete()
        }

        /**
         * The error view is not shown inline but deferred through the activity's post.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            this@BrowserActivity.post{
                showErrorStatus(this@BrowserActivity)
            }
        }

        /**
         * Retry reloads the current page, which runs onPageStarted and onPageFinished again.
         */
        inner class RetryCallback(private val activity: BrowserActivity) : StatusLayout.OnRetryListener {
            override fun onRetry(layout: StatusLayout) {
                activity.reload()
            }
        }

    }
}
