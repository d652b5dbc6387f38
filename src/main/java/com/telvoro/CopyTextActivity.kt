/*
 * Shows one text screen with a quit control. The companion start launches it with the string
 * stored as an intent extra. Once the base activity calls initData, the text view is filled and
 * the quit button is wired to close the screen.
 */
package com.telvoro

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.yuan.basemodule.R
import com.telvoro.common.app.AppActivity
import unnamed.StringDecoder

class CopyTextActivity : AppActivity() {

    /**
     * Looked up once, on first use, and nullable, so a layout without this id leaves the text
     * unset instead of throwing.
     */
    val textView: TextView? by lazy { findViewById(R.id.text) }

    val quitView: TextView? by lazy { findViewById(R.id.quit) }
    override fun getLayoutId(): Int {
        return R.layout.activity_copy_text
    }

    override fun initView() {

    }

    override fun initData() {
        textView?.text = getString(StringDecoder.decode("", ""))
        quitView?.setOnClickListener(::onQuitClick)
    }

    private fun onQuitClick(view: View?) {
        finish()
    }

    companion object {
        fun start(context: Context, str: String) {
            // An empty string returns here, so no screen is started.
            if (TextUtils.isEmpty(str)) {
                return
            }
            val intent = Intent(context, CopyTextActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), str)
            context.startActivity(intent)
        }
    }
}
