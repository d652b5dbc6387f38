/*
 * Describes an avatar request as RequestApi data, holding the avatar value as a property. Its path
 * comes from a decoded string and its host is URL.pairUrl plus a slash. The body type is fixed to
 * BodyTypes.DEFAULT.
 */
package com.telvoro.app.http.api

import com.telvoro.common.http.URL
import unnamed.BodyHolder
import unnamed.BodyType
import unnamed.BodyTypes
import unnamed.BodyTyped
import unnamed.RequestApi
import unnamed.StringDecoder

/**
 * @description 修改头像
 */
class MemberAvatarApi(val avatar: String?) : RequestApi, BodyHolder, BodyTyped {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    override fun getBodyType(): BodyType {
        return BodyTypes.DEFAULT
    }

    override fun getHost(): String {
        return URL.pairUrl + "/"
    }
}
