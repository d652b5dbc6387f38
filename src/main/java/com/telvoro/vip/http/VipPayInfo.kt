/*
 * Immutable pair of order_id and code; both are non-null strings.
 */
package com.telvoro.vip.http

import unnamed.StringDecoder

data class VipPayInfo(
    val order_id:String,
    val code:String
){
    /**
     * Puts a decoded prefix before each value and ends with ")".
     */
    override fun toString(): String {
        return StringDecoder.decode("", "")+order_id+StringDecoder.decode("", "")+code+")"
    }
}
