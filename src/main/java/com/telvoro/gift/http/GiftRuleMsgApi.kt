/*
 * A RequestApi that carries a target member id; currency and is_group default to decoded strings,
 * and getApi decodes its string again on every call.
 */
package com.telvoro.gift.http

import unnamed.RequestApi
import unnamed.StringDecoder

class GiftRuleMsgApi(
    val to_member_id: String?,
    val currency: String = StringDecoder.decode("", ""),
    val is_group: String = StringDecoder.decode("", "")
) : RequestApi {

    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

}
