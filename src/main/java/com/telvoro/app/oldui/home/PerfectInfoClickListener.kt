/*
 * Retry action for the club page: it opens step 4 of the information screen and refreshes the
 * fragment when that screen returns a result.
 */
package com.telvoro.app.oldui.home

import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.base.BaseActivity
import com.telvoro.common.widget.StatusLayout

class PerfectInfoClickListener(private val fragment: ClubFragment) : StatusLayout.OnRetryListener {
    override fun onRetry(layout: StatusLayout) {
        PerfectInformationActivity.startStep4(
            fragment.context as BaseActivity,
            RetryOnResult(fragment)
        )
    }
}
