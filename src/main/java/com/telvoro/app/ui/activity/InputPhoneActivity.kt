/*
 * Collects an 11-digit phone number, checks it locally and posts it to the server. The server's
 * answer decides whether the user goes on to InputSmsCodeActivity or
 * LoginInputInvitationCodeActivity, or gets a toast and the screen closes. initData reads
 * loginType from the launching intent before any click can happen. onValidClick depends on that
 * value, together with a second int extra and the existence flag in LoginBean, to pick the next
 * screen. The shared loading indicator is shown before the request, and both callbacks hide it
 * again.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvoro.app.R
import com.telvoro.common.http.model.LoginBean
import com.telvoro.common.ui.activity.BrowserActivity
import com.telvoro.widget.view.ClearEditText

import kotlin.jvm.JvmStatic

import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.IdCardUtils
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.WebUrls

/**
 * Phone-entry step that sits before SMS-code or invitation-code entry, driven by the base class's
 * initData, initView and onValidClick hooks.
 */
class InputPhoneActivity : BaseGetSmsActivity() {
    companion object {
        @JvmField
        val TYPE_KEY = StringDecoder.decode("", "")
        @JvmField
        val ACTION_KEY = StringDecoder.decode("", "")

        @JvmStatic
        fun createIntent(context: Context?, type: Int): Intent {
            val intent = Intent(context, InputPhoneActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), type)
            return intent
        }
        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
         * context such as an Application, so the flag is added only in that case; phone may be
         * null and is stored as a null extra.
         */
        fun launchIntent(context: Context, type: Int, phone: String? = null) {
            val intent = Intent(context, InputPhoneActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), type)
            intent.putExtra(StringDecoder.decode("", ""), phone)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val phoneEditText by lazy { findViewById<ClearEditText>(R.id.et_login_phone) }
    private val agreementLayout by lazy { findViewById<LinearLayout>(R.id.ll_agreement) }
    private val nextStepView by lazy { findViewById<View>(R.id.tv_next_step) }
    private val agreementCheckBox by lazy { findViewById<CheckBox?>(R.id.cb_login_agreement) }
    /**
     * Defaults to 1 until initData overwrites it; 1 shows the agreement row, 2 pre-ticks the
     * agreement box, and any other value leaves the title and agreement row as laid out.
     */
    private var loginType = 1

    override fun getLayoutId(): Int {
        return R.layout.input_phone_activity
    }

    override fun initData() {
        super.initData()
        loginType = getInt(TYPE_KEY)
        if (loginType == 1) {
            titleView.setText(StringDecoder.decode("", ""))
            agreementLayout.visibility = View.VISIBLE
        } else if (loginType == 2) {
            // The checkbox lookup is nullable, so pre-ticking is skipped when the layout has no
            // such view.
            agreementCheckBox?.isChecked = true
            titleView.setText(StringDecoder.decode("", ""))
        }
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                onInputChanged()
            }
        })
    }

    // Intentionally does nothing when the phone input changes.
    fun onInputChanged() {
    }

    override fun initView() {
        setOnClickListener(R.id.tv_register_agreement, R.id.tv_pri, R.id.tv_next_step,R.id.ll_enter_login)
        val drawable = ContextCompat.getDrawable(this, R.drawable.checkbox_selector)
        // setCompoundDrawables draws nothing unless bounds are set, so the selector is sized to a
        // 15dp square; getDimension returns pixels as a float, truncated here by toInt.
        drawable?.setBounds(0, 0, resources.getDimension(R.dimen.dp_15).toInt(), resources.getDimension(R.dimen.dp_15).toInt())
        agreementCheckBox?.setCompoundDrawables(drawable, null, null, null)
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_pri -> BrowserActivity.launcher.start(getActivity(), WebUrls.privacyPolicy(), getString(R.string.login_service_pri))
            R.id.tv_register_agreement -> BrowserActivity.launcher.start(getActivity(), WebUrls.userAgreement(), getString(R.string.login_service_agreement))
            R.id.ll_enter_login -> {
                // Finishing removes this screen, so Back from the login screen does not return
                // here.
                startActivity(LoginNewActivity::class.java)
                finish()
            }

            R.id.tv_next_step -> {
                // The trim predicate strips spaces and control characters from both ends, so "
                // 13800000000 " becomes an 11-character string.
                val phone = phoneEditText.text.toString().trim { it <= ' ' }
                // The checks run in order (empty, exactly 11 characters, pattern) and each returns
                // with a toast before any request is sent; for example, a 10-digit entry stops at
                // the length check.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(StringDecoder.decode("", ""))
                    return
                }
                if (phone.length != 11) {
                    ToastUtils.showToast(StringDecoder.decode("", ""))
                    return
                }
                if (!IdCardUtils.isPatternMatchO(phone)) {
                    ToastUtils.showToast(StringDecoder.decode("", ""))
                    return
                }
                // The agreement is enforced only when the checkbox exists; with loginType 2 it is
                // already ticked by initData.
                if (agreementCheckBox != null && !agreementCheckBox!!.isChecked) {
                    toast(R.string.login_read_and_agree_no)
                    return
                }
                // Both onSuccess and onError call hideLoading, so the indicator never outlives the
                // request.
                showLoading("")

                // The request subscription is passed to addDisposable, and the trimmed phone goes
                // out as a single form parameter.
                addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                        .param(StringDecoder.decode("", ""), phone)
                        .execute(object : ResponseCallback<LoginBean>() {
                            override fun onSuccess(bean: LoginBean) {
                                hideLoading()
                                // When this int extra is 0, loginType is ignored: a known number
                                // goes to SMS-code entry and an unknown one to invitation-code
                                // entry.
                                if (getInt(StringDecoder.decode("", "")) == 0) {
                                    if (bean.is_exist) {
                                        InputSmsCodeActivity.start(
                                            getActivity(),
                                            getInt(StringDecoder.decode("", "")),
                                            phone
                                        )
                                    } else {
                                        LoginInputInvitationCodeActivity.launch(
                                            getActivity(),
                                            getInt(StringDecoder.decode("", "")),
                                            phone
                                        )
                                    }
                                } else {
                                    // Otherwise the outcome depends on both flags: known number
                                    // with type 2 goes to SMS entry, known with another type shows
                                    // a toast and finishes, unknown with type 2 shows a toast and
                                    // finishes, and unknown with another type goes to invitation
                                    // entry with an extra string.
                                    if (bean.is_exist) {
                                        if (loginType == 2) {
                                            InputSmsCodeActivity.start(
                                                getActivity(),
                                                getInt(StringDecoder.decode("", "")),
                                                phone
                                            )
                                            // Returning here skips the toast and finish below, so
                                            // this screen stays on the back stack behind SMS
                                            // entry.
                                            return
                                        }
                                        ToastUtils.showToast(StringDecoder.decode("", ""))
                                        finish()
                                    } else {
                                        if (loginType == 2) {
                                            ToastUtils.showToast(StringDecoder.decode("", ""))
                                            finish()
                                            return
                                        }
                                        LoginInputInvitationCodeActivity.launch(
                                            getActivity(),
                                            getInt(StringDecoder.decode("", "")),
                                            phone,
                                            getString(StringDecoder.decode("", ""))
                                        )
                                    }
                                }
                            }

                            override fun onError(w: ApiException3) {
                                hideLoading()
                                // Only the exception message is shown, and the screen stays open
                                // for another attempt.
                                showError(w.message)
                            }
                        }))
            }
        }
    }

    override fun onSmsCodeSent(type: String?) {
        super.onSmsCodeSent(type)
        // Runs after the base class handles the sent code, then passes the phone and loginType to
        // SMS entry and closes this screen.
        startActivity(InputSmsCodeActivity.createIntent(getActivity(), phone, loginType))
        finish()
    }
}
