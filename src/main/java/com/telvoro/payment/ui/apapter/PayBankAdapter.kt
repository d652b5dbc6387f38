/*
 * Binds PayBankItem cards into rows and marks one row as selected by its index.
 * updateSelectedPosition stores that index and redraws the list. onBind compares each row's
 * position with it to pick the checkbox image, and getSelectedItem reads the item back at the same
 * index. Each row gets a background colour chosen by position, and its phone, id card and card
 * number are shown only in part.
 */
package com.telvoro.payment.ui.apapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeRelativeLayout
import com.telvoro.common.app.AppAdapter
import com.telvoro.payment.R
import com.telvoro.payment.http.PayBankItem
import unnamed.StringDecoder

class PayBankAdapter(context: Context) : AppAdapter<PayBankItem>(context) {
    /**
     * Starts at 0, so the first row counts as selected until updateSelectedPosition is called.
     */
    var selectedPosition = 0
    fun updateSelectedPosition(position:Int){
        selectedPosition = position
        // A full refresh is needed because both the old and the new selected rows must rebind to
        // swap their checkbox images.
        notifyDataSetChanged()
    }

    fun getSelectedItem(): PayBankItem{
        // Uses the stored index as it is, so there must still be an item at that position.
        return getItem(selectedPosition)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.pay_bank_list_item) {

        private val rootLayout: ShapeRelativeLayout? by lazy { findViewById(R.id.rl_root) }
        private val selectIcon: ImageView? by lazy { findViewById(R.id.iv_select) }
        private val bankNameView: TextView? by lazy { findViewById(R.id.tv_bank_name) }

        private val phoneView: TextView? by lazy { findViewById(R.id.tv_bank_phone) }
        private val userView: TextView? by lazy { findViewById(R.id.tv_user) }
        private val cardNoView: TextView? by lazy { findViewById(R.id.tv_bank_no) }

        // Card backgrounds cycle through these colors by position
        private val colors =
            listOf(R.color.pay_bank_bg_red, R.color.pay_bank_bg_blue, R.color.pay_bank_bg_orange)

        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            val payBankInfo = getItem(position)

            itemView.isSelected = selectedPosition == position
            if (selectedPosition == position) {
                selectIcon?.setImageResource(R.drawable.checkbox_checked_ic)
            } else {
                selectIcon?.setImageResource(R.drawable.checkbox_disable_ic)
            }
            // The colour index is the position modulo 3, so colours repeat every three rows; for
            // example, position 4 gives index 1, the blue background.
            rootLayout?.shapeDrawableBuilder
                ?.setSolidColor(getColor(colors[position % 3]))
                ?.intoBackground()
            bankNameView?.text = payBankInfo.bank_name
            //手机号
            val phoneNumber = payBankInfo.phone
            // A null phone counts as length 0. Only values longer than 4 characters are split,
            // which is also what makes the !! below hold.
            if ((phoneNumber?.length ?: 0) > 4) {
                phoneView?.text = String.format(
                    StringDecoder.decode("", ""),
                    phoneNumber!!.substring(0, 3),
                    phoneNumber.substring(phoneNumber.length - 4, phoneNumber.length)
                )
            } else {
                phoneView?.text = StringDecoder.decode("", "")
            }
            val idCard = payBankInfo.id_card
            if ((idCard?.length ?: 0) > 4) {
                // Follows the same rule as the phone: the name, a space, then the id card's first
                // three and last four characters put into the decoded pattern.
                userView?.text = payBankInfo.name + " " + String.format(
                    StringDecoder.decode("", ""),
                    idCard!!.substring(0, 3),
                    idCard.substring(idCard.length - 4, idCard.length)
                )
            } else {
                userView?.text = StringDecoder.decode("", "")
            }
            val cardNo = payBankInfo.card_no
            if ((cardNo?.length ?: 0) > 4) {
                // Only the last four characters reach the pattern; for a 16-character number these
                // are indexes 12 to 15.
                cardNoView?.text = String.format(
                    StringDecoder.decode("", ""),
                    cardNo!!.substring(cardNo.length - 4, cardNo.length)
                )
            } else {
                cardNoView?.text = StringDecoder.decode("", "")
            }
        }

    }
}
