/*
 * Holds gift rule settings whose numeric values default to zero; reputation and fee_reduce_rule
 * are readable anywhere but can only be assigned inside this class.
 */
package com.telvoro.gift.http

class GiftRuleBean {
    var credit_coin: Double = 0.0
    var rose: Double = 0.0
    var diamond: Double = 0.0
    var diamond_vip_txt: String? = null

    var reputation: GiftReputation? = null
        private set

    var fee_pro: Double = 0.0

    var fee_reduce_rule: GiftFeeReduceRule? = null
        private set
}
