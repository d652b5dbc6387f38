/*
 * Carries one nickname, fixed at construction, to the path returned by getApi.
 */
package com.telvoro.common.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

class MemberNameApi(val nickname: String?) : RequestApi {

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
