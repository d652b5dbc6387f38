/*
 * Builds a centered result dialog from a fixed layout; each setter fills one view and returns the
 * builder for chaining, and a click on the commit button closes the dialog. Views are looked up
 * lazily on first use, after init has already set the content view, so setters can be called in
 * any order.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.telvoro.base.BaseDialog
import com.telvoro.common.R

/** Shows what an opened red packet / gift held: icon, title, who sent it and the amount. */
class PacketResultDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /**
         * Each lookup is nullable, so if the layout lacks an id, the matching setter silently does
         * nothing.
         */
        private val iconView: ImageView? by lazy { findViewById(R.id.iv_icon) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_desc) }
        private val contentView: TextView? by lazy { findViewById(R.id.tv_below_msg) }
        private val amountView: TextView? by lazy { findViewById(R.id.tv_number) }
        private val buttonView: TextView? by lazy { findViewById(R.id.btn_commit) }

        init {
            setContentView(R.layout.common_result_dialog)
            setGravity(Gravity.CENTER)
            setOnClickListener(R.id.btn_commit)
        }

        fun setAvatar(@DrawableRes icon: Int): Builder {
            iconView?.setImageResource(icon)
            return this
        }

        fun setTitle(title: CharSequence?): Builder {
            titleView?.text = title
            return this
        }

        fun setContent(content: CharSequence?): Builder {
            // The content line is made visible only here, so it keeps the layout's own visibility
            // until a caller sets content, even null content.
            contentView?.visibility = View.VISIBLE
            contentView?.text = content
            return this
        }

        fun setAmount(amount: CharSequence?): Builder {
            amountView?.text = amount
            return this
        }

        /** The button's text; cancelable says whether a tap outside or back also closes the dialog. */
        fun setButton(text: CharSequence?, cancelable: Boolean): Builder {
            buttonView?.text = text
            setCancelable(cancelable)
            return this
        }

        override fun onViewClick(view: View) {
            dismiss()
        }
    }
}
