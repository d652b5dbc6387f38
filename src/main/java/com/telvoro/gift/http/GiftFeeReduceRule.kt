/*
 * Serializable rule with a nullable default value and a nullable list of GiftPlan entries.
 */
package com.telvoro.gift.http

import java.io.Serializable

data class GiftFeeReduceRule(
    val default: Double?,
    val plan: List<GiftPlan>?
):Serializable
