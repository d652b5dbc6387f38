/*
 * Binds four message-notification switches (new messages, voice/video calls, sound tip, vibration
 * tip) to the matching ImSettings flags. Each switch is first set from the stored value and only
 * then given a listener that writes changes straight back, so loading the initial state does not
 * trigger a write. All of this happens in initView; initData is empty.
 */
package com.telvoro.app.oldui.mine.setting

import com.telvoro.app.databinding.SettingMessageActivityBinding
import com.telvoro.common.app.AppBindingActivity
import unnamed.ImSettings

class MessageActivity : AppBindingActivity<SettingMessageActivityBinding>() {
    override fun initView() {
        // One ImSettings instance is shared by all four listeners below.
        val settings = ImSettings(getActivity())

        getBinding().switchReceiveNewMsg.isChecked = settings.isReceiveNewMsg
        getBinding().switchReceiveNewMsg.setOnCheckedChangeListener { _, isChecked ->
            settings.setReceiveNewMsg(isChecked)
        }

        getBinding().switchReceiveVoiceVideo.isChecked = settings.isReceiveVoiceVideo
        getBinding().switchReceiveVoiceVideo.setOnCheckedChangeListener { _, isChecked ->
            settings.setReceiveVoiceVideo(isChecked)
        }

        getBinding().switchVoiceTip.isChecked = settings.isVoiceTip
        getBinding().switchVoiceTip.setOnCheckedChangeListener { _, isChecked ->
            settings.setVoiceTip(isChecked)
        }

        getBinding().switchVibrationTip.isChecked = settings.isVibrationTip
        getBinding().switchVibrationTip.setOnCheckedChangeListener { _, isChecked ->
            settings.setVibrationTip(isChecked)
        }
    }

    override fun initData() {

    }

}
