/*
 * Plain record for one VIP gift item; only balance and price can be reassigned.
 */
package com.telvoro.vip.http

data class VipGiveData(
    var balance: Double,
    var price: Double,
    val code: String,
    val desc: String,
    val icon: String,
    val id: Int,
    val max_give: Int,
    val name: String,
)
