/*
 * Carries one avatar_url value, fixed at construction, to the path returned by getApi.
 */
package com.telvoro.common.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

//Avatarapi
class MemberAvatarApi(val avatar_url: String?) : RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
