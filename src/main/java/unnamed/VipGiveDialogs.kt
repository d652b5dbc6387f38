/*
 * Builds a centered dialog that cannot be cancelled and shows the details of a give. It has a
 * title with an optional icon, a description, a round avatar, the name, id, VIP type and time, and
 * cancel and confirm buttons. VipGiveDialog is a BaseDialog builder. Its views are looked up
 * lazily on first access, after init has set the content view, and its setters return the builder
 * for chaining. setGiveInfo changes texts and layout according to an integer type, and a confirm
 * tap closes the dialog before notifying the optional ConfirmListener.
 */
package unnamed

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.telvoro.base.BaseDialog
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.vip.R

class VipGiveDialogs {

    /**
     * 确认类型Dialog
     */
    class VipGiveDialog constructor(context: Context)
        : BaseDialog.Builder<VipGiveDialog>(context) {

        private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
        private val descView by lazy { findViewById<TextView>(R.id.tv_desc) }
        private val labelView by lazy { findViewById<TextView>(R.id.tv_label) }
        private val avatarView by lazy { findViewById<ImageView>(R.id.iv_avatar) }

        private val giveNameView by lazy { findViewById<TextView>(R.id.tv_give_name) }
        private val giveIdView by lazy { findViewById<TextView>(R.id.tv_give_id) }
        private val giveTypeView by lazy { findViewById<TextView>(R.id.tv_give_type) }
        private val giveAmountView by lazy { findViewById<TextView>(R.id.tv_give_amount) }
        private val cancelView by lazy { findViewById<TextView>(R.id.tv_ui_cancel) }
        private val confirmView by lazy { findViewById<TextView>(R.id.tv_ui_confirm) }
        private val numberLayout by lazy { findViewById<LinearLayout>(R.id.ll_number) }

        /**
         * Null until setListener is called; with no listener, confirm only closes the dialog.
         */
        private var listener: ConfirmDialog.ConfirmListener? = null

        init {
            setContentView(R.layout.vip_give_dialog)
            setAnimStyle(DialogAnim.defaultStyle)
            setGravity(Gravity.CENTER)
            setCancelable(false)
            // Registers both button ids so that taps on these two views reach onClick.
            setOnClickListener(R.id.tv_ui_cancel, R.id.tv_ui_confirm)
        }

        fun setTitleWithIcon(
            title: CharSequence?,
            @DrawableRes icon: Int? = null,
        ): VipGiveDialog {
            titleView?.text = title
            // A null icon leaves the title's existing compound drawables unchanged. A given icon
            // is placed on the left at its intrinsic size, and the other three sides are cleared.
            icon?.let {
                val iconDrawable = ContextCompat.getDrawable(context, it)
                titleView?.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
            }
            return this
        }

        fun setDesc(desc: CharSequence?): VipGiveDialog {
            descView?.text = desc
            return this
        }

        fun setGiveInfo(
            type: Int,
            avatar: String?,
            name: String?,
            id: String?,
            vipType: String?,
            time: String?
        ): VipGiveDialog {
            // Type 1 replaces the label and both button texts with decoded strings, type 2 hides
            // the number row, and any other value changes neither.
            if (type == 1) {
                labelView?.text = StringDecoder.decode("","")
                cancelView?.text = StringDecoder.decode("","")
                confirmView?.text = StringDecoder.decode("","")
            }
            // The avatar is loaded only for a non-empty URL, center-cropped and then
            // circle-cropped. avatarView is asserted non-null, so a layout without that view
            // throws here.
            if (!TextUtils.isEmpty(avatar)) {
                GlideApp.with(context)
                        .load(avatar)
                        .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .into(avatarView!!)
            }
            // Name, id, type and time are set unconditionally, for every type value.
            giveNameView?.text = name
            giveIdView?.text = id
            giveTypeView?.text = vipType

            giveAmountView?.text = time
            if (type == 2) {
                numberLayout?.visibility = View.GONE
            }
            return this
        }

        fun setListener(listener: ConfirmDialog.ConfirmListener?): VipGiveDialog {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_cancel -> {
                    dismiss()
                }
                R.id.tv_ui_confirm -> {
                    // Dismisses first, then passes the dialog from getDialog to the listener.
                    dismiss()
                    listener?.onConfirm(getDialog())
                }
            }
        }
    }
}
