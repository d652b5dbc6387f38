/*
 * Holds one order's data in mutable properties, so a new instance reads null for text fields and
 * zero for numeric fields until they are set.
 */
package com.telvoro.app.entity.mine

import com.telvoro.app.entity.common.VipGoodsBean

class OrderListBean {
    var goods: List<VipGoodsBean>? = null
    var order_id = 0
    var order_sn: String? = null
    var ship_status_text: String? = null

    var shipping_time = 0
    var ship_desc_url: String? = null

    var order_amount: String? = null
    var order_finished_time = 0
    var buyer_id: Int = 0

}
