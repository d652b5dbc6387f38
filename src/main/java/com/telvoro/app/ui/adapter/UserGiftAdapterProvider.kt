/*
 * Builds a new UserGiftAdapter from the home adapter's context on every call, as a zero-argument
 * function.
 */
package com.telvoro.app.ui.adapter

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户礼物适配器
 */
class UserGiftAdapterProvider(val adapter: HomeDataAdapter) :
    Lambda<UserGiftAdapter>(0), Provider<UserGiftAdapter> {
    override fun invoke(): UserGiftAdapter =UserGiftAdapter(adapter.context)
}
