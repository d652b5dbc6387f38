/*
 * Describes a request that edits a saved bank card: bank_id picks the card, and the other fields
 * carry its card number, holder, ID and phone values.
 */
package com.telvoro.payment.http

import unnamed.RequestApi
import unnamed.StringDecoder

class BankUpdateApi(
    /**
     * 银行卡号
     */
    val card_no: String?,
    /**
     * 姓名
     */
    val name: String?,
    /**
     * 身份证号码
     */
    val id_card: String?,
    /**
     * 银行卡预留手机号
     */
    val phone: String?,

    /**
     * id
     */
    val bank_id: String?,

    /**
     * mobile
     */
    val mobile: String?) : RequestApi {


    override fun getApi() =  StringDecoder.decode("","")

}
