/*
 * Edits and submits the user's chat ID. A text watcher keeps the input lowercase and enables the
 * confirm button only above four characters. A click trims the text, applies local rules in
 * isValidChatId and, if they pass, posts a one-field JSON body through HttpClient2. On success the
 * cached member's ping_id is overwritten, RESULT_OK is set and the screen closes. On error the
 * server message is shown and the button is re-enabled for a retry.
 */
package com.telvoro.app.oldui.mine.chatid

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import java.util.Locale
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.PostRequest
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class ChatIDSettingActivity : AppActivity() {
    private val chatIdInput by lazy {
        findViewById<EditText>(R.id.et_chat_id)
    }
    private val rightButton by lazy {

        findViewById<Button>(R.id.btn_right)
    }
    private val clearIcon by lazy {
        findViewById<ImageView>(R.id.iv_clear)
    }
    private val tipView by lazy {
        findViewById<TextView>(R.id.tip)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_id_setting
    }

    override fun initData() {
        chatIdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Forces lowercase input; the watcher is detached meanwhile so setText does not re-enter it
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                chatIdInput.removeTextChangedListener(this)
                chatIdInput.setText(s.toString().lowercase(Locale.getDefault()))
                // start + count is the end of the newly inserted span, so the caret stays right
                // after the typed text instead of jumping to the start after setText.
                chatIdInput.setSelection(start + count)
                chatIdInput.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                // The untrimmed text is counted here: "abcd" keeps the button off and "abcd1"
                // turns it on.
                rightButton.isEnabled = content.length > 4
            }
        })


        // Clearing runs the watcher again, which disables the button because the length becomes 0.
        clearIcon.setOnClickListener{
            chatIdInput.setText("")
        }
    }

    override fun initView() {
        setOnClickListener(R.id.btn_right)
        chatIdInput.setText("")

    }

    override fun onValidClick(view: View) {
        // Strips every leading and trailing character at or below a space, which covers control
        // characters as well as blanks.
        val inputText = chatIdInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(inputText)) {
            showToast(StringDecoder.decode("", ""))
            return
        }
        // Returns silently with no toast. With "abcd " the trailing space enables the button, but
        // the trimmed length is 4, so the click does nothing.
        if (inputText.length < 5) {
            return
        }
        if (isValidChatId(inputText)) {
            if (rightButton != null) {
                // Disabled while the request is in flight so repeated taps cannot send duplicate
                // posts. Only onError turns it back on.
                rightButton.isEnabled = false
            }
            showLoading("")
            val jsonObject = HashMap<String, String>()
            jsonObject[StringDecoder.decode("", "")] = inputText
            val json = Gson().toJson(jsonObject)
            addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                .json(json).execute(object : ResponseCallback<Any>() {
                    override fun onSuccess(response: Any?) {
                        hideLoading()
                        // The member is modified and then assigned back, so later reads of
                        // member.ping_id return the submitted ID without a refetch.
                        val member = UserInfoManager.getInstance().member
                        member.ping_id = inputText
                        UserInfoManager.getInstance().member = member
                        setResult(RESULT_OK)
                        finish()
                    }

                    override fun onError(w: ApiException3) {
                        hideLoading()
                        toast(w.message)
                        if (rightButton != null) {
                            rightButton.isEnabled = true
                        }
                    }

                }))
        }
    }

    /**
     * The first character must be a letter, and the text needs at least one digit and at least
     * three letters. For example, "ab12c" passes, "abcde" fails for lack of a digit, and "1abcd"
     * fails at the first check. Indexing [0] relies on the caller having rejected empty input.
     * Characters that are neither letters nor digits are not rejected, only left uncounted.
     */
    fun isValidChatId(chatId: String): Boolean {
        if (!Character.isLetter(chatId[0])) {
            toast(StringDecoder.decode("", ""))
            return false
        }
        var digitCount = 0
        var letterCount = 0
        for (i in chatId.indices) {
            if (Character.isDigit(chatId[i])) {
                digitCount++
            }
            if (Character.isLetter(chatId[i])) {
                letterCount++
            }
        }
        if (digitCount >= 1 && letterCount >= 3) {
            return true
        } else {
            // The failure toast reuses the on-screen tip text rather than a separate message.
            toast(tipView.text.toString())
            return false
        }
    }
}
