/*
 * Request parameters for a paged gift log: page and count, plus an optional string sent under the
 * field name "is".
 */
package com.telvoro.gift.http

import com.hjq.http.annotation.HttpRename
import unnamed.RequestApi
import unnamed.StringDecoder

class GiftLogApi(
    val page: Int,
    val count:Int
):RequestApi {
    @HttpRename("is")
    var iss:String? = null
    /**
     * Sets that field and returns this, so the call can be chained.
     */
    fun setIs(iss:String?):GiftLogApi
    {
        this.iss = iss
        return this
    }
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
