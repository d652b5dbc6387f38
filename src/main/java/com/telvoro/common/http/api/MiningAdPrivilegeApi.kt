/*
 * Describes a request whose host and path are both set at runtime: the host starts as
 * URL.activityUrl, and setUrl may replace it. Body type, cache settings and the HTTP client all
 * come from helpers that receive this request.
 */
package com.telvoro.common.http.api

import com.hjq.http.annotation.HttpIgnore
import com.telvoro.common.http.URL
import okhttp3.OkHttpClient
import unnamed.BodyType
import unnamed.CacheConfig
import unnamed.CacheDefaults
import unnamed.CachePolicy
import unnamed.HttpClientProvider
import unnamed.Logger
import unnamed.RequestApi
import unnamed.StringDecoder

//请求权益获取的HTTP请求
class MiningAdPrivilegeApi : RequestApi, CacheConfig {

    @HttpIgnore
    private var host: String

    @HttpIgnore
    private var url: String  = ""

    init {
        host = URL.activityUrl
    }

    fun setHost(host: String): MiningAdPrivilegeApi {
        this.host = host
        return this
    }

    fun setUrl(url: String): MiningAdPrivilegeApi {
        // The split must give at least two parts, or urlList[1] throws. With parts [a, b, c], the
        // host becomes a plus the decoded suffix, the path becomes b, and c is dropped. This
        // branch also overwrites any host set earlier.
        if (url.startsWith(StringDecoder.decode("", ""))) {
            val urlList = url.split(StringDecoder.decode("", ""))
            var reqUrl = urlList[1]
            var reqHost = urlList[0] + StringDecoder.decode("", "")
            Logger.log(StringDecoder.decode("", ""), reqHost, reqUrl)
            this.url = reqUrl
            setHost(reqHost)
        } else {
            this.url = url
        }
        return this
    }

    override fun getHost(): String {
        return host
    }

    override fun getApi(): String {
        return url
    }

    override fun getOkHttpClient(): OkHttpClient {
        return HttpClientProvider.getHttpClient(this)
    }

    override fun getBodyType(): BodyType {
        return CacheDefaults.getBodyType(this)
    }

    override fun getCacheMode(): CachePolicy {
        return CacheDefaults.getCacheMode(this)
    }

    override fun getCacheTime(): Long {
        return CacheDefaults.getCacheTime(this)
    }

}
