/*
 * Shows a friend's remark name, tags, phone numbers and description, and lets the user edit each
 * one, saving the friend's full settings to the server after every change. initData reads a
 * FriendInfoBean from the launching intent and points friendReq at its nested friend object, so
 * edits through friendReq change friendInfo.friend too. Nickname and description are edited in an
 * input dialog. Tags and phones are edited in other screens whose lists come back through
 * onActivityResult. Each change updates the view and calls saveRemark, which posts the data as
 * JSON and broadcasts the updated bean on EventBus when the call succeeds.
 */
package com.telvoro.app.oldui.friend

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.hyphenate.easeui.utils.EaseUserUtils
import com.telvoro.app.R
import com.telvoro.app.entity.friend.FriendInfoBean
import com.telvoro.app.entity.friend.FriendReqBean
import com.telvoro.app.entity.friend.MemberTagBean
import com.telvoro.app.event.UpdateFriendInfoEvent
import com.telvoro.app.oldui.friend.tag.FriendTagActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.InputDialogs
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.ChatSessionManager
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class FriendSetRemarkActivity : AppActivity() {
    /**
     * Set in initData from the intent extra; the methods below assume it is non-null.
     */
    private var friendInfo: FriendInfoBean? = null
    /**
     * Same object as friendInfo.friend, not a copy, so setting fields here also changes
     * friendInfo.
     */
    private var friendReq: FriendReqBean? = null

    private val tvNickname: TextView? by lazy { findViewById<TextView>(R.id.tv_nickname) }
    private val flexTag: FlexboxLayout? by lazy { findViewById<FlexboxLayout>(R.id.flex_tag) }
    private val flexPhone: FlexboxLayout? by lazy { findViewById<FlexboxLayout>(R.id.flex_phone) }
    private val tvDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_desc) }

    /**
     * Rebuilds the phone chips from scratch so repeated calls after an edit never duplicate
     * entries; a null or empty list leaves the row empty.
     */
    private fun loadPhones() {
        flexPhone!!.removeAllViews()
        if (friendInfo!!.friend.mobile_arr == null || friendInfo!!.friend.mobile_arr.isEmpty()) return

        for (mobile in friendInfo!!.friend.mobile_arr) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_tag_layout, flexTag, false)
            val tvMobile = view.findViewById<TextView>(R.id.tv_tag_name)
            tvMobile.text = mobile
            flexPhone!!.addView(view)
        }
    }

    /**
     * Rebuilds the tag chips the same way as loadPhones; each chip opens FriendTagActivity for
     * that tag's id and name.
     */
    private fun loadTags() {
        flexTag!!.removeAllViews()
        if (friendInfo!!.friend.tag == null || friendInfo!!.friend.tag.isEmpty()) return

        for (tagBean in friendInfo!!.friend.tag) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_tag_layout, flexTag, false)
            val tvTag = view.findViewById<TextView>(R.id.tv_tag_name)
            tvTag.text = tagBean.name
            view.setOnClickListener { v ->
                startActivity(
                    FriendTagActivity.createTagIntent(
                        activity,
                        tagBean.id,
                        tagBean.name
                    )
                )
            }
            flexTag!!.addView(view)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.friend_set_remark_activity
    }

    /**
     * Builds one input dialog whose confirm handler and settings depend on which row was tapped.
     * Only rl_nickname and rl_desc are handled; any other id builds a dialog that is never shown.
     */
    fun showEditDialog(viewId: Int) {
        val dialog =
            InputDialogs.InputDialog(this)
                .setListener(object : InputDialogs.InputDialogListener {
                    override fun onConfirm(dialog: BaseDialog?, content: String) {

                        when (viewId) {
                            R.id.rl_nickname -> {
                                // An empty entry clears the text, so the hint shows again if
                                // initData set one.
                                if (TextUtils.isEmpty(content)) {
                                    tvNickname!!.text = ""
                                } else {
                                    tvNickname!!.text = content
                                }
                                friendReq!!.remark_name = content
                                // The outer bean has its own remark_name besides
                                // friend.remark_name, so both are set.
                                friendInfo!!.remark_name = content
                                // The nickname path passes a key to saveRemark, so it can also
                                // refresh the cached chat user; the description path passes its
                                // own key.
                                saveRemark(StringDecoder.decode("", ""))
                            }

                            R.id.rl_desc -> {
                                if (TextUtils.isEmpty(content)) {
                                    tvDesc!!.text = ""
                                } else {
                                    tvDesc!!.text = content
                                }
                                friendReq!!.desc = content
                                saveRemark(StringDecoder.decode("", ""))
                            }
                        }
                    }
                })
        when (viewId) {
            R.id.rl_nickname -> {
                val dialog1 = dialog.setTitle(StringDecoder.decode("", "")) as InputDialogs.InputDialog
                // Caps remark names at 8 characters; the description dialog sets no limit.
                val dialog2 = dialog1.setMaxLength(8)
                // Pre-fills the dialog with the value on screen so the user edits it rather than
                // retyping it.
                dialog2.setText(
                    tvNickname!!.getText().toString()
                ).show()
            }

            R.id.rl_desc -> {
                val dialog1 = dialog.setTitle(StringDecoder.decode("", "")) as InputDialogs.InputDialog
                dialog1.setText(
                    tvDesc!!.getText().toString()
                ).show()
            }
        }
    }

    override fun initView() {
        // Registers the four editable rows whose taps are handled in onValidClick.
        setOnClickListener(
            R.id.rl_nickname,
            R.id.rl_tag,
            R.id.rl_phone,
            R.id.rl_desc
        )
    }

    override fun initData() {
        friendInfo = getSerializable(StringDecoder.decode("", "")) as FriendInfoBean?
        friendReq = friendInfo!!.friend
        // With no remark name the field shows a hint instead of text.
        if (TextUtils.isEmpty(friendInfo!!.friend.remark_name)) {
            tvNickname!!.setHint(StringDecoder.decode("", ""))
        } else {
            tvNickname!!.text = friendInfo!!.friend.remark_name
        }
        loadTags()
        loadPhones()
        // Safe calls let a missing description show as blank.
        tvDesc?.text = friendReq?.desc
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.rl_nickname, R.id.rl_desc -> showEditDialog(view.id)
            R.id.rl_tag -> {
                // Request code 101 marks the tag editor; onActivityResult matches on it.
                startActivityForResult(
                    FriendSetTagActivity.newIntent(this, friendInfo),
                    101
                )
            }

            R.id.rl_phone -> {
                // Request code 100 marks the phone editor.
                startActivityForResult(
                    FriendSetPhoneActivity.createIntent(this, friendInfo),
                    100
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, and unknown request codes, are ignored, so a cancelled
        // editor changes nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The editor's list replaces the old phones completely; a null extra leaves no phones.
            val mobileList: List<String>? = data!!.getSerializableExtra(StringDecoder.decode("", "")) as List<String>?
            friendReq!!.mobile_arr = mobileList
            loadPhones()
            // An empty action skips the cached-user update, since only the remark name feeds that
            // cache.
            saveRemark("")
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            val tagArr =
                data!!.getSerializableExtra(StringDecoder.decode("", "")) as List<MemberTagBean>?
            friendReq!!.tag = tagArr
            loadTags()
            saveRemark("")
        }
    }

    // Sends all friend settings; when action matches, the cached chat user is updated as well.
    private fun saveRemark(action: String?) {
        // Every setting is sent on every save, not just the one changed, so the flags are sent
        // again as they are.
        val map: MutableMap<String, Any> = HashMap()

        map[StringDecoder.decode("", "")] = friendReq!!.friend_member_id
        map[StringDecoder.decode("", "")] = friendReq!!.remark_name
        // The flags are sent as strings built by concatenation, for example true becomes "true".
        map[StringDecoder.decode("", "")] = "" + friendReq!!.is_ban_my_moment
        map[StringDecoder.decode("", "")] = "" + friendReq!!.is_ban_her_moment
        map[StringDecoder.decode("", "")] = "" + friendReq!!.is_star
        // Read through friendInfo, but it is the same object as friendReq, so phones set in
        // onActivityResult are included.
        map[StringDecoder.decode("", "")] = friendInfo!!.friend.mobile_arr
        map[StringDecoder.decode("", "")] = "" + friendReq!!.is_block
        map[StringDecoder.decode("", "")] = friendReq!!.desc

        // The server receives only tag ids, not the full MemberTagBean objects.
        val tagArr: MutableList<String> = ArrayList()
        for (tag in friendReq!!.tag) {
            tagArr.add(tag.id)
        }
        map[StringDecoder.decode("", "")] = tagArr

        // The request's disposable is handed to the activity through addDisposable.
        addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(map))
                .execute(object : ResponseCallback<Any>() {
                    override fun onSuccess(o: Any) {

                        // Keeps friendInfo.friend pointing at the edited bean before the whole
                        // FriendInfoBean is broadcast to listeners.
                        friendInfo!!.friend = friendReq
                        EventBus.getDefault().post(friendInfo)

                        if (StringDecoder.decode("", "") == action) {

                            val messageEvent = UpdateFriendInfoEvent()
                            // A separate UpdateFriendInfoEvent carries only the member id and new
                            // remark name.
                            messageEvent.setMemberId(friendReq!!.friend_member_id)
                            messageEvent.setRemarkName(friendReq!!.remark_name)
                            EventBus.getDefault().post(messageEvent)

                            // Updates the chat user's remark name and puts it back in
                            // ChatSessionManager's cache so chat screens can show the new name.
                            val easeUser =
                                EaseUserUtils.getUserInfo(friendReq!!.friend_member_id)
                            easeUser.setRemark_name(friendReq!!.remark_name)
                            ChatSessionManager.getInstance().addUserToCache(easeUser)

                            EventBus.getDefault()
                                .post(StringDecoder.decode("", ""))
                            EventBus.getDefault()
                                .post(StringDecoder.decode("", ""))
                        }
                    }

                    override fun onError(e: ApiException3) {
                        // Fields edited before the call are not rolled back on failure; the user
                        // only sees the error message.
                        showToast(e.message)
                    }
                })
        )
    }

    companion object {
        /**
         * Puts the bean into the intent as a serializable extra; initData reads it back with
         * getSerializable.
         */
        fun newIntent(context: Context?, bean: FriendInfoBean?): Intent {
            val intent = Intent(context, FriendSetRemarkActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            return intent
        }
    }
}
