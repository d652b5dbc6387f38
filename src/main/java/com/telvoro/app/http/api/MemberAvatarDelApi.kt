/*
 * Request description holding an id property, for RequestApi and BodyHolder. Its path comes from a
 * decoded string and its host is URL.pairUrl followed by a slash.
 */
package com.telvoro.app.http.api

import com.telvoro.common.http.URL
import unnamed.BodyHolder
import unnamed.RequestApi
import unnamed.StringDecoder

/**
 * @description 删除头像
 */
class MemberAvatarDelApi(val id: String?) : RequestApi,BodyHolder {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
    override fun getHost(): String {
        return URL.pairUrl+"/"
    }
}
