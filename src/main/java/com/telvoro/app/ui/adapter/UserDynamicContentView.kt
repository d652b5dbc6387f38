/*
 * Supplies, as a zero-argument function, the ExpandTextView for the dynamic's content, found in
 * the UserDynamicHolder under R.id.tv_content; each call looks again.
 */
package com.telvoro.app.ui.adapter

import com.telvoro.app.R
import com.telvoro.app.view.circle.ExpandTextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户动态内容
 */
class UserDynamicContentView(val holder: HomeDataAdapter.UserDynamicHolder) :
    Lambda<ExpandTextView?>(0), Provider<ExpandTextView?> {
    override fun invoke(): ExpandTextView? = holder.findViewById(R.id.tv_content)
}
