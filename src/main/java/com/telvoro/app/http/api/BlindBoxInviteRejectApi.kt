/*
 * Request descriptor carrying a nullable code and pointed at the activity host. Each body, cache
 * and client setting is delegated to a shared helper that receives this instance.
 */
package com.telvoro.app.http.api

import com.telvoro.common.http.URL
import okhttp3.OkHttpClient
import unnamed.BodyType
import unnamed.CacheConfig
import unnamed.CacheDefaults
import unnamed.CachePolicy
import unnamed.HttpClientProvider
import unnamed.RequestApi
import unnamed.StringDecoder

class BlindBoxInviteRejectApi(val code: String?) : RequestApi, CacheConfig {
    override fun getApi(): String  = StringDecoder.decode("", "")

    //获取请求Httphost
    override fun getHost(): String {
        // Appends a slash to activityUrl, so the returned host always ends with one.
        return URL.activityUrl + "/"
    }

    override fun getBodyType(): BodyType = CacheDefaults.bodyType(this)
    override fun getCacheMode(): CachePolicy = CacheDefaults.cacheMode(this)
    override fun getCacheTime(): Long = CacheDefaults.cacheTime(this)
    override fun getOkHttpClient(): OkHttpClient = HttpClientProvider.getHttpClient(this)
}
