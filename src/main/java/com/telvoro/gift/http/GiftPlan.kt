/*
 * Serializable plan entry with id, code, title, background image, fee_pro and is_open, all
 * nullable.
 */
package com.telvoro.gift.http

import java.io.Serializable

data class GiftPlan(
    val bg_image: String?,
    val code: String?,
    val fee_pro: Double?,
    val id: Int?,
    val is_open: Int?,
    val title: String?
):Serializable
