/*
 * Carries count, gift, recipient member, pay password and currency as request fields, sent to the
 * activity host.
 */
package com.telvoro.gift.http

import com.telvoro.common.http.URL

import unnamed.CacheConfig
import unnamed.RequestApi
import unnamed.q73

class RedPackCreate(
    val num: Int? = null,
    val gift: String?,
    val to_member_id: String?,
    val pay_password: String?,
    val currency: String? = q73.do__5("", "")
) : RequestApi, CacheConfig{

    override fun getApi(): String {
        return q73.do__5("", "")
    }

    override fun getHost(): String {
        return URL.activityUrl + "/"
    }
}
