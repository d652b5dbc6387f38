/*
 * Privacy settings screen: it loads the member's settings, mirrors the friend-verification flag
 * onto a switch, and opens sub-screens for the other rows. A successful load stores the bean in
 * memberSetting and calls updateFriendVerifySwitch, whose listener sends each toggle through
 * postSettingValue. Request errors only show a toast.
 */
package com.telvoro.app.oldui.mine.setting

import android.view.View
import com.google.gson.Gson
import com.telvoro.app.databinding.SettingPrivacyActivityBinding
import com.telvoro.app.entity.user.MemberSettingBean
import com.telvoro.common.app.AppBindingActivity
import com.zhouyou.http.cache.model.CacheMode
import java.util.HashMap
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

/**
 * 隐私
 */
class PrivacyActivity : AppBindingActivity<SettingPrivacyActivityBinding>() {

    /**
     * Null until a load succeeds; a null bean or a null setting leaves the switch unchecked.
     */
    var memberSetting: MemberSettingBean? = null

    override fun initData() {
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .cacheKey(StringDecoder.decode("", ""))
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<MemberSettingBean>() {
                    override fun onError(e: ApiException3) {
                        toast(e.message)
                    }

                    override fun onSuccess(data: MemberSettingBean?) {
                        memberSetting = data
                        updateFriendVerifySwitch()
                    }

                })
        )
    }

    override fun initView() {
        setOnClickListener(getBinding().rlAddMyWay, getBinding().rlNoSeeHim, getBinding().rlNotAllowSeeMe, getBinding().rlBlack)
    }

    override fun onValidClick(v: View) {
        super.onValidClick(v)

        // The three lower rows open the same screen and differ only in the 0, 1 or 2 passed to
        // launch.
        if (v == getBinding().rlAddMyWay) {
            startActivity(FriendAdditionActivity::class.java)
        } else if (v == getBinding().rlNoSeeHim) {
            PermissionActivity.launch(this, 0)
        } else if (v == getBinding().rlNotAllowSeeMe) {
            PermissionActivity.launch(this, 1)
        } else if (v == getBinding().rlBlack) {
            PermissionActivity.launch(this, 2)
        }
    }

    fun updateFriendVerifySwitch() {
        // A value of 1 means friend requests need no verification
        getBinding().switchFriendVerify.isChecked =
            memberSetting?.setting?.is_ban_friend_validate == 1

        // The checked state is set before this listener is attached, so the first load does not
        // post its own value back.
        getBinding().switchFriendVerify.setOnCheckedChangeListener { _, isChecked ->
            postSettingValue(StringDecoder.decode("", ""), (if (isChecked) 1 else 0))
        }
    }


    /**
     * Sends one setting as a single-entry JSON object; for example, name "k" with value 1 becomes
     * {"k":1}.
     */
    fun postSettingValue(name: String, value: Int) {
        val data = HashMap<String, Any>()
        data[name] = value
        addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(data))
                .execute(object : ResponseCallback<Any>() {
                    override fun onError(e: ApiException3) {
                        toast(e.message)
                    }

                    override fun onSuccess(data: Any?) {}

                })
        )
    }
}
