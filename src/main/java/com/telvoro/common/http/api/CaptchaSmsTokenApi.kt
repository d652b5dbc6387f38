/*
 * Collects mobile, code and param through chained setters, and the nested Bean holds a token
 * value.
 */
package com.telvoro.common.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

//获取短信验证口令时传递的token
class CaptchaSmsTokenApi : RequestApi {

    private var mobile: String? = null
    private var code: String? = null
    private var param: String? = null
    fun setParam(param: String?): CaptchaSmsTokenApi {
        this.param = param
        return this
    }
    fun setPhone(mobile: String?): CaptchaSmsTokenApi {
        this.mobile = mobile
        return this
    }

    fun setCode(code: String?): CaptchaSmsTokenApi {
        this.code = code
        return this
    }

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
    class Bean {
        /**
         * Outside code can read token but cannot assign it; it starts as null.
         */
        var token: String? = null
            private set
    }
}
