/*
 * Previews and saves a text size scale. The stored scale is read once in initData and mapped onto
 * the seek bar and check box, and every later change redraws the preview through applyFontSize. A
 * stored scale of 0 means follow the phone's own setting. The preset labels only move the seek
 * bar, whose change listener then updates the preview. Saving goes through a confirm dialog whose
 * listener reads the same two widgets.
 */
package com.telvoro.app.oldui.mine.setting

import android.util.TypedValue
import android.widget.Button
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.ActivityMonitor
import unnamed.ScreenUtils
import unnamed.StringDecoder

class FontSizeSetActivity : AppActivity() {

    val previewText: TextView? by lazy { findViewById<TextView>(R.id.text) }
    val smallText: TextView? by lazy { findViewById<TextView>(R.id.small) }
    val normText: TextView? by lazy { findViewById<TextView>(R.id.norm) }
    val bigText: TextView? by lazy { findViewById<TextView>(R.id.big) }
    val overBigText: TextView? by lazy { findViewById<TextView>(R.id.overBig) }
    val seekBar: SeekBar? by lazy { findViewById<SeekBar>(R.id.seek_bar) }
    val phoneSystemCheckBox: CheckBox? by lazy { findViewById<CheckBox>(R.id.phoneSystem) }
    val saveButton: Button? by lazy { findViewById<Button>(R.id.save) }

    override fun getLayoutId(): Int {
        return R.layout.activity_font_size_set
    }

    override fun initView() {

    }

    override fun initData() {

        var scale = ActivityMonitor.getInstance().fontSizeStore().getScale()
        phoneSystemCheckBox?.isChecked = scale == 0F
        // Inverts the 0.8 to 1.4 range used by applyFontSize, so a scale of 1.1 gives 0.5, which
        // is half of max.
        var progress = ((scale - 0.8F) / 0.6F)
        seekBar?.progress = (progress * seekBar!!.max).toInt()

        // set default preivew
        applyFontSize(phoneSystemCheckBox!!.isChecked)

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // set the font size
                applyFontSize(phoneSystemCheckBox!!.isChecked)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        phoneSystemCheckBox?.setOnCheckedChangeListener { compoundButton, checked ->
            applyFontSize(checked)
        }

        // Each preset only writes a progress value, and the seek bar listener then redraws the
        // preview. SeekBar clamps any value above its max.
        smallText?.setOnClickListener {
            seekBar?.progress = 0
        }
        normText?.setOnClickListener {
            seekBar?.progress = 20
        }
        bigText?.setOnClickListener {
            seekBar?.progress = 40
        }
        overBigText?.setOnClickListener {
            seekBar?.progress = 60
        }

        saveButton?.setOnClickListener {
            ConfirmDialog.DialogBuilder(activity)
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmListener(FontSizeSetActivityDialogListener(this))
                    .show()
        }

    }

    fun applyFontSize(usePhoneSystemSetting: Boolean) {

        if (usePhoneSystemSetting) {
            previewText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.spToPx(activity, 15F))
        } else {
            // Maps progress 0..max linearly onto 0.8..1.4, so progress at half of max gives 1.1
            // and a 16.5sp preview. This formula must match the one
            // FontSizeSetActivityDialogListener saves.
            val scale = 0.8F + (0.6F * seekBar!!.progress / seekBar!!.max)
            previewText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.spToPx(activity, 15F * scale))
        }
    }


}
