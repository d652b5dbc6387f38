/*
 * Builds a request from a mobile number and a param value; both setters store their value and
 * return this for chaining, and getApi supplies the path.
 */
package com.telvoro.common.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

class CaptchaGeetestRegisterApi : RequestApi {

    private var mobile: String? = null
    private var param: String? = null
    fun setParam(param: String?): CaptchaGeetestRegisterApi {
        this.param = param
        return this
    }
    fun setPhone(mobile: String?): CaptchaGeetestRegisterApi {
        this.mobile = mobile
        return this
    }

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
