/*
 * Describes a request that sends one code, with its path from StringDecoder.decode.
 */
package com.telvoro.payment.http

import unnamed.RequestApi
import unnamed.StringDecoder

class PaySwitchApi(
    val code: String?) : RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("","")
    }
}
