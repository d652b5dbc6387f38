/*
 * Mutable record of one red packet's ids, amounts, times and counts, made Serializable for Java
 * serialization.
 */
package com.telvoro.gift.http

import java.io.Serializable

class RedPackBean: Serializable {
    var id: String? = null
    var member_id: String? = null
    var to_member_id: String? = null
    var to_group_id: String? = null
    var currency: Int = 0
    var amount: String? = null
    var jc_amount: String? = null
    var create_time: String? = null
    var expired_time: Long = 0
    var update_time: String? = null
    var type: Int = 0
    var title: String? = null
    var num: Int = 0
    var receive_num: Int = 0
    /**
     * Private setter: code outside this class can read award_coin but never assign it.
     */
    var award_coin: String? = null
        private set
    var award_reputation: String? = null
}
