package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telvoro.base.BaseDialog
import com.telvoro.gift.http.GiftBean
import com.telvoro.gift.http.GiftRuleBean
import com.telvoro.voicechatroom.R

/**
 * How many of a gift to send: the count typed, and what it costs in coins (price × count, plus the
 * rule's fee proportion). Confirm hands both on.
 */
class GiftSendDialog {

    interface Listener {
        fun onGiftCountSelected(finalCount: Int, payCoins: Double, dialog: BaseDialog?)
    }

    class Builder(context: Context, val rule: GiftRuleBean) : BaseDialog.Builder<Builder>(context) {
        private val titleView: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
        private val countView: EditText? by lazy { findViewById<EditText>(R.id.et_input) }
        private val coinsView: TextView? by lazy { findViewById<TextView>(R.id.tv_msg) }
        private val commitView: TextView? by lazy { findViewById<TextView>(R.id.btn_commit) }
        private var gift: GiftBean? = null
        private var listener: Listener? = null

        init {
            setContentView(R.layout.gift_send_dialog)
            setGravity(Gravity.BOTTOM)
            setOnClickListener(commitView)
            countView?.setText("1")
            countView?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateCoins()
                }
            })
        }

        fun setGift(gift: GiftBean): Builder {
            this.gift = gift
            titleView?.text = gift.name
            updateCoins()
            return this
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        private fun count(): Int = StringUtils2.toInt(countView?.text?.toString())

        private fun coins(count: Int): Double {
            val price = StringUtils2.toDouble(gift?.price)
            return price * count * (1 + rule.fee_pro)
        }

        private fun updateCoins() {
            coinsView?.text = coins(count()).toString()
        }

        override fun onClick(view: View) {
            if (view == commitView) {
                val count = count()
                if (count <= 0) return
                val dialog = getDialog()
                dismiss()
                listener?.onGiftCountSelected(count, coins(count), dialog)
            }
        }
    }
}
