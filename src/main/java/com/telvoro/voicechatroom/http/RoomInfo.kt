/*
 * Describes a room by its positions, background code, message counts and creation flag; getBgResId
 * turns the code into a drawable, and toString builds a labelled dump of every field.
 */
package com.telvoro.voicechatroom.http

import com.telvoro.voicechatroom.R
import unnamed.StringDecoder

data class RoomInfo(
        val all_positions: List<RoomPosition>?,
        val background: Int,
        val chat_message_not_reply: Int,
        val chat_message_total: Int,
        val is_create: Boolean,
        val position: Int,
        val room_id: String?
) {
    fun getBgResId(): Int {
        // Only a background of exactly 1 picks vc_room_bg1; any other value, such as 0 or 3, falls
        // back to vc_room_bg2.
        return if (background == 1){
            R.drawable.vc_room_bg1
        }else{
            R.drawable.vc_room_bg2
        }
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + all_positions +
                StringDecoder.decode("", "") + background +
                StringDecoder.decode("", "") + chat_message_not_reply +
                StringDecoder.decode("", "") + chat_message_total +
                StringDecoder.decode("", "") + is_create +
                StringDecoder.decode("", "") + position +
                StringDecoder.decode("", "") + room_id + ")"
    }

}
