/*
 * Request for buying a number, carrying the item id and the payment password; its endpoint path
 * comes from StringDecoder.
 */
package com.telvoro.goodnum.http

import unnamed.RequestApi
import unnamed.StringDecoder

class NumberBuyApi(
    val id : String?,
    val pay_password : String?,
) :RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
