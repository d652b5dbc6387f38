/*
 * Lets the user create a group red packet by entering a packet count and either a per-packet
 * amount or a total amount, with singleVoucherMode choosing which. Text watchers on the count and
 * amount fields recompute the total shown in tvTotalVoucher and turn the send button on or off.
 * Pressing send opens a pay password dialog. The password, count, amount, postscript and server
 * group id are then posted to the server. On a successful response, a custom group chat message is
 * built from the returned packet data and sent to chatId, and the screen closes once that message
 * reports success or failure.
 */
package com.telvoro.app.oldui.chat

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.hjq.bar.TitleBar
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.telvoro.app.databinding.ChatPacketSendGroupActivityBinding
import com.telvoro.app.entity.red_packet.SendRedPacketBean
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.ui.dialog.PayPasswordDialog

import unnamed.ApiException3
import unnamed.ChatLoginHelper
import unnamed.ChatSessionManager
import unnamed.DecimalRangeFilter
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.UserInfoManager

/**
 * 数据：准备创建群红包
 */
class ChatPacketSendGroupActivity : AppBindingActivity<ChatPacketSendGroupActivityBinding>() {
    /**
     * Group id used to look up the server group id before the request and as the target of the
     * custom message after it.
     */
    private var chatId: String? = null
    /**
     * False means amounts are entered as a total split across packets; true means each packet gets
     * the same typed amount and the total is derived.
     */
    private var singleVoucherMode = false

    override fun initData() {

    }

    override fun initView() {
        chatId = getString(StringDecoder.decode("", ""))
        setOnClickListener(viewBinding().tvChangeRedPacketType, viewBinding().tvSendRedPacket)
        viewBinding().etSingleVoucher.bindAmountFilter()
        viewBinding().etTotalVoucher.bindAmountFilter()
        // The count feeds both calculations, so its watcher re-runs whichever one matches the
        // current mode. An emptied count disables sending straight away.
        viewBinding().etRedPacketNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    disableSendButton()
                } else {
                    if (singleVoucherMode) {
                        updateTotalFromSingle()
                    } else {
                        updateSingleFromTotal()
                    }
                }
            }
        })
    }

    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(Intent(context, ChatPacketMyActivity::class.java))
    }

    /**
     * Toggling the mode swaps the visible amount row and clears all inputs. Because the count is
     * cleared first, the amount watchers that fire next see a count of 0 and leave the send button
     * disabled.
     */
    override fun onValidClick(view: View) {
        when (view) {
            viewBinding().tvChangeRedPacketType -> {
                singleVoucherMode = !singleVoucherMode
                if (singleVoucherMode) {
                    viewBinding().tvRedPacketDesc.text = StringDecoder.decode("", "")
                    viewBinding().tvChangeRedPacketType.text = StringDecoder.decode("", "")
                    viewBinding().llTotalVoucher.visibility = View.GONE
                    viewBinding().llSingleVoucher.visibility = View.VISIBLE
                } else {
                    viewBinding().tvRedPacketDesc.text = StringDecoder.decode("", "")
                    viewBinding().tvChangeRedPacketType.text = StringDecoder.decode("", "")
                    viewBinding().llTotalVoucher.visibility = View.VISIBLE
                    viewBinding().llSingleVoucher.visibility = View.GONE
                }
                viewBinding().etRedPacketNum.setText("")
                viewBinding().etSingleVoucher.setText("")
                viewBinding().etTotalVoucher.setText("")
                viewBinding().tvTotalVoucher.text = StringDecoder.decode("", "")
            }

            // The dialog shows the current total text as its message, and only a confirmed
            // password leads on to sendRedPacket.
            viewBinding().tvSendRedPacket -> {
                hideKeyboard(viewBinding().etRedPacketNum)
                PayPasswordDialog.Builder(context).setMessage(viewBinding().tvTotalVoucher.text.toString() + "").setListener(object : PayPasswordDialog.Listener {
                    override fun onConfirm(baseDialog: BaseDialog?, password: String) {
                        sendRedPacket(password)
                    }

                    override fun onCancel(baseDialog: BaseDialog?) {}
                }).show()
            }
        }
    }

    /**
     * Replaces any existing input filters with one DecimalRangeFilter built with 500.0, whose
     * callback appends the Double it receives to a toast. The added watcher tells the two amount
     * fields apart by identity and recomputes in the direction that field drives.
     */
    private fun EditText.bindAmountFilter() {
        filters = arrayOf(DecimalRangeFilter(this, 500.0) { value: Double ->
            toast(StringDecoder.decode("", "") + value)
        })
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (this@bindAmountFilter === viewBinding().etSingleVoucher) {
                    updateTotalFromSingle()
                } else if (this@bindAmountFilter === viewBinding().etTotalVoucher) {
                    updateSingleFromTotal()
                }
            }
        })
    }

    /**
     * Per-packet mode. With an empty count the count is taken as 0, which disables sending.
     * Example: count 3 and single amount 0.5 give a product of 1.5, which is passed to
     * StringUtils2.formatPrice for display.
     */
    private fun updateTotalFromSingle() {
        val number =
            if (!TextUtils.isEmpty(viewBinding().etRedPacketNum.text.toString())) viewBinding().etRedPacketNum.text.toString()
                .toInt() else 0
        val singleVoucher = formatAmount(viewBinding().etSingleVoucher.text.toString()).toDouble()
        // The check is written as a negated less-than rather than >= 0.01, so a per-packet amount
        // of 0.01 or more enables sending.
        if (number != 0 && !(singleVoucher < 0.01)) {
            viewBinding().tvTotalVoucher.text = StringUtils2.formatPrice(number * singleVoucher)
            enableSendButton()
        } else {
            disableSendButton()
        }
    }

    /**
     * Total mode: the formatted total text is shown as typed rather than recalculated.
     */
    private fun updateSingleFromTotal() {
        val number =
            if (!TextUtils.isEmpty(viewBinding().etRedPacketNum.text.toString())) viewBinding().etRedPacketNum.text.toString()
                .toInt() else 0
        val totalVoucherRaw = viewBinding().etTotalVoucher.text.toString()
        val totalVoucherStr = formatAmount(totalVoucherRaw)
        val totalVoucher = totalVoucherStr.toDouble()
        // Blocks totals that would give each packet under 0.01. Example: a total of 1 across 200
        // packets is 0.005 per packet, so sending is disabled, while 2 across 200 (0.01) is
        // allowed.
        if (number != 0 && !(totalVoucher * 1.0 / number < 0.01)) {
            viewBinding().tvTotalVoucher.text = totalVoucherStr
            enableSendButton()
        } else {
            disableSendButton()
        }
    }

    /**
     * Normalises typed amount text by splitting it on a decoded separator. dropLastWhile removes
     * trailing empty pieces, so text ending in the separator counts as one piece. With two or more
     * pieces, a one-character second piece gets a "0" appended to the whole text, a two-character
     * one is returned unchanged, and longer ones fall to the decoded default.
     */
    private fun formatAmount(amount: String): String {
        if (TextUtils.isEmpty(amount)) return StringDecoder.decode("", "")
        val split = amount.split(StringDecoder.decode("", "").toRegex()).dropLastWhile { it.isEmpty() }
        return when (split.size) {
            0 -> amount + StringDecoder.decode("", "")
            1 -> split[0] + StringDecoder.decode("", "")
            else -> {
                if (split[1].length == 1) "${amount}0"
                else if (split[1].length == 2) amount
                else StringDecoder.decode("", "")
            }
        }
    }

    private fun enableSendButton() {
        viewBinding().tvSendRedPacket.isEnabled = true
    }

    private fun disableSendButton() {
        viewBinding().tvSendRedPacket.isEnabled = false
    }

    /**
     * If the chat client is not logged in or not connected, a login is started and a toast is
     * shown. The method then returns without sending any request, so the user has to press send
     * again.
     */
    private fun sendRedPacket(payPassword: String) {
        val isLoggedIn = EMClient.getInstance().isLoggedInBefore
        if (!isLoggedIn || !EMClient.getInstance().isConnected) {
            val easeId = "${UserInfoManager.instance.member.id}"
            ChatLoginHelper.loginIm(easeId)
            showToast(StringDecoder.decode("", ""))
            return
        }

        showLoading("")
        // Trims whitespace and control characters at or below the space character; an empty result
        // is replaced by a decoded default postscript.
        var postscript = viewBinding().etRedPacketPostscript.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(postscript)) {
            postscript = StringDecoder.decode("", "")
        }
        // In per-packet mode the amount sent is the displayed total divided by the count. Example:
        // 12.5 across 5 packets gives 2.5, passed through formatPrice. In total mode the displayed
        // total text is sent as is.
        val totalVoucher =
            if (singleVoucherMode) StringUtils2.formatPrice(viewBinding().tvTotalVoucher.text.toString().toDouble() / viewBinding().etRedPacketNum.text.toString()
                .toInt()) else "" + viewBinding().tvTotalVoucher.text.toString()
        // A group that cannot be found locally sends an empty server group id rather than skipping
        // the request.
        val group = ChatSessionManager.instance.getGroupById(chatId)
        // The request is registered with addDisposable, and the first parameter carries one of two
        // decoded values depending on the mode.
        addDisposable(HttpClient2.post(StringDecoder.decode("", "")).param(
                StringDecoder.decode("", ""), if (!singleVoucherMode) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            ).param(StringDecoder.decode("", ""), viewBinding().etRedPacketNum.text.toString())
            .param(StringDecoder.decode("", ""), totalVoucher).param(StringDecoder.decode("", ""), postscript)
            .param(StringDecoder.decode("", ""), if (group != null) group.serverGroupId else "")
            .param(StringDecoder.decode("", ""), payPassword)
            .execute(object : ResponseCallback<SendRedPacketBean>() {
                // The loading indicator is dismissed before the chat message is built. The message
                // map is filled from the server's red_pack id, type, expiry time and title, plus
                // two decoded constant entries.
                override fun onSuccess(t: SendRedPacketBean) {
                    dismissLoading()
                    val params: MutableMap<String, String> = HashMap()
                    params[StringDecoder.decode("", "")] = t.red_pack.id
                    params[StringDecoder.decode("", "")] = t.red_pack.type.toString() + ""
                    params[StringDecoder.decode("", "")] = t.red_pack.expired_time.toString() + ""
                    params[StringDecoder.decode("", "")] = t.red_pack.title
                    params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    val customMessage =
                        ChatSessionManager.instance.sendCustomMessage(StringDecoder.decode("", ""), params, chatId, EMMessage.ChatType.GroupChat)
                    // The activity stays open until the message status callback reports back.
                    // Success and error both call finish, so a failed chat message still closes
                    // the screen after its code and text are shown.
                    customMessage.setMessageStatusCallback(object : EMCallBack {
                        override fun onSuccess() {
                            toast(StringDecoder.decode("", ""))
                            finish()
                        }

                        override fun onError(code: Int, error: String) {
                            showToast(StringDecoder.decode("", "") + code + error)
                            finish()
                        }

                        override fun onProgress(progress: Int, status: String) {}
                    })
                }

                // A failed request only hides the loading indicator and shows the error message,
                // leaving the form filled in so the user can try again.
                override fun onError(e: ApiException3) {
                    dismissLoading()
                    showToast(e.message)
                }
            }))
    }

    companion object {
        /**
         * Builds the launch intent, storing group_id as an extra under a decoded key.
         */
        fun createIntent(context: Context?, group_id: String?): Intent {
            val intent = Intent(context, ChatPacketSendGroupActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), group_id)
            return intent
        }
    }
}
