/*
 * Request object carrying a VIP type and a payment password, with its endpoint path supplied by
 * getApi.
 */
package com.telvoro.vip.http

import unnamed.RequestApi
import unnamed.StringDecoder

class VipOpenApi(val vip_type:String?, val pay_password:String?):RequestApi{
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
