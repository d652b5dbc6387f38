/*
 * Request object carrying code, user_id and pay_password, whose endpoint path comes from getApi
 * and host from URL.pairUrl.
 */
package com.telvoro.vip.http

import com.telvoro.common.http.URL

import unnamed.CacheConfig
import unnamed.RequestApi
import unnamed.StringDecoder

class VipGiveVipApi(var code:String?=null,var user_id:String?=null,var pay_password:String?=null) :
    RequestApi,CacheConfig{


    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Adds a trailing slash to URL.pairUrl, while VipIndexApi and VipPayApi return pairUrl bare.
     */
    override fun getHost(): String = URL.pairUrl+"/"

}
