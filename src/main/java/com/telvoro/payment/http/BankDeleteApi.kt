/*
 * Describes a request that deletes one bank card picked by bank_id, with its path from
 * StringDecoder.
 */
package com.telvoro.payment.http

import unnamed.RequestApi
import unnamed.StringDecoder

class BankDeleteApi(/**
                     * bank_id
                     */
    val bank_id: String?) : RequestApi {

    override fun getApi() = StringDecoder.decode("","")

}
