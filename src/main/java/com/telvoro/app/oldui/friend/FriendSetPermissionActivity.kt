package com.telvoro.app.oldui.friend

import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import android.widget.Switch
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.app.entity.friend.FriendInfoBean
import com.telvoro.common.app.AppActivity
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.PostRequest
import unnamed.ResponseCallback
import unnamed.StringDecoder

class FriendSetPermissionActivity : AppActivity() {

    companion object {
        /**
         * Packs the friend record as a serializable extra; initData reads it back with the same
         * decoded key.
         */
        fun createIntent(context: Context?, bean: FriendInfoBean?): Intent {
            val intent = Intent(context, FriendSetPermissionActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            return intent
        }
    }

    val notAllowSeeMeSwitch: Switch? by lazy {
        findViewById<Switch>(R.id.switch_not_allow_see_me)
    }

    val notSeeHimSwitch: Switch? by lazy {
        findViewById<Switch>(R.id.switch_not_see_him)
    }
    private var friendInfo: FriendInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.friend_set_permission_activity
    }

    override fun initData() {
        friendInfo = getSerializable(StringDecoder.decode("", "")) as FriendInfoBean?
        notAllowSeeMeSwitch!!.isChecked = friendInfo!!.friend.is_ban_my_moment == 1
        // The flag is stored as 1 when checked and 0 otherwise, matching the == 1 comparison used
        // for the initial state.
        notAllowSeeMeSwitch!!.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean -> friendInfo!!.friend.is_ban_my_moment = if (isChecked) 1 else 0
            saveFriendSettings()
        }
        notSeeHimSwitch!!.isChecked = friendInfo!!.friend.is_ban_her_moment == 1
        notSeeHimSwitch!!.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean -> friendInfo!!.friend.is_ban_her_moment = if (isChecked) 1 else 0
            saveFriendSettings()
        }
    }

    override fun initView() {}
    /**
     * Sends the full friend record rather than only the changed flag. The numeric flags are turned
     * into strings with "" +, and tags are reduced to their ids.
     */
    fun saveFriendSettings() {
        val friendBean = friendInfo!!.friend
        val map: MutableMap<String, Any> = HashMap()
        map[StringDecoder.decode("", "")] = friendBean.friend_member_id
        map[StringDecoder.decode("", "")] = friendBean.remark_name
        map[StringDecoder.decode("", "")] = "" + friendBean.is_ban_my_moment
        map[StringDecoder.decode("", "")] = "" + friendBean.is_ban_her_moment
        map[StringDecoder.decode("", "")] = "" + friendBean.is_star
        map[StringDecoder.decode("", "")] = friendInfo!!.friend.mobile_arr
        map[StringDecoder.decode("", "")] = "" + friendBean.is_block
        map[StringDecoder.decode("", "")] = friendBean.desc
        val tags = ArrayList<String>()
        for (tagBean in friendBean.tag) {
            tags.add(tagBean.id)
        }
        map[StringDecoder.decode("", "")] = tags
        addDisposable((HttpClient2.post(StringDecoder.decode("", "")).json(Gson().toJson(map)) as PostRequest)
                .execute(object : ResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        // Posts the same friendInfo instance that the switch listeners changed, so
                        // receivers get the new flag values.
                        EventBus.getDefault().post(friendInfo)
                    }

                    override fun onError(e: ApiException3) {
                        showError(e.message)
                    }
                }))
    }


}
