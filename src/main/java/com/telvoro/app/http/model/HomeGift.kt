/*
 * Serializable gift record with gift, member id and total, all kept as strings.
 */
package com.telvoro.app.http.model

import java.io.Serializable

data class HomeGift(
    val gift:String?,
    val member_id:String?,
    val total:String?
):Serializable
