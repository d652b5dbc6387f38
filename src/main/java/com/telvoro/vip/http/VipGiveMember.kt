/*
 * Holds one member entry (identity, contact handles, avatar, counts and a selection flag) as a
 * serializable data class; qq, wechat and select are var, so they can change after construction.
 */
package com.telvoro.vip.http

import java.io.Serializable

import unnamed.StringDecoder

data class VipGiveMember(
        val beast_egg_num: Int?,
        val blind_box_num: Int?,
        val identity: Int?,
        var qq: String?,
        var wechat: String?,
        val avatar: String?,
        val identity_name: String?,
        val member_id: String?,
        val ping_id: String?,
        val nickname: String?,
        val today: Int?,
        val total: Int?,
        var select: Boolean
):Serializable {
    /**
     * Joins a decoded segment before each field, in declaration order, and ends with ")"; a null
     * field becomes the text "null", so a member with total = null still gives a string rather
     * than throwing.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "")+beast_egg_num+StringDecoder.decode("", "")+blind_box_num+
                StringDecoder.decode("", "")+identity+StringDecoder.decode("", "")+qq+
                StringDecoder.decode("", "")+wechat+StringDecoder.decode("", "")+avatar+
                StringDecoder.decode("", "")+identity_name+StringDecoder.decode("", "")+member_id+
                StringDecoder.decode("", "")+ping_id+StringDecoder.decode("", "")+nickname+
                StringDecoder.decode("", "")+today+StringDecoder.decode("", "")+total+
                StringDecoder.decode("", "")+select+")"
    }
}
