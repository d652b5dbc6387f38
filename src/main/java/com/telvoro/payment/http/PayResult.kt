/*
 * Builds a result from a string map by copying three decoded keys into resultStatus, result and
 * memo. Other keys are ignored, and a null map leaves all three properties null.
 */
package com.telvoro.payment.http

import android.text.TextUtils
import unnamed.StringDecoder

class PayResult(map: Map<String, String?>?) {

    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        if (map != null) {
            for (key in map.keys) {
                if (TextUtils.equals(key, StringDecoder.decode("",""))) {
                    // A key that is present with a null value still sets the property to null.
                    resultStatus = map[key]
                } else if (TextUtils.equals(key, StringDecoder.decode("",""))) {
                    result = map[key]
                } else if (TextUtils.equals(key, StringDecoder.decode("",""))) {
                    memo = map[key]
                }
            }
        }
    }

    /**
     * The output order is status, memo, then result, which differs from the order in which the
     * properties are declared.
     */
    override fun toString(): String {
        return StringDecoder.decode("","") + resultStatus +
                StringDecoder.decode("","") + memo +
                StringDecoder.decode("","") + result + "}"
    }
}
