/*
 * Serializable response body holding a list of VipBean entries, a VipUserInfoBean and an expiry
 * description, all nullable and null until set.
 */
package com.telvoro.vip.http

import com.telvoro.common.http.model.VipUserInfoBean

import java.io.Serializable

import unnamed.StringDecoder

class VipInfoBean : Serializable {
    var vip_type: List<VipBean>? = null
    var user_info: VipUserInfoBean? = null
    var expired_desc: String? = null

    /**
     * Prints user_info before vip_type, which is the reverse of their declaration order.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "")+user_info+StringDecoder.decode("", "")+vip_type+
                StringDecoder.decode("", "")+expired_desc+")"
    }
}
