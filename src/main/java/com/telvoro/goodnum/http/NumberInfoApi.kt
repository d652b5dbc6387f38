/*
 * Request for one number's details by id, with its endpoint path taken from StringDecoder.
 */
package com.telvoro.goodnum.http

import unnamed.RequestApi
import unnamed.StringDecoder

class NumberInfoApi(
    val id : String?
) :RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
