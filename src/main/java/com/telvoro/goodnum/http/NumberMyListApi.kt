/*
 * Request with no parameters, whose endpoint path comes from StringDecoder.
 */
package com.telvoro.goodnum.http

import unnamed.RequestApi
import unnamed.StringDecoder

class NumberMyListApi : RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

}
