/*
 * Applies a completed like or unlike to a dynamic: on success it flips is_like, moves like_num by
 * one, then refreshes the holder's count text and like state; on error it toasts.
 */
package com.telvoro.app.ui.adapter

import com.telvoro.app.entity.home.DynamicInfoBean
import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.ToastUtils

/**
 * 动态点赞回调
 */
class UserDynamicLikeCallback(
    val bean: DynamicInfoBean,
    val holder: HomeDataAdapter.UserDynamicHolder
) : ResponseCallback<Any>() {
    override fun onSuccess(o: Any) {
        // Only 1 turns into 0; any other value, including 0, turns into 1.
        bean.is_like = if (bean.is_like == 1) 0 else 1
        // Reads the flag already flipped above, so is_like 0 with 5 likes becomes 1 with 6, and 1
        // with 6 becomes 0 with 5.
        bean.like_num = if (bean.is_like == 1) bean.like_num + 1 else bean.like_num - 1
        holder.getLikeNumView()?.text = "${bean.like_num}"
        holder.setLikeState(bean.is_like > 0)
    }

    override fun onError(w: ApiException3) {
        ToastUtils.show(w.message)
    }
}
