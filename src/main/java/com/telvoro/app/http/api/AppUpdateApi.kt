/*
 * Request descriptor whose endpoint path comes from StringDecoder.decode.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/**
 *    @desc   : app升级
 */
class AppUpdateApi() : RequestApi {

    override fun getApi(): String = StringDecoder.decode("", "")
}
