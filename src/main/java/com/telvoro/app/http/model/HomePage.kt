/*
 * Home page payload: a HomeData list plus vip, auth, avatar-auth and day-limit integers.
 */
package com.telvoro.app.http.model

data class HomePage(
    val list: List<HomeData>?,
    val is_vip: Int?,
    val is_auth: Int?,
    val is_avatar_auth: Int?,
    val day_limit: Int?,
)
