/*
 * Serializable region tree: each node has a label, a value and an optional child list, and
 * toString prints children through the list's own string form.
 */
package com.telvoro.common.http.model

import java.io.Serializable
import unnamed.StringDecoder

/**
 * 地区信息封装类
 */
class AreaBean : Serializable{
    var label: String? = null
    var value: String? = null
    var list: List<AreaBean>? = null

    override fun toString(): String {
        return StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + value + StringDecoder.decode("", "") + list + '}'
    }
}
