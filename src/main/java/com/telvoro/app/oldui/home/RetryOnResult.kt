/*
 * When the started screen returns any result, the club fragment is refreshed, regardless of the
 * result code.
 */
package com.telvoro.app.oldui.home

import android.content.Intent
import com.telvoro.base.BaseActivity

class RetryOnResult(private val fragment: ClubFragment) : BaseActivity.ResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        fragment.refresh()
    }
}
