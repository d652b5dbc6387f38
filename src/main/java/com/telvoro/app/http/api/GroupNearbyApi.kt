/*
 * Request descriptor carrying nullable longitude and latitude Strings, with its path from
 * StringDecoder.decode.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/**
 * @desc: 查询附近群组列表
 */
class GroupNearbyApi(
 val longitude:String?,
 val latitude:String?
): RequestApi {
    override fun getApi(): String = StringDecoder.decode("", "")

}
