/*
 * Lets the user look up either a person or a group by a typed keyword, or jump to scanning, their
 * own QR card or their chat ID screen. Two tabs flip the friendMode flag, which onValidClick reads
 * when the confirm button is pressed to send the trimmed keyword to searchFriend or searchGroup.
 * Each search shows a loading indicator, issues a GET with the keyword as one parameter, hands the
 * request to addDisposable, and hides the indicator on both success and error. An empty result or
 * any error ends in the shared not-found dialog, while a hit opens a friend profile or the group
 * invite screen.
 */
package com.telvoro.app.oldui.friend

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.oldui.group.GroupInviteActivity
import com.telvoro.app.oldui.mine.chatid.ChatIDActivity
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.LoginBean
import com.telvoro.common.ui.activity.ScanActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.IntentHandler

class SearchFriendActivity : AppActivity() {
    private val friendTab: TextView by lazy { findViewById(R.id.tv_search_friend) }
    private val groupTab: TextView by lazy { findViewById(R.id.tv_search_group) }
    private val bgImage: ImageView by lazy { findViewById(R.id.iv_find_friend_bg) }
    private val searchInput: EditText by lazy { findViewById(R.id.et_search) }
    private var dialog: BaseDialog? = null
    /**
     * Starts true to match initData selecting the friend tab; only the two tab clicks change it,
     * so the confirm button searches whichever tab was last selected.
     */
    private var friendMode = true

    override fun getLayoutId(): Int = R.layout.activity_search_friend

    /**
     * Registers one click listener for all six views; every click then arrives in onValidClick and
     * is routed by view id.
     */
    override fun initView() {
        setOnClickListener(
            R.id.tv_search_friend,
            R.id.tv_search_group,
            R.id.iv_confirm,
            R.id.ll_scan,
            R.id.ll_my_qr_code,
            R.id.ll_my_car_num
        )
    }

    override fun initData() {
        friendTab.isSelected = true
        groupTab.isSelected = false
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_search_friend -> {
                friendTab.isSelected = true
                groupTab.isSelected = false
                bgImage.setImageResource(R.drawable.bg_find_friend)
                friendMode = true
                searchInput.hint = StringDecoder.decode("", "")
            }

            R.id.tv_search_group -> {
                friendTab.isSelected = false
                groupTab.isSelected = true
                bgImage.setImageResource(R.drawable.bg_find_club)
                friendMode = false
                searchInput.hint = StringDecoder.decode("", "")
            }

            R.id.iv_confirm -> {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so
                // input made only of whitespace becomes empty and is rejected below before any
                // request is sent.
                val keyword = searchInput.text.toString().trim { it <= ' ' }
                if (friendMode) {
                    if (TextUtils.isEmpty(keyword)) {
                        showToast(StringDecoder.decode("", ""))
                        return
                    }
                    searchFriend(keyword)
                } else {
                    if (TextUtils.isEmpty(keyword)) {
                        showToast(StringDecoder.decode("", ""))
                        return
                    }
                    searchGroup(keyword)
                }
            }

            R.id.ll_scan -> ScanActivity.launch(activity, object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    // The scan result Intent, which may be null, is passed straight to
                    // IntentHandler without checking resultCode.
                    IntentHandler.handleIntent(data)
                }
            })

            R.id.ll_my_qr_code -> startActivity(QrCodeCardActivity::class.java)
            R.id.ll_my_car_num -> startActivity(ChatIDActivity::class.java)
        }
    }

    private fun searchFriend(keyword: String) {
        showLoading("")
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), keyword)
                .execute(object : ResponseCallback<LoginBean>() {
                    override fun onSuccess(bean: LoginBean) {
                        hideLoading()
                        val member = bean.member
                        // A successful response with no member is treated as not found, exactly
                        // like a network or API error.
                        if (member == null) {
                            showNotFoundDialog()
                            return
                        }
                        // Both branches open the same profile by member id and differ only in the
                        // third argument, chosen by whether the keyword is exactly 11 characters;
                        // a 10- or 12-character keyword takes the else branch.
                        if (keyword.length == 11) {
                            ChatHelper.openFriendInfoDirect(activity, member.id, StringDecoder.decode("", ""))
                        } else {
                            ChatHelper.openFriendInfoDirect(activity, member.id, StringDecoder.decode("", ""))
                        }
                    }

                    override fun onError(exception: ApiException3) {
                        hideLoading()
                        showNotFoundDialog()
                    }
                })
        )
    }

    private fun searchGroup(keyword: String) {
        showLoading("")
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), keyword)
                .execute(object : ResponseCallback<GroupInfoBean>() {
                    override fun onSuccess(bean: GroupInfoBean) {
                        hideLoading()
                        // A returned bean whose id is null or empty counts as no match, since
                        // TextUtils.isEmpty is true for both.
                        if (TextUtils.isEmpty(bean.id)) {
                            showNotFoundDialog()
                        } else {
                            startActivity(GroupInviteActivity.createIntent(this@SearchFriendActivity.activity, bean))
                        }
                    }

                    override fun onError(exception: ApiException3) {
                        hideLoading()
                        showNotFoundDialog()
                    }
                })
        )
    }

    private fun showNotFoundDialog() {
        val current = dialog
        // A dialog built earlier and now hidden is shown again instead of being rebuilt; if none
        // exists yet, or the stored one is still showing, a new one is built and replaces it in
        // the field.
        if (current != null && !current.isShowing) {
            current.show()
            return
        }
        // The built dialog is kept in the field so later misses can reuse it through the branch
        // above.
        dialog = ConfirmDialog.DialogBuilder(activity)
            .setTitle(StringDecoder.decode("", ""))
            .setMessage(StringDecoder.decode("", ""))
            .setCancel(null)
            .setConfirmText(StringDecoder.decode("", ""))
            .build()

        dialog!!.show()
    }
}
