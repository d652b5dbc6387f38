/*
 * Four nullable fields with a hand-written toString.
 */
package com.telvoro.app.http.api

import unnamed.StringDecoder

data class BuyInfo(
    val balance: String?,
    val price: Int?,
    val prop_code: String?,
    val prop_name: String?
) {
    /**
     * Interleaves decoded label strings with each property in declaration order and closes with
     * ")". A null property prints as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                balance +
                StringDecoder.decode("", "") +
                price +
                StringDecoder.decode("", "") +
                prop_code +
                StringDecoder.decode("", "") +
                prop_name +
                ")"
    }


}
