/*
 * Shows the general settings screen: one switch bound to the hear-voice flag of ImSettings, and
 * two rows that open the chat background picker and the font size screen. initData sets the switch
 * from the stored flag before attaching its listener, so loading the initial state does not write
 * back.
 */
package com.telvoro.app.oldui.mine.setting

import android.view.View
import android.widget.Switch
import com.telvoro.app.R
import com.telvoro.app.oldui.chat.ChatSelectBackgroundActivity
import com.telvoro.common.app.AppActivity
import unnamed.ImSettings

class GeneralActivity : AppActivity() {
    var settings: ImSettings? = null

    /**
     * The lookup is lazy and nullable, so if the layout lacks this view every switch step below is
     * skipped instead of throwing.
     */
    val hearVoiceSwitch: Switch? by lazy {
        findViewById<Switch>(R.id.switch_hear_voice)
    }

    override fun getLayoutId(): Int = R.layout.setting_general_activity

    override fun initData() {
        settings = ImSettings(getActivity())
        hearVoiceSwitch?.isChecked = settings?.isHearVoice ?: false
        hearVoiceSwitch?.setOnCheckedChangeListener { _, isChecked ->
            settings?.isHearVoice = isChecked
        }
    }

    override fun initView() {
        setOnClickListener(R.id.rl_chat_bg, R.id.rl_font_size)
    }

    override fun onValidClick(view: View) {
        when (view.getId()) {
            R.id.rl_chat_bg -> {
                startActivity(ChatSelectBackgroundActivity.createIntent(getActivity(), ""))
            }
            R.id.rl_font_size -> {
                startActivity(FontSizeSetActivity::class.java)
            }
        }
    }
}
