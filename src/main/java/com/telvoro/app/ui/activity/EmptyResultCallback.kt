/*
 * Result callback that ignores every result code and returned intent.
 */
package com.telvoro.app.ui.activity

import android.content.Intent
import com.telvoro.base.BaseActivity

class EmptyResultCallback: BaseActivity.ResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {}
}
