/*
 * Supplies, as a zero-argument function, the online-status View found in the UserNameHolder under
 * R.id.ll_online; each call repeats the lookup.
 */
package com.telvoro.app.ui.adapter

import android.view.View
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户在线view
 */
class UserOnlineView(val holder: HomeDataAdapter.UserNameHolder) :
    Lambda<View?>(0), Provider<View?> {
    override fun invoke(): View? = holder.findViewById(R.id.ll_online)
}
