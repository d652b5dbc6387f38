/*
 * Supplies, as a zero-argument function, the LinearLayout that holds the like area, found in the
 * UserDynamicHolder under R.id.ll_like; each call looks again.
 */
package com.telvoro.app.ui.adapter

import android.widget.LinearLayout
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户动态点赞区域
 */
class UserDynamicLikeLayout(val holder: HomeDataAdapter.UserDynamicHolder) :
    Lambda<LinearLayout?>(0), Provider<LinearLayout?> {
    override fun invoke(): LinearLayout? = holder.findViewById(R.id.ll_like)
}
