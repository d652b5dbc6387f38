/*
 * Request for a number list filtered by type and keyword; its endpoint path comes from
 * StringDecoder.
 */
package com.telvoro.goodnum.http

import unnamed.RequestApi
import unnamed.StringDecoder

class NumberListApi(
    val type : String?,
    val keyword : String?
) :RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
