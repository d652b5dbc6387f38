/*
 * Data holder for one room position: occupant avatar, id, nickname, sex and an optional icon
 * resource.
 */
package com.telvoro.voicechatroom.http

import unnamed.MessageIcon
import unnamed.StringDecoder

data class RoomPosition(val avatar: String?, var id: String?,
                        val nickname: String?, val sex: Int,
                        var micUser: MessageIcon.IconResource? ) {
    override fun toString(): String {
        // Interleaves each field with decoded text pieces, and null fields print as null.
        return "${StringDecoder.decode("", "")}$avatar${StringDecoder.decode("", "")}$id${StringDecoder.decode("", "")}$nickname${StringDecoder.decode("", "")}$sex${StringDecoder.decode("", "")}$micUser)"
    }
}
