/*
 * A RequestApi with no parameters whose getApi decodes its string afresh on each call.
 */
package com.telvoro.gift.http

import unnamed.RequestApi
import unnamed.StringDecoder

class GiftSumLogApi: RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
