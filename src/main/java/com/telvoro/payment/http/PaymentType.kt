/*
 * Describes one payment option with an integer image, a title and a type string. isSelect and
 * balance are mutable state set after construction.
 */
package com.telvoro.payment.http

import unnamed.StringDecoder

class PaymentType(var image: Int, var title: String, var type: String) {
    var isSelect = false
    var balance:String? = null
    companion object {
        @JvmField
        val wechat: String = StringDecoder.decode("","")
        @JvmField
        val alipay: String = StringDecoder.decode("","")
        @JvmField
        val money: String = StringDecoder.decode("","")
        @JvmField
        val alipayH5: String = StringDecoder.decode("","")
        @JvmField
        val wxxcx: String = StringDecoder.decode("","")
        @JvmField
        val bank: String = StringDecoder.decode("","")
        @JvmField
        val contact_store: String = StringDecoder.decode("","")
    }

}
