/*
 * Shows the app's total cache size. After the user confirms in a dialog, it clears both the HTTP
 * client cache and the CacheManager caches, then resets the size label and shows a toast.
 */
package com.telvoro.app.oldui.mine.setting

import android.view.View
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.CacheManager
import unnamed.HttpClient2
import unnamed.StringDecoder

class SettingCacheActivity : AppActivity() {

    /**
     * These lazy lookups run on first use, after the layout from getLayoutId is in place.
     */
    val cacheSizeView by lazy { findViewById<TextView>(R.id.tv_system_cache_size) }
    val clearCacheButton by lazy { findViewById<TextView>(R.id.tv_clear_system_cache) }

    override fun getLayoutId(): Int {
        return R.layout.setting_cache_activity
    }

    override fun initData() {
        cacheSizeView!!.text = String.format(StringDecoder.decode("", ""), CacheManager.getTotalCacheSize(this))
    }

    override fun initView() {
        setOnClickListener(R.id.tv_clear_system_cache)
    }

    /**
     * Only the clear button is registered, so any valid click opens the confirmation.
     */
    override fun onValidClick(v: View) {
        ConfirmDialog.DialogBuilder(getContext())
            .setMessage(StringDecoder.decode("", ""))
            .setListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    HttpClient2.clearCache()
                    CacheManager.clearAllCache(this@SettingCacheActivity.getActivity())
                    // The label is set to a fixed text instead of being recomputed from
                    // CacheManager.
                    cacheSizeView!!.text = String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    showToast(StringDecoder.decode("", ""))
                }

                override fun onCancel(dialog: BaseDialog?) {}
            }).show()
    }


}
