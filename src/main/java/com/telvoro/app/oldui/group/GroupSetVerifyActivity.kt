/*
 * Edits how new members join a group: manager approval, no verification, or paid entry with a
 * price. initData selects the radio button that matches the group's current mode and enables the
 * price field only for paid entry. The radio listener then keeps allowType and that field in step.
 * onValidClick normalizes the price, rejects a zero price for paid entry and closes without a
 * request when nothing changed. Otherwise it writes the new mode and price into the group and
 * sends its field map through submitVerify. Success posts the updated group on EventBus and
 * finishes.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.common.app.AppActivity
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.StringUtils2

class GroupSetVerifyActivity : AppActivity() {
    val priceInput by lazy { findViewById<EditText>(R.id.number) }
    val tipView by lazy { findViewById<TextView>(R.id.tip) }
    val verifyTypeGroup by lazy { findViewById<RadioGroup>(R.id.vervify_type) }
    val noVerifyButton by lazy { findViewById<RadioButton>(R.id.no_verify) }
    val manageVerifyButton by lazy { findViewById<RadioButton>(R.id.manage_verify) }
    val payVerifyButton by lazy { findViewById<RadioButton>(R.id.pay_verify) }
    var groupInfo: GroupInfoBean? = null
    // 1 = approval by managers, 2 = no verification, 4 = paid entry
    var allowType = 1

    override fun initData() {
        // This is a hard cast, so a missing extra throws here instead of leaving groupInfo null.
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean
        allowType = groupInfo!!.allow
        // Any allow value other than 1, 2 or 4 checks no button, and allowType keeps that value
        // until the user picks one.
        when (allowType) {
            1 -> {
                verifyTypeGroup.check(R.id.manage_verify)
                priceInput.isEnabled = false
            }
            2 -> {
                verifyTypeGroup.check(R.id.no_verify)
                priceInput.isEnabled = false
            }
            4 -> {
                verifyTypeGroup.check(R.id.pay_verify)
                priceInput.isEnabled = true
                priceInput.setText(groupInfo!!.price)
            }
        }
        // The listener is registered after the initial check, so the check made in code above does
        // not trigger it.
        verifyTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.manage_verify -> {
                    allowType = 1
                    priceInput.isEnabled = false
                }
                R.id.no_verify -> {
                    allowType = 2
                    priceInput.isEnabled = false
                }
                R.id.pay_verify -> {
                    allowType = 4
                    priceInput.isEnabled = true
                }
            }
        }
    }

    override fun initView() {
        setOnClickListener(R.id.tv_rightView)
    }

    override fun getLayoutId() = R.layout.group_set_verify_activity

    override fun onValidClick(v: View) {
        val content = formatPrice(priceInput.text.toString().trim { it <= ' ' })
        // For example, with allowType 4 and a formatted price that parses to 0.0, the code shows
        // the message in the else branch and sends nothing; other modes skip the price test.
        if (allowType != 4 || StringUtils2.parseDouble(content) != 0.0) {
            // If the mode is unchanged, a non-paid mode closes at once, and paid entry closes only
            // when the price also matches the stored one; any other case goes on to submit.
            if (allowType == groupInfo!!.allow) {
                if (allowType != 4) {
                    finish()
                    return
                } else if (content == groupInfo!!.price) {
                    finish()
                    return
                }
            }
            // The in-memory group holds the new mode and price from here on; onError does not
            // restore the earlier values.
            groupInfo!!.allow = allowType
            if (allowType == 4)
                groupInfo!!.price = content
            else
                groupInfo!!.price = StringDecoder.decode("", "")
            val langMap = groupInfo!!.objectToMap()
            submitVerify(langMap)
        } else {
            showMessage(StringDecoder.decode("", ""))
        }
    }

    fun submitVerify(langMap: Map<String, Any>) {
        val callback = object : ResponseCallback<Any>() {
            override fun onSuccess(result: Any) {
                hideDialog()
                // The same mutated group instance is posted, so subscribers receive the new allow
                // and price values.
                EventBus.getDefault().post(groupInfo)
                finish()
            }

            override fun onError(e: ApiException3) {
                hideDialog()
                toast(e.message)
            }
        }
        showLoading("")
        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(langMap))
                .execute(callback))
    }

    // Normalizes the entered price by the number of digits after the separator.
    fun formatPrice(content: String): String {
        if (!TextUtils.isEmpty(content)) {
            // A single part means no separator was typed, and a fixed suffix is appended to it.
            val array = content.split(StringDecoder.decode("", ""))
            if (array.size == 0)
                return content + StringDecoder.decode("", "")
            else if (array.size == 1)
                return array[0] + StringDecoder.decode("", "")
            else {
                // Example: a fractional part of length 1, such as "5", gets "0" appended so it has
                // two digits; a length of 2 is returned unchanged.
                if (array[1].length == 1)
                    return content + "0"
                else if (array[1].length == 2)
                    return content
            }
        }
        // This is reached for empty input and whenever the part after the separator is empty or
        // longer than two characters.
        return StringDecoder.decode("", "")
    }

    companion object Launcher {
        fun createIntent(context: Context?, groupInfo: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupSetVerifyActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), groupInfo)
            return intent
        }
    }
}
