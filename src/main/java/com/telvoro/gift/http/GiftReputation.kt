/*
 * Carries a required balance and rate, plus an optional open flag and a list of rule strings.
 */
package com.telvoro.gift.http

data class GiftReputation(
    val balance: Double,
    val is_open: Int?,
    val rate: Double,
    val rule_list: MutableList<String>?
)
