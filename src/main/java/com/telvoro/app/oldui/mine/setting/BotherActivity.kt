/*
 * Lets the user switch the chat SDK's do-not-disturb window on or off and pick its start and end
 * hours. initView first seeds the switch from the local settings object. initData then fetches the
 * push configs from the server on an io thread and overwrites the switch, the two hour labels and
 * the cached range on the main thread. noDisturbOn is shared by the switch, the pickers and the
 * confirm handler. Hours are shown as entries of hourLabels, so confirming turns each label back
 * into an hour by its index in that list before calling disableOfflinePush or enableOfflinePush
 * off the main thread.
 */
package com.telvoro.app.oldui.mine.setting

import android.annotation.SuppressLint
import android.view.View
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMPushConfigs
import com.hyphenate.exceptions.HyphenateException
import com.telvoro.app.databinding.SettingBotherActivityBinding
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.ui.dialog.SinglePickersDialog
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import unnamed.ChatSessionManager
import unnamed.PickerDialogs
import unnamed.StringDecoder

class BotherActivity : AppBindingActivity<SettingBotherActivityBinding>() {

    /**
     * Both the server hours and every hourLabels entry go through this one formatter plus the same
     * suffix, so a shown label equals its list entry exactly; the index lookups in onValidClick
     * rely on that match.
     */
    val hourFormat = DecimalFormat(StringDecoder.decode("", ""))
    /**
     * Filled in initData with 25 entries, where index i is the label for hour i (0 through 24).
     */
    val hourLabels = ArrayList<String>()
    val pushSettings = ChatSessionManager.getInstance().getImSettingsInstance()
    /**
     * Mirrors the switch, decides which push call confirm makes, and gates both pickers.
     */
    var noDisturbOn = false

    @SuppressLint("")
    override fun initData() {
        // The blocking server fetch runs on an io thread and the result is applied on the main
        // thread; with the two-argument subscribe, configs arrives null on error, so the null
        // check skips the UI update.
        val _singlePushConfigs = Single.create<EMPushConfigs>(SingleOnSubscribe {
            //从服务器获取
            val configs = EMClient.getInstance().pushManager().getPushConfigsFromServer()
            it.onSuccess(configs)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({configs,_ ->
                if (configs != null) {
                    noDisturbOn = configs.isNoDisturbOn
                    binding.switchVoiceTip.isChecked = noDisturbOn
                    // Caches the raw hour numbers joined by a comma, e.g. start 22 and end 7 give
                    // "22,7".
                    pushSettings.setNoDisturbTime("${configs.noDisturbStartHour},${configs.noDisturbEndHour}")
                    if (noDisturbOn) {
                        // Built the same way as hourLabels[22] for a start hour of 22, so the
                        // start picker can later find and preselect that index.
                        binding.tvStartTime.text = "${hourFormat.format(configs.noDisturbStartHour)}${StringDecoder.decode("", "")}"
                        binding.tvEndTime.text = "${hourFormat.format(configs.noDisturbEndHour)}${StringDecoder.decode("", "")}"
                    } else {
                        binding.tvStartTime.text = StringDecoder.decode("", "")
                        binding.tvEndTime.text = StringDecoder.decode("", "")
                    }
                }
            })

        addDisposable(_singlePushConfigs)

        // The closed range 0..24 yields 25 labels.
        for(i in 0..24) {
            hourLabels.add("${hourFormat.format(i)}${StringDecoder.decode("", "")}")
        }
    }

    @SuppressLint("")
    override fun initView() {
        // Shows the locally stored state until the server answer from initData replaces it.
        noDisturbOn = pushSettings.isNoDisturbOn()
        binding.switchVoiceTip.isChecked = noDisturbOn
        binding.switchVoiceTip.setOnCheckedChangeListener { _, isChecked ->
            noDisturbOn = isChecked
            // Switching off clears both labels; switching on leaves them as they are until a
            // picker sets them.
            if (!isChecked) {
                binding.tvStartTime.text = StringDecoder.decode("", "")
                binding.tvEndTime.text = StringDecoder.decode("", "")
            }
        }

        setOnClickListener(binding.btnConfirm, binding.rlStartTime, binding.rlEndTime)
    }

    override fun onValidClick(v: View) {
        super.onValidClick(v)
        if (v === binding.btnConfirm) {
            val startHour = binding.tvStartTime.text.toString()
            val endHour = binding.tvEndTime.text.toString()
            pushSettings.setNoDisturbOn(noDisturbOn)
            if (noDisturbOn) {
                // Stores the two label texts as shown, joined by a comma.
                pushSettings.setNoDisturbTime("$startHour,$endHour")
                val singleDisableOfflinePush = Single.create<Boolean>(SingleOnSubscribe { sub_it ->
                    var fromDate = 0
                    // Maps each label back to its hour by list position; a text not found in
                    // hourLabels leaves the start at 0 and the end at 8, so a label equal to
                    // hourLabels[7] gives toDate 7.
                    for (i in hourLabels.indices) {
                        if (startHour == hourLabels[i]) {
                            fromDate = i
                            break
                        }
                    }
                    var toDate = 8
                    for (i in hourLabels.indices) {
                        if (endHour == hourLabels[i]) {
                            toDate = i
                            break
                        }
                    }
                    try {
                        EMClient.getInstance().pushManager().disableOfflinePush(fromDate, toDate);
                    } catch (e : HyphenateException) {

                    }
                    // HyphenateException from the SDK call is caught just above, so this Single
                    // still emits true after such a failure.
                    sub_it.onSuccess(true)
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success: Boolean, e: Throwable? ->
                        if ( e is HyphenateException ) {
                            toast ( e.message )
                        }
                        if (success) {
                            finish()
                        }
                    })

                addDisposable (singleDisableOfflinePush)
            } else {
                // With the switch off, offline push is re-enabled on an io thread, the same way
                // the window is set in the other branch.
                val singleEnableOfflinePush = Single.create<Boolean>(SingleOnSubscribe { sub_it ->
                    try {
                        EMClient.getInstance().pushManager().enableOfflinePush();
                    } catch (e : HyphenateException) {

                    }
                    sub_it.onSuccess(true)
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success: Boolean, e: Throwable? ->
                        if ( e is HyphenateException ) {
                            toast ( e.message )
                            return@subscribe
                        }
                        if (success) {
                            finish()
                        }
                    })

                addDisposable(singleEnableOfflinePush)
            }

            finish()
        } else if (v === binding.rlStartTime) {
            // Pickers open only while do-not-disturb is on.
            if (noDisturbOn) {
                val startHour = binding.tvStartTime.text.toString()
                // Preselects the index of the current label, falling back to 0 here and to 8 for
                // the end picker.
                var curIdx = 0;
                for (i in hourLabels.indices) {
                    if (startHour == hourLabels[i]) {
                        curIdx = i
                        break
                    }
                }
                PickerDialogs.showSinglePicker(hourLabels, activity, curIdx, StringDecoder.decode("", ""),
                    object : SinglePickersDialog.SelectListener<Any> {
                        override fun onSelected(idx: Int, item: Any) {
                            // Items come from hourLabels, so the cast to String holds and the text
                            // stays matchable on confirm.
                            binding.tvStartTime.text = item as String
                        }
                    }
                )
            }
        } else if (v === binding.rlEndTime){
            if (noDisturbOn) {
                val endHour = binding.tvEndTime.text.toString()
                var curIdx = 8;
                for (i in hourLabels.indices) {
                    if (endHour == hourLabels[i]) {
                        curIdx = i
                        break
                    }
                }
                PickerDialogs.showSinglePicker(hourLabels, activity, curIdx, StringDecoder.decode("", ""),
                    object : SinglePickersDialog.SelectListener<Any> {
                        override fun onSelected(idx: Int, item: Any) {
                            binding.tvEndTime.text = item as String
                        }

                    }
                )
            }
        }
    }
}
