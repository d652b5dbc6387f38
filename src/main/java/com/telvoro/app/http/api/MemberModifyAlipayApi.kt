/*
 * Request description holding alipay and alipay_name properties. The path comes from a decoded
 * string and the body type is fixed to BodyTypes.DEFAULT. Unlike the other classes here, it does
 * not override getHost.
 */
package com.telvoro.app.http.api

import unnamed.BodyType
import unnamed.BodyTypes
import unnamed.BodyTyped
import unnamed.RequestApi
import unnamed.StringDecoder

/**
 * @description 修改支付宝
 */
class MemberModifyAlipayApi(val alipay: String?, val alipay_name: String?) : RequestApi, BodyTyped {
    override fun getApi(): String {
        return StringDecoder.decode("", "")
    }

    override fun getBodyType(): BodyType {
        return BodyTypes.DEFAULT
    }

}
