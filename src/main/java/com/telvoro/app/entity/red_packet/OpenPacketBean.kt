/*
 * Holds one nullable receipt record, which itself embeds the red packet as a
 * RedPacketBean.RedPackBean.
 */
package com.telvoro.app.entity.red_packet

class OpenPacketBean {
    var receive_red_pack_details: ReceiveRedPackDetailsBean? = null

    class ReceiveRedPackDetailsBean {
        var amount: String? = null
        var create_time: String? = null
        var id: String? = null
        var is_best = 0
        var receive_member_id: String? = null
        /**
         * Unlike the String timestamps, receive_time is an Int that is 0 when unset.
         */
        var receive_time = 0
        var red_pack: RedPacketBean.RedPackBean? = null
        var red_pack_id: String? = null
        var update_time: String? = null
    }
}
