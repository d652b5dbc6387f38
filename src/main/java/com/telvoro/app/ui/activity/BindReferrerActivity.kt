/*
 * Looks up another member by the mobile number typed in and shows their avatar, nickname,
 * signature and age. After a confirmation dialog, it binds that member as the current user's
 * referrer. searchMember stores the looked-up member in the member field, which both the bind
 * button and the bind callback read, so a successful query has to come before binding. When
 * binding succeeds, the cached current member gets the referrer's id and nickname and an event is
 * posted on the default EventBus. The activity then returns RESULT_OK and finishes.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.telvoro.app.R
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.LoginBean
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.widget.view.ClearEditText
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.HttpClient2
import com.bumptech.glide.load.MultiTransformation
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.UserInfoManager
import unnamed.setVisible

@Route(path = "/app/BindReferrerActivity")
class BindReferrerActivity : AppActivity() {
    /**
     * Holds the result of the most recent successful lookup. A later failed query hides the card
     * but does not clear this field.
     */
    var member: MemberBean? = null
    val avatarView: ImageView? by lazy { findViewById(R.id.avatar) }
    val nickNameView: TextView? by lazy { findViewById(R.id.nickName) }
    val ageView: TextView? by lazy { findViewById(R.id.tv_four_age) }
    val signatureView: TextView? by lazy { findViewById(R.id.signature) }
    val queryView: TextView? by lazy { findViewById(R.id.query) }
    val bindView: TextView? by lazy { findViewById(R.id.bind) }
    val userLayout: RelativeLayout? by lazy { findViewById(R.id.userLl) }
    val inputView: ClearEditText? by lazy { findViewById(R.id.input) }

    override fun getLayoutId(): Int = R.layout.activity_bind_referrer

    override fun initView() {
        setOnClickListener(R.id.query, R.id.bind)
    }

    override fun initData() {

    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.query -> {
                // Blank input only shows a toast; no request is sent.
                if (TextUtils.isEmpty(inputView!!.text.toString().trim())) {
                    toast(StringDecoder.decode("", ""))
                    return
                }
                searchMember(inputView!!.text.toString().trim())
            }
            R.id.bind -> {
                // searchMember copies the queried number into mobile, so this check passes
                // whenever a lookup has succeeded.
                if (member != null && !TextUtils.isEmpty(member!!.mobile)) {
                    ConfirmDialog.DialogBuilder(this)
                        .setTitle(StringDecoder.decode("", ""))
                        .setMessage(
                            StringDecoder.decode("", "") + member!!.nickname + StringDecoder.decode("", "")
                        )
                        .setListener(object : ConfirmDialog.ConfirmListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                // The number the member was searched by is what gets sent to the
                                // bind request.
                                bindReferrer(member!!.mobile)
                            }

                        })
                        .show()
                }
            }
        }
    }

    private fun searchMember(mobile: String) {
        showLoading("")
        // The lookup sends the typed mobile together with a second, fixed decoded parameter.
        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), mobile)
            .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .execute(object : ResponseCallback<LoginBean>() {
                override fun onSuccess(bean: LoginBean) {
                    hideDialog()
                    member = bean.member
                    // The response member's mobile is overwritten with the queried number so that
                    // the bind step has it.
                    member?.mobile = mobile
                    userLayout!!.visibility = View.VISIBLE
                    GlideApp.with(activity)
                        .load(member?.avatar).transform(MultiTransformation(CenterCrop(), CircleCrop()))
                        .into(avatarView!!)
                    nickNameView!!.text = member?.nickname
                    signatureView!!.text = member?.signature
                    // The age row and its sex icon are drawn only when age is non-empty. If sex
                    // parses to 1, the boy icon is used; any other result gives the girl icon.
                    if (!TextUtils.isEmpty(member?.age)) {
                        ageView?.let {
                            it.setVisible()
                        }
                        val imgDrawable = ContextCompat.getDrawable(
                            activity,
                            if (StringUtils2.toInt(member?.sex) == 1) R.drawable.ic_sex_boy else R.drawable.ic_sex_girl
                        )
                        // setCompoundDrawables draws nothing without explicit bounds, so the icon
                        // is sized to a dp_11 square.
                        imgDrawable!!.setBounds(0, 0, resources.getDimension(R.dimen.dp_11).toInt(), resources.getDimension(R.dimen.dp_11).toInt())
                        ageView!!.setCompoundDrawables(imgDrawable, null, null, null)
                        ageView!!.text = member?.age
                    }

                }

                override fun onError(error: ApiException3) {
                    hideDialog()
                    toast(error.message)
                    // A failed lookup hides the member card.
                    userLayout!!.visibility = View.GONE
                }
            }))

    }


    private fun bindReferrer(uid: String) {
        showLoading(StringDecoder.decode("", ""))
        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), uid)
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(t: Any) {
                    hideDialog()
                    toast(StringDecoder.decode("", ""))
                    // Modifies the cached member in place and assigns it back to UserInfoManager.
                    val member = UserInfoManager.getInstance().member
                    member.recommend_uid = this@BindReferrerActivity.member!!.id
                    member.recommendNickname = this@BindReferrerActivity.member!!.nickname
                    UserInfoManager.getInstance().member = member
                    // Posts a decoded string event on the default bus so that subscribers
                    // elsewhere can react to the new referrer.
                    EventBus.getDefault().post(StringDecoder.decode("", ""))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onError(error: ApiException3) {
                    hideDialog()
                    toast(error.message)
                }

            }))
    }
}
