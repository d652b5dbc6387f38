/*
 * Holds one code value, set through a chained setter, and sends it to the path from getApi.
 */
package com.telvoro.common.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

class WechatBindApi : RequestApi {
    private var code: String? = null
    fun setCode(code: String?): WechatBindApi {
        this.code = code
        return this
    }

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
