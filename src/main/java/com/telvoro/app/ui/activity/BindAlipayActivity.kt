/*
 * Lets the member edit the Alipay account and account name, with both fields prefilled from the
 * cached member held by UserInfoManager. The confirm button checks that both fields are non-blank
 * and then posts them through MemberModifyAlipayApi. Only when that request succeeds are the
 * values written back to the cached member and saved. They are also returned to the caller in the
 * result intent, and the screen closes.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.telvoro.app.R
import com.telvoro.app.http.api.MemberModifyAlipayApi
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.UserInfoManager

@Route(path = "/app/BindAlipayActivity")
class BindAlipayActivity : AppActivity() {
    val commonInputView: EditText? by lazy { findViewById(R.id.et_four_common_input) }
    val alipayNameView: EditText? by lazy { findViewById(R.id.et_alipay_name) }


    override fun getLayoutId(): Int = R.layout.act_four_common_input

    override fun initView() {
        setOnClickListener(R.id.rtv_four_common_sure)
    }

    override fun initData() {
        commonInputView?.run {
            setText(UserInfoManager.getInstance().getMember().alipay)
        }
        // The account-name field is prefilled only when the cached name is non-empty; otherwise
        // the field is left untouched.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getMember().alipay_name)) {
            alipayNameView?.run {
                setText(UserInfoManager.getInstance().getMember().alipay_name)
            }
        }
        // Moves the cursor to the end of the prefilled account text so typing continues after it.
        commonInputView?.run {
            setSelection(commonInputView!!.length())
        }

    }

    override fun onValidClick(view: View) {
        if (view.id == R.id.rtv_four_common_sure) {
            // The name is checked before the account number, so when both are blank only the name
            // message is shown.
            val alipayName = alipayNameView!!.text.toString().trim()
            if (TextUtils.isEmpty(alipayName)) {
                ToastUtils.show(StringDecoder.decode("", ""))
                return
            }
            val alipayNo = commonInputView!!.text.toString().trim()
            if (TextUtils.isEmpty(alipayNo)) {
                ToastUtils.show(StringDecoder.decode("", ""))
                return
            }
            bindAlipay(alipayNo, alipayName)
        }
    }

    private fun bindAlipay(alipay: String, alipayName: String) {
        Http.post(this).api(MemberModifyAlipayApi(alipay, alipayName)).request(
            object : HttpCallback2<HttpData<Any>>(this) {
                override fun onSucceed(data: HttpData<Any>) {
                    toast(StringDecoder.decode("", ""))
                    // The values are put on this activity's own launch intent, which setResult
                    // then hands back to the caller with RESULT_OK.
                    this@BindAlipayActivity.intent.putExtra(StringDecoder.decode("", ""), alipay)
                    this@BindAlipayActivity.intent.putExtra(StringDecoder.decode("", ""), alipayName)
                    // The cached member changes only after the server accepts the update, and
                    // saveMember persists it.
                    UserInfoManager.getInstance().member.alipay = alipay
                    UserInfoManager.getInstance().member.alipay_name = alipayName
                    UserInfoManager.getInstance().saveMember()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

            })
    }
}
