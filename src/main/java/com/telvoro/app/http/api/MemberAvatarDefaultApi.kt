/*
 * Request description holding an id property, for the RequestApi and BodyHolder interfaces. It
 * takes its path from a decoded string and its host from URL.pairUrl plus a slash.
 */
package com.telvoro.app.http.api

import com.telvoro.common.http.URL
import unnamed.BodyHolder
import unnamed.RequestApi
import unnamed.StringDecoder

/**
 * @description 默认头像
 */
class MemberAvatarDefaultApi(val id: String?) : RequestApi,BodyHolder {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    override fun getHost(): String {
        return URL.pairUrl+"/"
    }
}
