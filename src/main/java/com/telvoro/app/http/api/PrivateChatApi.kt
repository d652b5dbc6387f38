/*
 * Describes the private-chat request for a target member: the host is URL.pairUrl plus a slash,
 * and the path comes from StringDecoder.
 */
package com.telvoro.app.http.api

import com.telvoro.common.http.URL
import unnamed.CacheConfig
import unnamed.RequestApi
import unnamed.StringDecoder

//私聊API
class PrivateChatApi(val to_member_id: String?) : RequestApi, CacheConfig {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    override fun getHost(): String {
        return URL.pairUrl + "/"
    }
}
