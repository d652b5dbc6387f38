/*
 * Builds the password-setting request from a mobile number, a password and an SMS token, each set
 * through a chained setter.
 */
package com.telvoro.common.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import unnamed.RequestApi
import unnamed.StringDecoder

// setting pwdapi
class MemberPasswordApi : RequestApi {

    private var mobile: String? = null

    @HttpRename("Captcha-SMS-Token")
    @HttpHeader
    private var code: String? = null
    private var password: String? = null

    fun setCode(code: String?): MemberPasswordApi {
        this.code = code
        return this
    }

    fun setPassword(password: String?): MemberPasswordApi {
        this.password = password
        return this
    }

    fun setPhone(mobile: String?): MemberPasswordApi {
        this.mobile = mobile
        return this
    }
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

}
