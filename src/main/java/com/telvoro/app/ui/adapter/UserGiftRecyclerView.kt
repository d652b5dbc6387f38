/*
 * Supplies, as a zero-argument function, the RecyclerView that the given UserGiftHolder finds
 * under R.id.recyclerView; each call repeats the lookup, nothing is cached.
 */
package com.telvoro.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户礼物列表
 */
class UserGiftRecyclerView(val holder: HomeDataAdapter.UserGiftHolder) :
    Lambda<RecyclerView?>(0), Provider<RecyclerView?> {
    override fun invoke(): RecyclerView? = holder.findViewById(R.id.recyclerView)
}
