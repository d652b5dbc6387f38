/*
 * Completes a successful number purchase for GoodNumDetailsActivity. It sets the bought number on
 * the cached member and saves it, and posts an event string on EventBus. Then it returns
 * RESULT_OK, shows a toast and closes the activity.
 */
package com.telvoro.goodnum.ui.activity

import android.app.Activity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import org.greenrobot.eventbus.EventBus
import unnamed.HttpCallback2
import unnamed.StringDecoder
import unnamed.UserInfoManager

class BuySuccessCallback(
    private val detailsActivity: GoodNumDetailsActivity,
    appActivity: AppActivity,
) : HttpCallback2<HttpData<Any>>(appActivity) {

    /**
     * The member is saved and the event posted before finish, so the number is already stored when
     * the caller receives RESULT_OK.
     */
    override fun onSucceed(data: HttpData<Any>) {
        UserInfoManager.getInstance().getMember().use_pretty_number_number = detailsActivity.goodNum?.number
        UserInfoManager.getInstance().saveMember()
        EventBus.getDefault().post(StringDecoder.decode("", ""))
        detailsActivity.setResult(Activity.RESULT_OK)
        detailsActivity.toast(StringDecoder.decode("", ""))
        detailsActivity.finish()
    }

}
