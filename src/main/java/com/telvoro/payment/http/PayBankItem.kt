/*
 * Holds one saved bank card as a serializable data class with all fields nullable; toString joins
 * decoded labels with each field value and ends with a closing parenthesis.
 */
package com.telvoro.payment.http

import unnamed.StringDecoder
import java.io.Serializable

data class PayBankItem(
    /**
     * 银行名称
     */
    val bank_name: String?,
    /**
     * card_no
     */
    val card_no: String?,
    /**
     * id
     */
    val id: String?,
    /**
     * id_card
     */
    val id_card: String?,
    /**
     * name
     */
    val name: String?,
    /**
     * phone
     */
    val phone: String?
) : Serializable {

    override fun toString(): String {
        // String concatenation turns a null field into the text null, so missing values still show
        // up in the output.
        return StringDecoder.decode("","") + bank_name +
                StringDecoder.decode("","") + card_no +
                StringDecoder.decode("","") + id +
                StringDecoder.decode("","") + id_card +
                StringDecoder.decode("","") + name +
                StringDecoder.decode("","") + phone +
                ')'
    }
}
