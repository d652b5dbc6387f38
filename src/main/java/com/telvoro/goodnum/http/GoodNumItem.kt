/*
 * Serializable record for one number item, filled from the number requests and passed between
 * screens as an Intent extra; list lets an item hold nested items.
 */
package com.telvoro.goodnum.http

import java.io.Serializable

class GoodNumItem : Serializable{
    var id : String? = null
    var create_time : String? = null
    var update_time : String? = null
    var name : String? = null
    var member_id : String? = null
    /**
     * 靓号数字
     */
    var number : String? = null
    var desc: String? = null
    var `type` : String? = null
    /**
     * Shown by the details screen as the purchase price, and embedded in the payment dialog
     * message.
     */
    var lucky_coupon_num_price : String? = null
    var privilege : List<String>? = null
    var expired_text : String? = null
    var list : List<GoodNumItem>? = null
}
