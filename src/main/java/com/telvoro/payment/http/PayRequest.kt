/*
 * Holds a payment response mapped by Gson, with status text and the values a client payment call
 * needs.
 */
package com.telvoro.payment.http

import com.google.gson.annotations.SerializedName

class PayRequest {
    var msg: String? = null
    var status: String? = null
    var type: Int = 0
    var params: String? = null
    var appid: String? = null
    var noncestr: String? = null

    /**
     * The JSON key package is a Kotlin keyword, so it is mapped onto packageX.
     */
    @SerializedName("package")
    var packageX: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var sign: String? = null
    var timestamp: String? = null
}
