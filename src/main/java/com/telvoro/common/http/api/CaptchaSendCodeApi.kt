/*
 * Builds the send-code request, carrying the mobile number and param along with three geetest
 * fields: challenge, seccode and validate. Each setter stores one value and returns this so calls
 * can be chained, and nothing here checks that the fields are set before getApi is used.
 */
package com.telvoro.common.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

class CaptchaSendCodeApi : RequestApi {
    private var mobile: String? = null
    private var param: String? = null
    private var geetest_challenge: String? = null
    private var geetest_seccode: String? = null
    private var geetest_validate: String? = null
    fun setParam(param: String?): CaptchaSendCodeApi {
        this.param = param
        return this
    }
    /**
     * Named setPhone but stores into mobile.
     */
    fun setPhone(mobile: String?): CaptchaSendCodeApi {
        this.mobile = mobile
        return this
    }
    fun setChallenge(geetest_challenge: String?): CaptchaSendCodeApi {
        this.geetest_challenge = geetest_challenge
        return this
    }
    fun setSeccode(geetest_seccode: String?): CaptchaSendCodeApi {
        this.geetest_seccode = geetest_seccode
        return this
    }
    fun setValidate(geetest_validate: String?): CaptchaSendCodeApi {
        this.geetest_validate = geetest_validate
        return this
    }

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }


}
