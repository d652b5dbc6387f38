/*
 * Describes one endpoint for the RequestApi and CacheConfig interfaces instead of sending a
 * request itself. The host is URL.pairUrl with a slash, and the path comes from a decoded string.
 * Body type, cache mode, cache time and the OkHttp client all come from CacheDefaults or
 * HttpClientProvider, with this instance passed in.
 */
package com.telvoro.app.http.api

import com.telvoro.common.http.URL
import okhttp3.OkHttpClient
import unnamed.BodyType
import unnamed.CacheDefaults
import unnamed.CacheConfig
import unnamed.CachePolicy
import unnamed.HttpClientProvider
import unnamed.RequestApi
import unnamed.StringDecoder

class MemberAboutApi : RequestApi, CacheConfig {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    override fun getHost(): String {
        return URL.pairUrl + "/"
    }

    override fun getBodyType(): BodyType {
        return CacheDefaults.bodyType(this)
    }

    override fun getCacheMode(): CachePolicy {
        return CacheDefaults.cacheMode(this)
    }

    override fun getCacheTime(): Long {
        return CacheDefaults.cacheTime(this)
    }

    override fun getOkHttpClient(): OkHttpClient {
        return HttpClientProvider.getHttpClient(this)
    }
}
