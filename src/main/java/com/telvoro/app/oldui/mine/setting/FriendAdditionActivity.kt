/*
 * Shows four switches for the ways others may send friend requests, and saves each toggle at once.
 * initData fetches a MemberSettingBean, keeps it in memberSetting, and then calls bindSwitches.
 * bindSwitches sets each switch from its flag and attaches a listener that posts the new value
 * through saveSetting.
 */
package com.telvoro.app.oldui.mine.setting

import android.widget.CompoundButton
import com.google.gson.Gson
import com.telvoro.app.databinding.SettingFriendAdditionActivityBinding
import com.telvoro.app.entity.user.MemberSettingBean
import com.telvoro.common.app.AppBindingActivity
import com.zhouyou.http.cache.model.CacheMode
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.PostRequest
import unnamed.ResponseCallback
import unnamed.StringDecoder

/**
 * 好友添加方式
 *
 */
class FriendAdditionActivity : AppBindingActivity<SettingFriendAdditionActivityBinding>() {

    var memberSetting: MemberSettingBean? = null

    override fun initView() {

    }

    fun saveSetting(key: String, value: Int) {
        var map: MutableMap<String, Int> = HashMap()
        map[key] = value

        // Sends a one-entry JSON object, such as a key mapped to 1. Success is ignored and an
        // error only shows a toast, so the switch keeps its new state either way.
        var request = HttpClient2.post(StringDecoder.decode("", "")).json(Gson().toJson(map)) as PostRequest
        addDisposable(request.execute(object : ResponseCallback<Any>() {

            override fun onError(w: ApiException3) {
                showToast(w.message)
            }

            override fun onSuccess(data: Any?) {

            }
        }))
    }

    override fun initData() {

        var request = HttpClient2.get(StringDecoder.decode("", ""))
                .path(StringDecoder.decode("", ""))
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)

        addDisposable(request.execute(object : ResponseCallback<MemberSettingBean>() {

                    override fun onSuccess(data: MemberSettingBean?) {
                        memberSetting = data
                        bindSwitches()
                    }

                    override fun onError(w: ApiException3) {
                        showToast(w.message)
                    }
                }))
    }

    private fun bindSwitches() {

        // A flag of 1 means checked, and a missing setting or flag leaves the switch off. The
        // value is set before the listener is attached, so on the first bind restoring it does not
        // post a save.
        binding.switchWayPhone.isChecked = memberSetting?.setting?.is_ban_mobile_friend_apply == 1
        binding.switchWayPhone.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, checked ->
            saveSetting(StringDecoder.decode("", ""), if (checked) 1 else 0)
        })

        binding.switchWayChatId.isChecked = memberSetting?.setting?.is_ban_ping_id_friend_apply == 1
        binding.switchWayChatId.setOnCheckedChangeListener { _, checked ->
            saveSetting(StringDecoder.decode("", ""), if (checked) 1 else 0)
        }


        binding.switchWayQrCode.isChecked = memberSetting?.setting?.is_ban_qrcode_friend_apply == 1
        binding.switchWayQrCode.setOnCheckedChangeListener { _, checked ->
            saveSetting(StringDecoder.decode("", ""), if (checked) 1 else 0)
        }


        binding.switchWayGroup.isChecked = memberSetting?.setting?.is_ban_group_friend_apply == 1
        binding.switchWayGroup.setOnCheckedChangeListener { _, checked ->
            saveSetting(StringDecoder.decode("", ""), if (checked) 1 else 0)
        }


    }

}
