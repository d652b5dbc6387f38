/*
 * Result callback for the profile-completion flow: RESULT_OK refreshes HomeActivity's love
 * fragment and reloads the member profile; other results are ignored.
 */
package com.telvoro.app.ui.fragment

import android.app.Activity
import android.content.Intent
import com.telvoro.base.BaseActivity

class RefreshOnResultListener(private val fragment: MineFragment) : BaseActivity.ResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            fragment.getAttachActivity()?.refreshLoveFragment()
            fragment.loadMemberInfo()
        }
    }
}
