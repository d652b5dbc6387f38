/*
 * Supplies, as a zero-argument function, the VIP-icon ImageView found in the UserNameHolder under
 * R.id.iv_vip; each call repeats the lookup.
 */
package com.telvoro.app.ui.adapter

import android.widget.ImageView
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户vip图标
 */
class UserVipIconView(val holder: HomeDataAdapter.UserNameHolder) :
    Lambda<ImageView?>(0), Provider<ImageView?> {
    override fun invoke(): ImageView? = holder.findViewById(R.id.iv_vip)
}
