/*
 * Holds pinning quotas and the two lists of purchasable pinning services, each a TopVipType.
 * toString joins decoded labels with each field's value and ends with ")". Every setter is
 * private, so code outside the class can only read these values, and each starts as null.
 */
package com.telvoro.common.http.model

import java.io.Serializable

import unnamed.StringDecoder

class TopVipData : Serializable {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("${StringDecoder.decode("", "")}$group_num")
        sb.append("${StringDecoder.decode("", "")}$card_top_num")
        sb.append(
                "${StringDecoder.decode(
                    "",
                    ""
                )}$group_top_num"
        )
        sb.append("${StringDecoder.decode("", "")}$top_pay_service")
        sb.append("${StringDecoder.decode("", "")}$coin_pay_service")
        sb.append(")")
        return sb.toString()
    }

    /**
     * Nullable like every field here, so callers must handle a missing value.
     */
    var group_num //圈主可发带置顶的圈子
            : Int? = null
        private set
    var card_top_num //pid用户置顶帖子数量
            : Int? = null
        private set
    var group_top_num //圈子置顶贴数量
            : Int? = null
        private set
    var top_pay_service //可用pid购买的服务
            : List<TopVipType>? = null
        private set
    var coin_pay_service //可用彩虹币购买的服务
            : List<TopVipType>? = null
        private set
}
