/*
 * Holds one page of list items with its paging values.
 */
package com.telvoro.app.entity.home

/**
 * 脱单列表分页数据
 */
class MakeFriendListBean {

    var per_page: String? = null
    var page = 0
    var page_query_timestamp: String? = null
    var list: List<MakeFriendBean>? = null

}
