/*
 * Describes a request that lists bank cards for one mobile number, with its path from
 * StringDecoder.
 */
package com.telvoro.payment.http

import unnamed.RequestApi
import unnamed.StringDecoder

class BankListApi(/**
                   * mobile
                   */
    val mobile: String?) : RequestApi {

    override fun getApi() = StringDecoder.decode("","")

}
