/*
 * Serializable holder for one VIP offer; every field has a default, so an instance can be built
 * with no arguments.
 */
package com.telvoro.vip.http

import java.io.Serializable
import unnamed.StringDecoder

class VipBean(
        val key: String?=null,
        val icon: String?=null,
        val name: String?=null,
        val price_text: String?=null,
        val right_image: String?=null,
        val price: Double = 0.0,
        val is_hot: Int? = 0
) : Serializable {

        /**
         * Joins decoded separators with six fields; is_hot is left out.
         */
        override fun toString(): String {
                return "${StringDecoder.getKey("","")}$key${StringDecoder.getKey("","")}$icon${StringDecoder.getKey("","")}$name${StringDecoder.getKey("","")}$price_text${StringDecoder.getKey("","")}$right_image${StringDecoder.getKey("","")}$price)"
        }
}
