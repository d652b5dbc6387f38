/*
 * Builds a bottom-anchored gift picker that shows the gifts from GiftLookup in a grid and records
 * the tapped one as the selection. While it is being built, it requests gift rules for the given
 * string and, once they arrive, stores them and shows the credit coin and diamond balances. The
 * give button works only after those rules have loaded. It copies fee_pro onto the selected gift,
 * then opens GiftSendDialog and relays that dialog's chosen index and amount to the
 * OnGiveListener. The my-gift button opens GiftMyActivity and closes the picker.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.gift.R
import com.telvoro.gift.http.GiftBean
import com.telvoro.gift.http.GiftRuleBean
import com.telvoro.gift.http.GiftRuleMsgApi
import com.telvoro.gift.ui.activity.GiftMyActivity
import com.telvoro.gift.ui.apapter.GiftAdapter

class GiftDialog {

    /**
     * s is passed to GiftRuleMsgApi as the rules request, and context must be an AppActivity
     * because init casts it.
     */
    class Builder constructor(context: Context, s: String) : BaseDialog.Builder<GiftDialog.Builder>(context), ToastAction {
        /**
         * The lazy lookups resolve only on first access, which comes after setContentView in init,
         * so the views exist by then.
         */
        private val giveView: TextView? by lazy {
            findViewById<TextView>(R.id.tv_give)
        }
        private val creditCoinView: TextView? by lazy {
            findViewById<TextView>(R.id.tv_credit_coin)
        }

        private val diamondView: TextView? by lazy {
            findViewById<TextView>(R.id.tv_diamond)
        }
        private val recyclerView: RecyclerView? by lazy {
            findViewById<RecyclerView>(R.id.mRecyclerView)
        }
        private val adapter: GiftAdapter? by lazy {
            GiftAdapter(context)
        }
        /**
         * Stays null until the rules request succeeds, and the give click relies on that.
         */
        private var ruleBean: GiftRuleBean? = null
        private var listener: OnGiveListener? = null


        init {
            setContentView(R.layout.gift_dialog)
            setCancelable(AppSettings.isCancelable)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0f)
            // Lays the gifts out in four columns.
            recyclerView?.layoutManager = GridLayoutManager(context, 4)
            adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    // Records the tapped position in the adapter; the give click later reads it
                    // back as selectedItem.
                    adapter?.setSelectedPositionAndNotify(position)
                }
            })
            recyclerView?.adapter = adapter
            val list: List<GiftBean> = GiftLookup.gifts
            adapter?.setData(list)
            setOnClickListener(R.id.tv_give, R.id.tv_my_gift)
            // Any context other than an AppActivity fails this cast.
            val activity = this.context as AppActivity
            activity.observeActivityListData(
                GiftRuleMsgApi(s),
                object:HttpCallback2<HttpData<GiftRuleBean>?> (this.context as AppActivity){
                    override fun onSucceed(result: HttpData<GiftRuleBean>?) {
                        val getBean = result?.data
                        // Keeps the rules for the give click, then shows the credit coin and
                        // diamond amounts.
                        ruleBean = getBean
                        creditCoinView?.text = StringUtils2.formatAmount(getBean!!.credit_coin, 0)
                        diamondView?.text = StringUtils2.formatAmount(getBean!!.diamond, 0)
                    }
                })
        }

        /**
         * Returns the builder so calls can be chained.
         */
        fun withListener(listener: OnGiveListener?): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_my_gift -> {
                    startActivity(GiftMyActivity::class.java)
                    // Closes the picker after opening the my-gift screen.
                    dismiss()
                }
                R.id.tv_give -> {
                    // Ignores the click until the rules have loaded.
                    val getBean = ruleBean ?: return
                    adapter?.selectedItem?.apply {
                        // Copies the rules' fee_pro onto the selected gift before it goes to the
                        // send dialog.
                        fee_pro = getBean.fee_pro
                    }
                    GiftSendDialog.Builder(context, getBean)
                        .setGift(adapter?.selectedItem!!)
                        .setListener(object : GiftSendDialog.Listener {
                            override fun onGiftCountSelected(index: Int, amount: Double, dialog: BaseDialog?) {
                                // Sends this picker's dialog from getDialog(), not the send dialog
                                // that was received.
                                listener?.onGive(adapter?.selectedItem, index, amount, getDialog())
                            }
                        })
                        .show()
                }
            }
        }
    }

    /**
     * Callback receiving the selected gift, the chosen count index, the amount and the picker
     * dialog.
     */
    interface OnGiveListener {
        fun onGive(gift: GiftBean?, index: Int, amount: Double, dialog: BaseDialog?)
    }
}
