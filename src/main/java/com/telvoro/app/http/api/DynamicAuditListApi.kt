/*
 * Paged request descriptor taking non-null page and per_page Ints, with its path from
 * StringDecoder.decode.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

/**
 *    @desc   : 广场动态审核记录
 */
class DynamicAuditListApi(
    val page: Int,
    val per_page: Int,
    ) : RequestApi {

    override fun getApi(): String = StringDecoder.decode("", "")
}
