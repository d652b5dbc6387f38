/*
 * Holds a total, a LoveListBean list, and vip and auth integers.
 */
package com.telvoro.app.http.model

data class LoveBean(
    val total:Int?,
    val list:List<LoveListBean>?,
    val is_vip:Int?,
    val is_auth:Int?,
)
