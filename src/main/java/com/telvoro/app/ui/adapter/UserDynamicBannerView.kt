/*
 * Supplies, as a zero-argument function, the Banner that the given UserDynamicHolder finds under
 * R.id.banner; each call repeats the lookup.
 */
package com.telvoro.app.ui.adapter

import com.youth.banner.Banner
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户动态banner
 */
class UserDynamicBannerView(val holder: HomeDataAdapter.UserDynamicHolder) :
    Lambda<Banner<*, *>?>(0), Provider<Banner<*, *>?> {
    override fun invoke(): Banner<*, *>? = holder.findViewById(R.id.banner)
}
