/*
 * Describes a request whose path and host are set at runtime, with the host starting as
 * URL.baseUrl. setUrl may replace the host, so a setHost call made before setUrl can be
 * overwritten, while one made after it wins. Both setters return the same instance for chaining.
 */
package com.telvoro.payment.http

import com.hjq.http.annotation.HttpIgnore
import com.telvoro.common.http.URL
import unnamed.BodyHolder
import unnamed.Logger
import unnamed.RequestApi
import unnamed.StringDecoder

class PayApi : RequestApi, BodyHolder {
    @HttpIgnore
    private var url: String = ""

    @HttpIgnore
    private var hostUrl: String = URL.baseUrl

    override fun getApi(): String {
        return url
    }

    override fun getHost(): String {
        return hostUrl
    }

    fun setHost(host: String): PayApi {
        this.hostUrl = host
        return this
    }

    // A url containing the separator is split into a new host and the request path
    fun setUrl(url: String): PayApi {
        if (url.contains(StringDecoder.decode("",""))) {
            val list = url.split(StringDecoder.decode("",""))
            // Only the piece after the first separator becomes the path, so text after any further
            // separator is dropped.
            val path = list[1]
            val newHost = list[0] + StringDecoder.decode("","")
            Logger.log(StringDecoder.decode("",""), newHost, path)

            this.url = path
            this.setHost(newHost)
        } else this.url = url
        return this
    }
}
