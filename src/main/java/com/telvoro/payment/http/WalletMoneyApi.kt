/*
 * Describes a wallet money request with fixed paging, always page 1 with 5 items per page.
 */
package com.telvoro.payment.http

import unnamed.RequestApi
import unnamed.StringDecoder

class WalletMoneyApi : RequestApi {

    override fun getApi() = StringDecoder.decode("","")

    /**
     * page
     */
    val page = 1

    /**
     * per_page
     */
    val per_page = 5

}
