/*
 * Holds a merchant's identity record. The masked ID number and name are fixed at construction. The
 * card photo URLs, ids, status and timestamps can only be assigned inside the class. The class is
 * Serializable, and toString joins every field into one string.
 */
package com.telvoro.common.http.model

import java.io.Serializable

import unnamed.StringDecoder

//summary:商家信息数据
class Merchant(
    //身份证号
    val hide_identity_card: String?,
    //名字
    val hide_real_name: String?
) : Serializable {
    //身份证背面照地址
    var card_back_url: String? = null
        private set
    //身份证正面照地址
    var card_front_url: String? = null
        private set
    //商家申请时间
    var create_time: String? = null
        private set
    var id: Int? = null
        private set
    //用户id
    var member_id: Int? = null
        private set
    //商家id
    var merchant_id: String? = null
        private set
    var status: Int? = null
        private set
    var update_time: String? = null
        private set

    override fun toString(): String {
        // Each field value is preceded by a label string from StringDecoder.decode, and null
        // fields show as the text null.
        return "${StringDecoder.decode("","")}${card_back_url}${StringDecoder.decode("","")}${card_front_url}${StringDecoder.decode("","")}${create_time}${StringDecoder.decode("","")}${id}${StringDecoder.decode("","")}${hide_identity_card}${StringDecoder.decode("","")}${member_id}${StringDecoder.decode("","")}${merchant_id}${StringDecoder.decode("","")}${hide_real_name}${StringDecoder.decode("","")}${status}${StringDecoder.decode("","")}${update_time})"
    }
}
