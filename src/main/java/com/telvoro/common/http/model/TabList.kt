/*
 * Immutable data holder for one VIP tab entry, listed in VipIndex.tab_list.
 */
package com.telvoro.common.http.model

data class TabList(
		val btn_msg: String,
		val coin_price: String,
		val equity_img: EquityImg,
		val money: String,
		val name: String,
		val type: Int
)
