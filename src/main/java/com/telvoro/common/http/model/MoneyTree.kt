/*
 * Holds one money tree entry: title, image, prices, usage counters, maturity time and status. Only
 * mature_time and tree_status have public setters, so callers can change them after the object is
 * built.
 */
package com.telvoro.common.http.model

//summary:摇钱树模型
class MoneyTree {
    //创建时间
    var create_time: String? = null
        private set
    var id: String? = null
        private set
    //图片
    var image: String? = null
        private set

    var m_pieces_times: Int = 0
        private set

    var m_prize_times: Int = 0
        private set

    //成熟时间
    var mature_time: Long = 0

    //已碎片使用次数
    var pieces_times: Int = 0
        private set
    //商品价格
    var price_points: Double = 0.0
        private set

    var prize_points: Double = 0.0
        private set

    var prize_times: String? = null
        private set

    //标题
    var title: String? = null
        private set
    //摇钱树状态
    var tree_status: Int = 0
}
