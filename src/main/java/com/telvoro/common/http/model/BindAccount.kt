/*
 * Serializable bound-account record; bank_name and the hide_ fields are publicly writable, while
 * create_time, id, member_id and update_time have private setters.
 */
package com.telvoro.common.http.model

import java.io.Serializable
import unnamed.StringDecoder

class BindAccount : Serializable {
    var bank_name: String? = null
    var create_time: String? = null
        private set
    var hide_card_name: String? = null
    var hide_card_no: String? = null
    var hide_phone: String? = null
    var id: Int? = null
        private set
    var member_id: Int? = null
        private set
    var update_time: String? = null
        private set

    /**
     * Joins all eight fields between decoded labels and a closing parenthesis; a null field
     * appears as the text null.
     */
    override fun toString(): String {
        return (StringDecoder.decode("", "") + hide_card_name + StringDecoder.decode("", "") + hide_card_no
                + StringDecoder.decode("", "") + bank_name + StringDecoder.decode("", "") + create_time + StringDecoder.decode("", "") + id + StringDecoder.decode("", "") + member_id + StringDecoder.decode("", "") + hide_phone + StringDecoder.decode("", "") + update_time + ')'.toString())
    }
}
