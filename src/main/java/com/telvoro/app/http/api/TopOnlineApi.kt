/*
 * Describes the online-time request for one member; it overrides getApi but not getHost.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

//在线时间长API
class TopOnlineApi(val member_id: String?) : RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
