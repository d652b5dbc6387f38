/*
 * Paged request descriptor taking non-null page and per_page Ints, with its path from
 * StringDecoder.decode.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/**
 * @desc: 获取点赞列表
 *
 */

class GetPraiseApi(
    val page:Int,
    val per_page:Int
):RequestApi{
    override fun getApi(): String = StringDecoder.decode("", "")

    /**
     * Seven read-only nullable String fields, set only through the constructor.
     */
    class PraiseDataBean(
        val avatar:String?,
        val content:String?,
        val create_time:String?,
        val id:String?,
        val member_id:String?,
        val nickname:String?,
        val square_dynamic_id:String?
    )
}
