/*
 * Request object carrying a single type value and sent to a path from getApi on the URL.pairUrl
 * host.
 */
package com.telvoro.vip.http

import com.telvoro.common.http.URL

import unnamed.BodyHolder
import unnamed.RequestApi
import unnamed.StringDecoder

class VipPayApi(val type: String?) : RequestApi, BodyHolder {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    override fun getHost(): String = URL.pairUrl

}
