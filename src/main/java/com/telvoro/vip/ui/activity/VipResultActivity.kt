/*
 * Shows a single result screen after a membership purchase: createIntent packs a remark string
 * into the launching Intent, initView fills the remark text from a decoded lookup and registers
 * the back button, and a click closes the screen.
 */
package com.telvoro.vip.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.vip.databinding.VipResultActivityBinding
import unnamed.StringDecoder

class VipResultActivity : AppBindingActivity<VipResultActivityBinding>() {

    override fun initView() {
        binding.tvRemark.text = getString(StringDecoder.decode("", ""))
        setOnClickListener(binding.btnBack)
    }

    override fun initData() {
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Every click that reaches this handler closes the screen; btnBack is the only view
        // registered in initView.
        finish()
    }

    companion object
    {

        fun createIntent(ctx: Context,remark:String): Intent {
            val i = Intent(ctx, VipResultActivity::class.java)
            i.putExtra(StringDecoder.decode("", ""),remark)
           return i
        }

    }
}
