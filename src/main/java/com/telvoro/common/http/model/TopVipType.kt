/*
 * Describes one purchasable pinning or VIP service option. toString joins decoded labels with each
 * field's value in a fixed order and closes with ")".
 */
package com.telvoro.common.http.model

import java.io.Serializable

import unnamed.StringDecoder

/**
 * top_num is the only value passed in by the constructor; the other fields start null and have
 * private setters.
 */
class TopVipType(val top_num: Int?) : Serializable {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("${StringDecoder.decode("", "")}$desc")
        sb.append("${StringDecoder.decode("", "")}$id")
        sb.append("${StringDecoder.decode("", "")}$price")
        sb.append("${StringDecoder.decode("", "")}$top_num")
        sb.append("${StringDecoder.decode("", "")}$vip_day")
        sb.append("${StringDecoder.decode("", "")}$extra")
        sb.append(")")
        return sb.toString()
    }

    var desc: String? = null
        private set
    var id: String? = null
        private set
    var price: String? = null
        private set
    var vip_day: String? = null
        private set
    /**
     * Null until set from inside the class, like the fields above.
     */
    var extra //购买vip赠送
            : String? = null
        private set
}
