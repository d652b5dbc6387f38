/*
 * Holds one gift record in which every field is nullable, so a record missing any key still
 * builds. Amounts and fees are kept as strings, while counts, ids and flags are integers.
 */
package com.telvoro.gift.http

data class GiftRecordBean(
    val give: Int?,
    val obtain: Int?,
    val amount: String?,
    val avatar: String?,
    val cc_hand_fee: String?,
    val create_time: String?,
    val currency: Int?,
    val expired_time: Int?,
    val gift: Int?,
    val id: Int?,
    val is_refund: Int?,
    val jc_amount: String?,
    val member_id: Int?,
    val nickname: String?,
    val num: Int?,
    val receive_num: Int?,
    val title: String?,
    val to_group_id: Int?,
    val to_member_id: Int?,
    val type: Int?,
    val update_time: String?
)
