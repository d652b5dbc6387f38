/*
 * Mutable holder for one optional text per payment method, plus contact_store.
 */
package com.telvoro.payment.http

class PaymentTip {
    var alipay:String?=null
    var wechat:String?=null
    var money:String?=null
    var bank:String?=null
    var contact_store:String?=null
}
