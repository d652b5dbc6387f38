/*
 * Holds the money tree list response: the trees, the planted and mature counts, and two further
 * string fields.
 */
package com.telvoro.common.http.model

class MoneyTreeBean {
    //摇钱树列表
    var list: List<MoneyTree>? = null
        private set
    //成熟树数量
    var mature_num: Int? = null
        private set

    var mtcc_inc: String? = null
        private set

    var mtfcc_inc: String? = null
        private set
    //摇钱树种植数量
    var plant_num: Int? = null
        private set
}
