/*
 * Carries four optional account values, qq, wechat, douyin and weibo, all fixed at construction,
 * to one path.
 */
package com.telvoro.common.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

class SocialAccountApi(val qq: String?, val wechat:String?, val douyin:String?, val weibo:String?) : RequestApi {

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
