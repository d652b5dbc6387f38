/*
 * Supplies, as a zero-argument function, the like-icon ImageView found in the UserDynamicHolder
 * under R.id.iv_like; each call repeats the lookup.
 */
package com.telvoro.app.ui.adapter

import android.widget.ImageView
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户动态点赞图标
 */
class UserDynamicLikeIconView(val holder: HomeDataAdapter.UserDynamicHolder) :
    Lambda<ImageView?>(0), Provider<ImageView?> {
    override fun invoke(): ImageView? = holder.findViewById(R.id.iv_like)
}
