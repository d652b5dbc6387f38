/*
 * Describes a request to the activity host that holds a code, a count, a user id and a pay
 * password. All four are nullable and mutable. Paths, caching, body type and client follow the
 * same pattern as the other request classes.
 */
package com.telvoro.vip.http

import com.telvoro.common.http.URL
import okhttp3.OkHttpClient
import unnamed.BodyType
import unnamed.CacheConfig
import unnamed.CacheDefaults
import unnamed.CachePolicy
import unnamed.HttpClientProvider
import unnamed.RequestApi
import unnamed.StringDecoder

class VipGiveDataApi(
        var code: String?,
        var num: Int?,
        var user_id: String?,
        var pay_password: String?
) : RequestApi, CacheConfig {
    /**
     * Leaves all four fields null, so they can be assigned after construction.
     */
    constructor() : this(null, null, null, null)

    override fun getApi(): String = "${StringDecoder.getKey("","")}"

    override fun getHost(): String = URL.activityUrl + "/"

    /**
     * The policy comes from CacheDefaults, which receives this instance, and is not fixed here.
     */
    override fun getCacheMode(): CachePolicy =CacheDefaults.getCacheMode(this)

    override fun getCacheTime(): Long = CacheDefaults.getCacheTime(this)

    override fun getBodyType(): BodyType = CacheDefaults.getBodyType(this)

    override fun getOkHttpClient(): OkHttpClient = HttpClientProvider.getHttpClient(this)
}
