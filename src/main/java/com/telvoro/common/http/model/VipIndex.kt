/*
 * Read-only view of a user's VIP page: profile fields, coin balance, expiry and TabList entries.
 */
package com.telvoro.common.http.model

class VipIndex {
    var nickname: String? = null
        private set
    var avatar: String? = null
        private set
    var coin: String? = null
        private set
    var vip_expired: String? = null
        private set
    var tab_list: List<TabList>? = null
        private set
    /**
     * Kept as a nullable Int, not a Boolean.
     */
    var is_super_vip: Int? = null
        private set
}
