/*
 * Holds a daily privilege quota and drives a MiningButton from it. showUi hides the button unless
 * allow is 1. Otherwise it shows a today/day_limit counter and colours the button by whether quota
 * remains. When a callback is given, it wires a click that calls handelClick to send a GET to
 * receive_url.
 */
package com.telvoro.common.http.model

import android.view.View
import com.telvoro.common.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.api.MiningAdPrivilegeApi
import com.telvoro.common.widget.MiningButton
import unnamed.Http
import unnamed.HttpCallback
import unnamed.StringDecoder
import unnamed.ToastUtils

data class AdPrivilege(
    val allow: Int,
    val day_limit: Int,
    val interval: Int,
    val receive_url: String?,
    var today: Int
) {
    fun showUi(activity: AppActivity, btn : MiningButton?, rw: HttpCallback<HttpData<*>?>? = null) {
        if (hasPrivilege()) {
            btn?.visibility = View.VISIBLE
            btn?.setText(StringDecoder.decode("", "") + today + "/" + day_limit + ")")
            btn?.setLeftDrawable(null)
            // With today=3 and day_limit=5 the button turns red; at today=5 it turns grey, and a
            // click then shows a toast instead of sending a request.
            if (today < day_limit) {
                btn?.setBackgroundRes(R.drawable.mining_button_red)
            } else {
                btn?.setBackgroundRes(R.drawable.mining_button_grey)
            }

            // The listener is only set when a callback is passed, so without one the button shows
            // counts but gets no new click handling.
            rw?.let {
                btn?.setOnClickListener {
                    if (today < day_limit) {
                        // Block repeated clicks for a second while the request is sent
                        btn.isEnabled = false
                        handelClick(activity, rw)
                        btn.postDelayed({
                            btn.isEnabled = true
                        }, 1000)
                    } else {
                        ToastUtils.show(StringDecoder.decode("", ""))
                    }
                }
            }
        } else {
            btn?.visibility = View.GONE
        }
    }

    /**
     * Requires receive_url to be non-null, because the !! throws otherwise.
     */
    fun handelClick(activity: AppActivity, rw: HttpCallback<*>?) {
        Http.get(activity)
            .api(MiningAdPrivilegeApi().setUrl(receive_url!!))
            .request(rw)
    }

    fun hasPrivilege(): Boolean {
        return allow == 1
    }

    fun limitPrivilege(): Boolean {
        return allow == 1 && today < day_limit
    }

}
