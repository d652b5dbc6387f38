/*
 * Shows one system message taken from the launching intent: its name, formatted date, optional
 * cover image and, when the message has content, that content rendered as HTML in a browser view
 * built at runtime. initData reads the bean, creates and configures the browser view, passes the
 * content through four string replacements and loads it. Long-pressing an image in the page opens
 * a two-entry menu, and MenuItemListener turns the choice into a download or a preview of that
 * image's URL. browserView is kept in a field so onDestroy can tear it down.
 */
package com.telvoro.app.oldui.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.message.SystemMsgBean
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.URL
import com.telvoro.common.ui.dialog.MenuDialog
import com.telvoro.common.widget.BrowserView
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.ImagePreviewHelper
import unnamed.StringDecoder

class SystemMessageDetailActivity : AppActivity() {

    /**
     * Created only when the message content is non-empty, so it stays null otherwise and onDestroy
     * has to check it.
     */
    var browserView: BrowserView? = null
    /**
     * Lazy lookups resolve each view on first access rather than when the activity is constructed,
     * before any layout exists.
     */
    val rootLayout: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.ll_root) }
    val titleView:TextView?  by lazy { findViewById<TextView>(R.id.id_title_tv) }
    val dateView :TextView?  by lazy { findViewById<TextView>(R.id.id_date_tv) }
    val imageView:ImageView? by lazy { findViewById<ImageView>(R.id.id_img) }


    override fun getLayoutId(): Int {
        return R.layout.act_msg_detail
    }

    override fun initView() {
        setTitle(StringDecoder.decode("", ""))
    }

    override fun initData() {
        val item = getSerializable(EXTRA_BEAN) as SystemMsgBean?
        val content = item?.content
        // TextUtils.isEmpty treats null and empty alike, so a missing bean or missing content
        // skips the whole browser setup.
        if (!TextUtils.isEmpty(content)) {
            browserView = BrowserView(applicationContext)
            browserView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // addView appends the browser after the root layout's existing children, and the
            // WRAP_CONTENT height lets it grow with the page.
            rootLayout?.addView(browserView)
            with(browserView!!.settings) {
                defaultTextEncodingName = StringDecoder.decode("", "")
                javaScriptEnabled = false
                // The same dimension value is used as both the default and the minimum font size,
                // so the page cannot shrink text below it.
                defaultFontSize = resources.getDimension(R.dimen.sp_15).toInt()
                minimumFontSize = resources.getDimension(R.dimen.sp_15).toInt()
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(true)
                builtInZoomControls = true
            }
            // Returning false leaves the press to default handling, while any known hit type
            // consumes it, even a link that shows no menu.
            browserView?.setOnLongClickListener { v: View ->
                val result = (v as WebView).hitTestResult ?: return@setOnLongClickListener false
                val type = result.type
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return@setOnLongClickListener false
                }
                /**
                 * 超链接:SRC_ANCHOR_TYPE
                 * 图片:IMAGE_TYPE
                 */
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    // For an image hit, extra holds the image URL that the menu listener later
                    // downloads or previews.
                    val extra = result.extra
                    MenuDialog.Builder(getActivity())
                        .setList(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        .setListener(MenuItemListener(this, extra)).show()
                }
                true
            }
            // Rewrite parts of the HTML content before it is loaded
            var res = content?.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            res = res?.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            res = res?.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            res = res?.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // Both the base URL and the history URL are null, and the elvis fallback loads an
            // empty page if res were null.
            browserView!!.loadDataWithBaseURL(
                null,
                res ?: "",
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                null
            )
        }
        val title = item?.name
        val time = item?.dateline
        // dateline must be present and numeric, because it is parsed to Long before being
        // formatted with the decoded pattern.
        val date = DateUtils2.format(
            time!!.toLong(),
            StringDecoder.decode("", "")
        )
        val cover = item!!.cover
        // GONE, rather than INVISIBLE, means a message without a cover leaves no empty image
        // space.
        if (TextUtils.isEmpty(cover)) {
            imageView!!.visibility = View.GONE
        } else {
            ImageLoader2.loadWithSize(getActivity(), URL.checkUrl(cover!!), imageView!!, 800)
        }
        titleView?.text = title
        dateView?.text = date
    }

    override fun onDestroy() {
        // The browser's own teardown runs before super.onDestroy, and the field is cleared
        // afterwards so the destroyed view is not reused.
        if (browserView != null) {
            browserView!!.onDestroy()
        }
        browserView = null

        super.onDestroy()
    }

    class MenuItemListener(
		private val activity: SystemMessageDetailActivity,
        private val extra: String?
    ) : MenuDialog.OnListener<String> {
		override fun onSelected(dialog: BaseDialog?, position: Int, data: String) {
            // Positions follow the order of the two menu entries set in initData: 0 downloads the
            // image, 1 opens it as a one-item preview list, and any other position does nothing.
            when (position) {
                0 -> {
                    ImageLoader2.downloadFileAsync(activity.getActivity(), extra)
                }
                1 -> {
                    val list = ArrayList<String>()
                    list.add(extra!!)
                    ImagePreviewHelper.showImages(activity.getActivity(), list)
                }
            }
        }
    }

    companion object {
        @JvmField
        val EXTRA_BEAN = StringDecoder.decode("", "")

        fun start(context: Context, bean: SystemMsgBean) {
            val intent = Intent(context, SystemMessageDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            // A context that is not an Activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
	}
}
