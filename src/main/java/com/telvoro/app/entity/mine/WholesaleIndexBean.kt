/*
 * Holds a wholesale summary with its money figures kept as text, plus nested recommender and
 * user-info objects that stay null until set.
 */
package com.telvoro.app.entity.mine

class WholesaleIndexBean {

    var direct_performance: String? = null
    var wholesale_money: String? = null
    var wholesale_freeze_money: String? = null
    var wholesaler_num: String? = null
    /**
     * Unlike the text amounts, this is an Int and defaults to 0.
     */
    var freeze_turn_into_money = 0
    var recommend: RecommendBean? = null
    var user_info: UserInfoBean? = null

    class RecommendBean {
        var mobile: String? = null
        var nickname: String? = null
    }

    class UserInfoBean {
        var nickname: String? = null
        var avatar: String? = null
        var identity_img: String? = null
    }
}
