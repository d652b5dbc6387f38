/*
 * Describes a request that looks up an order by out_trade_no, sent to URL.activityUrl plus a slash
 * instead of the default host.
 */
package com.telvoro.payment.http

import com.telvoro.common.http.URL
import unnamed.BodyHolder
import unnamed.RequestApi
import unnamed.StringDecoder

class QueryOrderApi(/**
                     * out_trade_no
                     */
    val out_trade_no: String?) : RequestApi, BodyHolder {
    override fun getApi(): String {
        return StringDecoder.decode("","")
    }

    override fun getHost(): String {
        return  URL.activityUrl+"/"
    }
}
