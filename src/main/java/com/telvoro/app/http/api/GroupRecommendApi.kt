/*
 * Paged request descriptor with non-null page and per_page, and its path from
 * StringDecoder.decode.
 */
package com.telvoro.app.http.api

import unnamed.RequestApi
import unnamed.StringDecoder

class GroupRecommendApi(
 val page:Int,
 val per_page:Int
):RequestApi {

    override fun getApi(): String = StringDecoder.decode("", "")


}
