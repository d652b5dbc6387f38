/*
 * Request descriptor holding a nullable room id, with a decoded endpoint path on the pair host
 * plus a slash.
 */
package com.telvoro.voicechatroom.http

import com.telvoro.common.http.URL
import unnamed.CacheConfig
import unnamed.RequestApi
import unnamed.StringDecoder

class VoiceRoomInfoApi(val room_id: String?) : RequestApi, CacheConfig {
    override fun getApi(): String = StringDecoder.decode("", "")

    override fun getHost(): String {
        return URL.pairUrl + "/"
    }

}
