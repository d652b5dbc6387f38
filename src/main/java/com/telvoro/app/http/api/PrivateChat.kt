/*
 * Models a private-chat permission reply with an allow flag and optional purchase info, rule list
 * and auth value; toString joins each field behind a decoded label.
 */
package com.telvoro.app.http.api

import unnamed.StringDecoder

data class PrivateChat(
        val allow: Int,
        val buy_info: BuyInfo?,
        val rule_list: List<String>?,
        val use_auth: String?)
{
        override fun toString(): String {
                return StringDecoder.decode("", "") + allow +
                        StringDecoder.decode("", "") + buy_info +
                        StringDecoder.decode("", "") + rule_list +
                        StringDecoder.decode("", "") + use_auth + ")"
        }
}
