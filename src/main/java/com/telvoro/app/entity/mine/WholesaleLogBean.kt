/*
 * Holds a wholesale log: balance texts, a week label and a nullable list of entries.
 */
package com.telvoro.app.entity.mine

class WholesaleLogBean {

    var wholesale_money: String? = null
    var wholesale_freeze_money: String? = null
    var cumulative_money: String? = null
    var week: String? = null
    var list: List<ListBean>? = null
    var wholesaler_week_num: String? = null

    /**
     * Each entry carries person fields and amount-change fields together. Any that are left unset
     * stay null, while is_wholesale_mentor and type default to 0.
     */
    class ListBean {
        var id: String? = null
        var mobile: String? = null
        var avatar: String? = null
        var nickname: String? = null
        var identity_img: String? = null
        var is_wholesale_mentor = 0
        var short_goods_name: String? = null
        var wholesaler_time: String? = null
        var dateline_des: String? = null

        var money: String? = null
        var type = 0
        var title: String? = null
        var change_desc: String? = null
        var create_time: String? = null
    }
}
