/*
 * Describes the chat-purchase request, which carries the target member id and the payment password
 * and uses the same host rule as the private-chat request.
 */
package com.telvoro.app.http.api

import com.telvoro.common.http.URL
import unnamed.CacheConfig
import unnamed.RequestApi
import unnamed.StringDecoder

//好友聊天-聊天购买API
class PrivateChatBuyApi(val to_member_id: String?, val pay_password: String?) : RequestApi, CacheConfig {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    override fun getHost(): String {
        return URL.pairUrl + "/"
    }
}
