/*
 * RequestApi holding be_view_member_id. Its only override returns the path from a decoded string.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

class MemberHomeApi(val be_view_member_id: String?) : RequestApi {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }
}
