/*
 * Edits the forward interval stored in PreferenceManager, where 0 selects smart mode and any other
 * value selects custom mode. setMode switches the widgets between the two modes, and the buttons
 * step the interval. The text watcher parses every change to the field and writes it straight back
 * to preferences, so there is no separate save step.
 */
package com.telvoro.app.oldui.mine.setting

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.hyphenate.easeui.utils.PreferenceManager
import com.telvoro.app.databinding.SettingForwardActivityBinding
import com.telvoro.common.app.AppBindingActivity
import unnamed.StringDecoder
import unnamed.StringUtils2

/**
 * 转发间隔
 *
 */
class ForwardActivity : AppBindingActivity<SettingForwardActivityBinding>() {

    var interval: Int = 0

    override fun initView() {

        interval = PreferenceManager.getInstance().getForwardInterval()

        if (interval==0) {
            setMode(0)
        } else {
            setMode(1)
        }

        binding.editTextInterval.addTextChangedListener(object : TextWatcher {
            @SuppressLint("")
            override fun afterTextChanged(editable: Editable) {
                // This runs on every edit, including text set by setMode and by the step buttons.
                // For a value over 10, setText re-enters this watcher synchronously, so the field
                // and interval are replaced before the store below.
                interval=StringUtils2.toInt(editable.toString())
                if (interval>10){
                    binding.editTextInterval.setText(StringDecoder.decode("", ""))
                    toast(StringDecoder.decode("", ""))
                }
                PreferenceManager.getInstance().setForwardInterval(interval)
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })

        setOnClickListener(binding.checkboxSmart, binding.checkboxCustom, binding.btnDel, binding.btnAdd)
    }

    override fun initData() {

    }

    override fun onValidClick(view: View) {
        super.onValidClick(view)

        if (view==binding.checkboxSmart) {
            setMode(0)
        } else
            if (view==binding.checkboxCustom) {
                setMode(1)
            } else
                if (view==binding.btnDel) {
                    // Stops at 0. Adding has no bound here and relies on the watcher's over-10
                    // check.
                    if (interval!=0) interval--
                    binding.editTextInterval.setText(interval.toString())
                } else
                    if (view==binding.btnAdd) {
                        interval++
                        binding.editTextInterval.setText(interval.toString())
                    }
    }


    fun setMode(mode: Int) {
        if (mode == 0) {

            binding.checkboxSmart.setSelected(true)
            binding.checkboxCustom.setSelected(false)
            // Changing the text here also fires the watcher, which persists whatever this text
            // parses to.
            binding.editTextInterval.setText(StringDecoder.decode("", ""))
            binding.editTextInterval.setEnabled(false)
            binding.btnDel.setEnabled(false)
            binding.btnAdd.setEnabled(false)
        } else {

            binding.checkboxSmart.setSelected(false)
            binding.checkboxCustom.setSelected(true)
            // Reads the stored value rather than the field, so returning to custom mode shows the
            // last persisted interval.
            binding.editTextInterval.setText(PreferenceManager.getInstance().getForwardInterval().toString())
            binding.editTextInterval.setEnabled(true)
            binding.btnDel.setEnabled(true)
            binding.btnAdd.setEnabled(true)
        }
    }

}
