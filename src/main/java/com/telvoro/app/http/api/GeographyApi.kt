/*
 * Request descriptor carrying longitude and latitude as nullable Strings, with its path from
 * StringDecoder.decode.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/**
 *    @desc   : 广场同城接口
 */
class GeographyApi(
    val longitude: String?,
    val latitude: String?
) : RequestApi {

    override fun getApi(): String = StringDecoder.decode("", "")
}
