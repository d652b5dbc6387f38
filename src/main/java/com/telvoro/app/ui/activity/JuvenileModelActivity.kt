/*
 * Toggles a per-member mode guarded by a password kept in preferences. `initData` loads the stored
 * password and the on/off flag, both under a prefix plus the current member id, and labels the
 * commit button from the flag. A commit first requires the agreement checkbox to be checked. With
 * no password stored, a dialog only sets one. Otherwise a dialog checks the entered password and
 * flips and saves the flag.
 */
package com.telvoro.app.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.activity.BrowserActivity
import com.telvoro.common.ui.dialog.PayPasswordDialog
import unnamed.PrefsHelper
import unnamed.StringDecoder
import unnamed.WebUrls
import unnamed.UserInfoManager

class JuvenileModelActivity : AppActivity() {
    private val commitButton: TextView? by lazy { findViewById<TextView>(R.id.btn_commit) }
    private val checkBox: android.widget.CheckBox? by lazy { findViewById<CheckBox>(R.id.cb_check) }

    /**
     * Null or empty means no password has been set yet, which sends the first commit to the
     * set-password dialog.
     */
    private var payPassword:String ?=null

    private var modeEnabled = false

    override fun getLayoutId(): Int {
        return R.layout.juvenile_model_activity
    }

    public override fun initData() {
        // Both keys end with the member id, so each member has a separate password and flag.
        // `member!!` requires a logged-in member, and `as?` yields null for a non-string value.
        payPassword = PrefsHelper.getValue(activity, StringDecoder.decode("", "") + UserInfoManager.instance.member!!.id, "") as? String
        // Falls back to `false` when no flag has been saved for this member.
        modeEnabled = PrefsHelper.getValue(activity, StringDecoder.decode("", "") + UserInfoManager.instance.member!!.id, false) as Boolean
        if (!modeEnabled) {
            commitButton?.setText(StringDecoder.decode("", ""))
        } else {
            commitButton?.setText(StringDecoder.decode("", ""))
        }
    }

    public override fun initView() {
        setOnClickListener(R.id.tv_agreement, R.id.btn_commit)
    }

    override fun onValidClick(view: View) {
        val id = view.id
        if (id == R.id.tv_agreement) {
            BrowserActivity.launcher.start(activity, WebUrls.userAgreement(), StringDecoder.decode("", ""))
        } else if (id == R.id.btn_commit) {
            // A missing checkbox view skips the agreement check entirely.
            if (checkBox != null && !checkBox!!.isChecked()) {
                toast(StringDecoder.decode("", ""))
                return
            }
            // Setting a password does not change `modeEnabled`; a second commit with that password
            // is needed to flip the mode.
            if (TextUtils.isEmpty(payPassword)) {
                    PayPasswordDialog.Builder(activity).setTitle(StringDecoder.decode("", "")).setMessage(StringDecoder.decode("", "")).setHint(StringDecoder.decode("", "")).setListener(object : PayPasswordDialog.Listener {
                        override fun onConfirm(dialog: BaseDialog?, password: String) {
                            toast(StringDecoder.decode("", ""))
                            payPassword = password
                            PrefsHelper.putValue(activity, StringDecoder.decode("", "") + UserInfoManager.instance.member!!.id, password)
                        }


                    }).show()
            } else {
                    PayPasswordDialog.Builder(activity).setTitle(StringDecoder.decode("", "")).setHint(if (!modeEnabled) StringDecoder.decode("", "") else StringDecoder.decode("", "")).setListener(object : PayPasswordDialog.Listener {
                        override fun onConfirm(dialog: BaseDialog?, password: String) {
                            // Requires an exact match; a wrong entry shows a toast and leaves both
                            // the flag and the label unchanged.
                            if (password == payPassword) {
                                // The flag is flipped, then saved, then reflected in the label;
                                // for example, `false` becomes `true`, is stored under the member
                                // key, and the "on" text is shown.
                                modeEnabled = !modeEnabled
                                PrefsHelper.putValue(activity, StringDecoder.decode("", "") + UserInfoManager.instance.member!!.id, modeEnabled)
                                if (!modeEnabled) {
                                    commitButton?.setText(StringDecoder.decode("", ""))
                                    showMessage(StringDecoder.decode("", ""))
                                } else {
                                    commitButton?.setText(StringDecoder.decode("", ""))
                                    showMessage(StringDecoder.decode("", ""))
                                }
                            } else {
                                showToast(StringDecoder.decode("", ""))
                            }
                        }


                    }).show()
            }
        }
    }
}
