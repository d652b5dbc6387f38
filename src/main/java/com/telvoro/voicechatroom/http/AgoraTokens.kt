/*
 * Pairs an rtc and an rtm AgoraToken with a room id that stays reassignable; toString embeds each
 * token's own toString output.
 */
package com.telvoro.voicechatroom.http

import unnamed.StringDecoder

data class AgoraTokens(
        val rtc_info: AgoraToken?,
        val rtm_info: AgoraToken?,
        var room_id: String?
){
        override fun toString(): String {
                return StringDecoder.decode("", "") + rtc_info +
                        StringDecoder.decode("", "") + rtm_info +
                        StringDecoder.decode("", "") + room_id + ")"
        }
}
