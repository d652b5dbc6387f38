/*
 * Collects a friend request and sends it to the server. newIntent packs the friend id, nickname
 * and source into an Intent for initView to read. initView also fills the postscript with a prefix
 * plus the signed-in member's nickname. Tapping the right view checks that the postscript is not
 * blank, then submitApply sends it with the note name and both switch states. The response either
 * opens the friend's profile right away or shows a message and closes the screen.
 */
package com.telvoro.app.oldui.friend

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.hyphenate.chat.EMMessage
import com.telvoro.app.R
import com.telvoro.app.entity.friend.AddFriendBean
import com.telvoro.common.app.AppActivity
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ChatSessionManager
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class FriendApplyActivity : AppActivity() {

    companion object {
        /**
         * Stores the three arguments as string extras, including any that are null.
         */
        fun newIntent(context: Context?, friendId: String?, nickname: String?, source: String?): Intent {
            val intent = Intent(context, FriendApplyActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), friendId)
            intent.putExtra(StringDecoder.decode("", ""), nickname)
            intent.putExtra(StringDecoder.decode("", ""), source)
            return intent
        }
    }

    private val postscriptEdit: EditText? by lazy { findViewById(R.id.et_postscript) }
    private val noteNameEdit: EditText? by lazy { findViewById(R.id.et_note_name) }
    private val nickNameView: TextView? by lazy { findViewById(R.id.tv_nick_name) }
    private val notAllowSeeMeSwitch: Switch? by lazy { findViewById(R.id.switch_not_allow_see_me) }
    private val notSeeHimSwitch: Switch? by lazy { findViewById(R.id.switch_not_see_him) }
    private val rightView: TextView? by lazy { findViewById(R.id.tv_rightView) }

    private var friendId: String? = null
    private var nickname: String? = null
    /**
     * Starts as a decoded default; initView replaces it with the value read at startup.
     */
    private var source: String? = StringDecoder.decode("", "")

    override fun getLayoutId(): Int {
        return R.layout.friend_apply_activity
    }

    override fun initView() {

        setTitle(StringDecoder.decode("", ""))
        friendId = getString(StringDecoder.decode("", ""))
        nickname = getString(StringDecoder.decode("", ""))
        source = getString(StringDecoder.decode("", ""))

        // Both views go to onValidClick: the fill-in view copies the nickname into the note-name
        // field, and the right view submits.
        setOnClickListener(R.id.tv_fill_in, R.id.tv_rightView)
        // The postscript starts out non-empty, so the blank check below only fails if the user
        // clears it.
        postscriptEdit?.setText(StringDecoder.decode("", "") + UserInfoManager.getInstance().getMember().nickname)
        nickNameView?.text = "${StringDecoder.decode("", "")}$nickname"
    }

    override fun initData() {

    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_fill_in -> {
                noteNameEdit!!.setText(nickname)
            }
            R.id.tv_rightView -> {
                // The trim drops every character at or below a space, so a postscript of only
                // spaces or control characters counts as empty and nothing is sent.
                if (TextUtils.isEmpty(postscriptEdit!!.text.toString().trim { it <= ' ' })) {
                    showToast(StringDecoder.decode("", ""))
                    return
                }
                submitApply()
            }
        }
    }

    private fun submitApply() {
        showLoading("")
        val postscript = postscriptEdit!!.text.toString().trim { it <= ' ' }
        val noteName = noteNameEdit!!.text.toString().trim { it <= ' ' }
        // Each switch picks one of two decoded values. The request is registered through
        // addDisposable, which ties it to this screen.
        addDisposable(HttpClient2.get(StringDecoder.decode("", "")).param(StringDecoder.decode("", ""), "$friendId")
                .param(StringDecoder.decode("", ""), postscript)
                .param(StringDecoder.decode("", ""), noteName)
                .param(StringDecoder.decode("", ""), if (notAllowSeeMeSwitch!!.isChecked) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), if (notSeeHimSwitch!!.isChecked) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), source)
                .execute(object : ResponseCallback<AddFriendBean>() {
                    override fun onSuccess(bean: AddFriendBean) {
                        hideLoading()
                        // Only is_auto_pass equal to 1 means the friendship is already in place.
                        // The app then sends a custom message with the member's nickname and id to
                        // friendId as a one-to-one chat and opens that friend's profile. This
                        // branch never calls finish.
                        if (bean.is_auto_pass == 1) {
                            val map: MutableMap<String, String> = HashMap()
                            map[StringDecoder.decode("", "")] = UserInfoManager.getInstance().getMember().nickname
                            map[StringDecoder.decode("", "")] = UserInfoManager.getInstance().getMember().id
                            map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            ChatSessionManager.getInstance().sendCustomMessage(
                                StringDecoder.decode("", ""),
                                map, friendId, EMMessage.ChatType.Chat
                            )
                            ChatHelper.openFriendInfo(activity, friendId)
                        } else {
                            showMessage(StringDecoder.decode("", ""))
                            // The 1500 ms delay keeps the message on screen before the activity
                            // closes.
                            postDelayed({
                                finish()
                            }, 1500)
                        }
                    }

                    override fun onError(error: ApiException3) {
                        hideLoading()
                        // Error code 10401 closes the screen without a message. Any other error
                        // shows its message and leaves the form open, so the user can retry.
                        if (error.code == 10401) {
                            finish()
                        } else {
                            showError(error.message)
                        }
                    }
                }))
    }
}
