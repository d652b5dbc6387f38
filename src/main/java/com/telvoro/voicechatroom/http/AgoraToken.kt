/*
 * Holds a channel, an expiry and a token, all nullable; toString joins decoded label text with
 * each field and ends with a parenthesis.
 */
package com.telvoro.voicechatroom.http

import unnamed.StringDecoder

data class AgoraToken (
        val channel: String?,
        val expire: Int?,
        val token: String?
){
    override fun toString(): String {
        return StringDecoder.decode("", "") + channel +
                StringDecoder.decode("", "") + expire +
                StringDecoder.decode("", "") + token + ")"
    }
}
