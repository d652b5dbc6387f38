/*
 * Builds a centered result dialog from a fixed layout with an icon, a number, a description, a
 * commit button and two optional lines below them. Each setter writes into its view and returns
 * the builder so calls chain. Clicking the root layout or the commit button dismisses the dialog.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.http.glide.GlideApp

class ResultDialog {

    class ResultDialogBuilder(context: Context) : BaseDialog.Builder<ResultDialogBuilder>(context) {
        /**
         * These lookups run only on first read, after init has called setContentView, so the views
         * exist by then; each may still be null if the layout lacks that id.
         */
        val ivIcon: ImageView?  by lazy { findViewById(R.id.iv_icon) }
        val tvNumber: TextView?  by lazy { findViewById(R.id.tv_number) }
        val tvDesc: TextView? by lazy { findViewById(R.id.tv_desc) }
        val btnCommit: TextView? by lazy { findViewById(R.id.btn_commit) }
        val tvBelowMsg: TextView? by lazy { findViewById(R.id.tv_below_msg) }
        val tvBelowMsg2: TextView? by lazy { findViewById(R.id.tv_below_msg2) }

        init {
            setContentView(R.layout.common_result_dialog)
            setGravity(Gravity.CENTER)
            setAnimStyle( AppSettings.Companion.getDialogAnimStyle())
            // 设置点击事件
            setOnClickListener(R.id.ll_root, R.id.btn_commit)
        }

        /**
         * 设置描述的icon
         */
        fun setBelowMsgIcon(@DrawableRes drawable: Int): ResultDialogBuilder {
            tvBelowMsg?.setCompoundDrawablesWithIntrinsicBounds(getDrawable(drawable), null,null, null)
            return this
        }

        /**
         * Loads asynchronously and sets the drawable in the callback. setCompoundDrawables uses
         * the drawable's own bounds, unlike the intrinsic-bounds call in setBelowMsgIcon. A null
         * url does nothing.
         */
        fun setBelowMsgIconUrl(url: String?): ResultDialogBuilder {
            url?.let {
                ImageLoader.loadDrawable(it,context){
                    drawable ->
                    tvBelowMsg?.setCompoundDrawables(drawable, null,null, null)
                }
            }
            return this
        }

        /**
         * 设置描述的文本
         */
        fun setBelowMsgText(text: CharSequence?): ResultDialogBuilder {
            // Null or empty text is ignored, leaving the line as the layout shows it; otherwise
            // the line is made visible before the text is set.
            if (!TextUtils.isEmpty(text)) {
                tvBelowMsg?.let { it.setVisible() }
                tvBelowMsg?.setText(text)
            }
            return this
        }

        /**
         * 设置描述的文本颜色
         */
        fun setBelowMsgColor(@ColorRes color: Int): ResultDialogBuilder {
            tvBelowMsg?.setTextColor(getColor(color))
            return this
        }


        /**
         * 设置描述的icon
         */
        fun setBelowMsg2Icon(@DrawableRes drawable: Int): ResultDialogBuilder {
            tvBelowMsg2?.setCompoundDrawablesWithIntrinsicBounds(getDrawable(drawable), null,null, null)
            return this
        }

        /**
         * Same as setBelowMsgIconUrl, but for the second line.
         */
        fun setBelowMsg2IconUrl(url: String?): ResultDialogBuilder {
            url?.let {
                ImageLoader.loadDrawable(it,context){
                        drawable ->
                    tvBelowMsg2?.setCompoundDrawables(drawable, null,null, null)
                }
            }
            return this
        }

        /**
         * 设置描述的文本
         */
        fun setBelowMsg2Text(text: CharSequence?): ResultDialogBuilder {
            // Same empty-text rule as setBelowMsgText.
            if (!TextUtils.isEmpty(text)) {
                tvBelowMsg2?.let { it.setVisible() }
                tvBelowMsg2?.setText(text)

            }
            return this
        }

        /**
         * 设置描述的文本颜色
         */
        fun setBelowMsg2Color(@ColorRes color: Int): ResultDialogBuilder {
            tvBelowMsg2?.setTextColor(getColor(color))
            return this
        }
        /**
         * 设置描述的文本
         */
        fun setDescText(text: CharSequence?): ResultDialogBuilder {
            // Unlike the below-message setters, null or empty text is passed straight through and
            // visibility is not changed.
            tvDesc?.setText(text)
            return this
        }
        /**
         * 图标资源
         */
        fun setIconResource(drawable: Int): ResultDialogBuilder {
            ivIcon?.setImageResource(drawable)
            return this
        }

        fun loadIcon(drawable: String?): ResultDialogBuilder {
            // Glide loads the string as the image source; the !! throws NullPointerException if
            // the layout has no iv_icon.
            GlideApp.with(context).load(drawable).into(ivIcon!!)
            return this
        }
        /**
         * 设置数字
         */
        fun setNumberText(text: String?): ResultDialogBuilder {
            tvNumber?.setText(text)
            return this
        }


        /**
         * Every registered click, on ll_root or btn_commit, dismisses the dialog; the clicked view
         * is not checked.
         */
        override fun onViewClick(view: View) {
            dismiss()
        }

    }
}
