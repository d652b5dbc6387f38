/*
 * Carries one member entry from a list response; every field is nullable, and the online, VIP and
 * sex values are plain integers.
 */
package com.telvoro.app.http.model

data class LoveListBean(
    public val age: Int?,
    public val avatar: String?,
    public val distance: String?,
    public val profession: String?,
    public val car_model: String?,
    public val id: String?,
    public val is_online: Int?,
    public val is_vip: Int?,
    public val nickname: String?,
    public val sex: Int?
)
