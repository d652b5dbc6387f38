/*
 * Request with no parameters whose path comes from StringDecoder.decode.
 */
package com.telvoro.gift.http

import unnamed.RequestApi
import unnamed.StringDecoder

class GiftMyApi : RequestApi{
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
