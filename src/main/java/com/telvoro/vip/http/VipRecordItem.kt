/*
 * One record entry with remark, change and created_at, each kept as a nullable string.
 */
package com.telvoro.vip.http

import unnamed.StringDecoder

data class VipRecordItem(
        val remark:String?,
        val change:String?,
        val created_at:String?
) {
    /**
     * Joins the fields in declaration order, and a missing field appears as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode("", "")+remark+StringDecoder.decode("", "")+change+
                StringDecoder.decode("", "")+created_at+")"
    }
}
