/*
 * Supplies, as a zero-argument function, the like-count TextView found in the UserDynamicHolder
 * under R.id.tv_like_num; each call repeats the lookup.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户动态点赞数
 */
class UserDynamicLikeNumView(val holder: HomeDataAdapter.UserDynamicHolder) :
    Lambda<TextView?>(0), Provider<TextView?> {
    override fun invoke(): TextView? = holder.findViewById(R.id.tv_like_num)
}
