/*
 * Supplies, as a zero-argument function, the TextView found in the UserNameHolder under
 * R.id.tv_pind_id; each call repeats the lookup, nothing cached.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户pindID
 */
class UserPindIdView(val holder: HomeDataAdapter.UserNameHolder) :
    Lambda<TextView?>(0), Provider<TextView?> {
    override fun invoke(): TextView? = holder.findViewById(R.id.tv_pind_id)
}
