/*
 * Handles the outcome of a forward request for one dynamic item. On success it raises and shows
 * the count, tells the adapter's listener the item position, then has the holder refresh. On error
 * it only shows a toast.
 */
package com.telvoro.app.ui.adapter

import com.telvoro.app.entity.home.DynamicInfoBean
import unnamed.ApiException3
import unnamed.Logger
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.ToastUtils

class ForwardCallback(private val bean: DynamicInfoBean, private val holder: HomeDataAdapter.UserDynamicHolder, private val adapter: HomeDataAdapter, private val position: Int) : ResponseCallback<Any>() {
    override fun onSuccess(result: Any) {
        // Changes the shared bean itself, so a count of 4 becomes 5 before both the label and
        // refreshForward read it.
        bean.forwarding_num++
        holder.getForwardView()?.setText(bean.forwarding_num.toString() + "")

        Logger.log(StringDecoder.decode("", "") + adapter.listener)

        if (adapter.listener != null) {
            adapter.listener?.onForward(position)
        }

        holder.refreshForward(bean)
    }

    override fun onError(error: ApiException3) {
        ToastUtils.show(error.message)
    }
}
