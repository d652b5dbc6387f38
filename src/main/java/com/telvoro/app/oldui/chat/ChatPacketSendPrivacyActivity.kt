/*
 * Lets the user send a red packet to one chat user. The amount field is limited by a filter, and
 * each edit is formatted into a total label that also decides whether the send button is enabled.
 * Tapping send opens a pay-password dialog, and confirming posts the amount, postscript, recipient
 * and password to the server. On success the returned packet fields go into a custom chat message
 * to the same recipient, and that message's send callback closes the screen. If the chat client is
 * not logged in and connected, a login starts instead and nothing is posted.
 */
package com.telvoro.app.oldui.chat

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.hjq.bar.TitleBar
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.telvoro.app.databinding.ChatPacketSendPrivacyActivityBinding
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
import unnamed.UserInfoManager
import unnamed.q73
import java.util.HashMap

class ChatPacketSendPrivacyActivity : AppBindingActivity<ChatPacketSendPrivacyActivityBinding>() {
    /**
     * Recipient user name, used both as a request parameter and as the target of the custom
     * message; createIntent stores it as an intent extra.
     */
    private var toUsername: String? = null

    override fun initData() {
    }

    override fun initView() {
        toUsername = getString(q73.do__5("", ""))
        setOnClickListener(binding.tvSendRedPacket)
        initVoucherInput()
    }

    fun initVoucherInput() {
        // Replaces any existing filters with one DecimalRangeFilter bound to 500.0; its callback
        // shows a toast ending with the value it reports.
        binding.etSingleVoucher.filters = arrayOf<InputFilter>(
            DecimalRangeFilter(binding.etSingleVoucher, 500.0) { d ->
                toast("${q73.do__5("", "")}$d")
            }
        )
        binding.etSingleVoucher.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val inputValue = editable.toString()
                val formattedValue = formatVoucherAmount(inputValue)
                binding.tvTotalVoucher.text = formattedValue
                // The send button is enabled only while the formatted result differs from one
                // fixed constant string.
                binding.tvSendRedPacket.isEnabled = if (formattedValue != q73.do__5("", "")) true else false
            }

        })
    }

    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(Intent(activity, ChatPacketMyActivity::class.java))
    }

    override fun onValidClick(view: View) {
        if (view == binding.tvSendRedPacket) {
            hideKeyboard(binding.etSingleVoucher)
            // The dialog shows the total label's text; the password reaches sendRedPacket only
            // through onConfirm, and cancelling leaves the screen as it is.
            val payPassword = PayPasswordDialog.Builder(context)
            payPassword.setMessage(binding.tvTotalVoucher.text.toString() + "")
                .setListener(object : PayPasswordDialog.Listener {
                    override fun onConfirm(dialog: BaseDialog?, password: String) {
                        sendRedPacket(password)
                    }

                    override fun onCancel(dialog: BaseDialog?) {

                    }
                }).show()
        }
    }

    /**
     * Splits the text with a constant pattern and drops trailing empty pieces. No pieces or one
     * piece yields input or the first piece plus a constant suffix; a one-character second piece
     * gets "0" appended, e.g. pieces "12" and "5" give the input plus "0"; a two-character second
     * piece is returned unchanged; anything longer returns a constant.
     */
    private fun formatVoucherAmount(inputValue: String): String {
        if (TextUtils.isEmpty(inputValue)) return q73.do__5("", "")
        val split = q73.do__5("", "").toRegex().split(inputValue).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        if (split.isEmpty()) {
            return inputValue + q73.do__5("", "")
        }
        if (split.size == 1) {
            return split[0] + q73.do__5("", "")
        }
        if (split[1].length == 1) {
            return inputValue + "0"
        }
        if (split[1].length == 2) {
            return inputValue
        }
        return q73.do__5("", "")
    }

    private fun sendRedPacket(password: String?) {
        // Both checks must pass because success ends by sending a chat message through this
        // client.
        if (EMClient.getInstance().isLoggedInBefore && EMClient.getInstance()
                .isConnected
        ) {
            showLoading("")
            var postscript = binding.etRedPacketPostscript.text.toString().trim { it <= ' ' }
            // A blank or whitespace-only postscript is replaced by a constant default.
            if (TextUtils.isEmpty(postscript)) {
                postscript = q73.do__5("", "")
            }

            // The amount sent is the formatted total label, not the raw input field.
            addDisposable(HttpClient2.post(q73.do__5("", ""))
                .param(q73.do__5("", ""), binding.tvTotalVoucher.text.toString())
                .param(q73.do__5("", ""), postscript)
                .param(q73.do__5("", ""), toUsername)
                .param(q73.do__5("", ""), password)
                .execute(object : ResponseCallback<SendRedPacketBean>() {
                    override fun onSuccess(completeBean: SendRedPacketBean) {
                        dismissLoading()
                        // Numeric fields of red_pack become text through string concatenation; two
                        // further entries hold constant values.
                        val obj: MutableMap<String, String> =
                            HashMap<String, String>()
                        obj[q73.do__5("", "")] = completeBean.red_pack.id
                        obj[q73.do__5("", "")] = completeBean.red_pack.type.toString() + ""
                        obj[q73.do__5("", "")] = completeBean.red_pack.expired_time.toString() + ""
                        obj[q73.do__5("", "")] = completeBean.red_pack.title
                        obj[q73.do__5("", "")] = q73.do__5("", "")
                        obj[q73.do__5("", "")] = q73.do__5("", "")
                        // SendStatusCallback closes this activity whether the send succeeds or
                        // fails.
                        ChatSessionManager.getInstance().sendCustomMessage(
                            q73.do__5("", ""),
                            obj,
                            toUsername,
                            EMMessage.ChatType.Chat
                        ).setMessageStatusCallback(SendStatusCallback(this@ChatPacketSendPrivacyActivity))
                    }

                    override fun onError(exception: ApiException3) {
                        dismissLoading()
                        // On failure the screen stays open, so the user can retry.
                        showToast(exception.message)
                    }
                }))
        } else {
            // Starts an IM login with the current member id as text; the red packet is not sent,
            // and the user must tap send again afterwards.
            ChatLoginHelper.loginIm(UserInfoManager.getInstance().member.id.toString() + "")
            showToast(q73.do__5("", ""))
        }
    }

    companion object {

        fun createIntent(context: Context?, toUsername: String?): Intent {
            val intent =
                Intent(context, ChatPacketSendPrivacyActivity::class.java)
            // Stores the recipient under the key that initView reads back through getString.
            intent.putExtra(q73.do__5("", ""), toUsername)
            return intent
        }
    }
}
