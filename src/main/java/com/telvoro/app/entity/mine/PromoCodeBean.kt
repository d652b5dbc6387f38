/*
 * Holds promotion data: a QR code value, ad text, a share link, a nested member profile, a picture
 * list and a cash-back text. Both classes implement Serializable, and member is typed as the
 * nested MemberBean, which also implements it, so Java serialization can write the object down
 * through member. Each toString joins decoded text pieces with the field values in a fixed order.
 */
package com.telvoro.app.entity.mine

import com.telvoro.common.http.model.PicshowBean
import java.io.Serializable
import unnamed.StringDecoder

class PromoCodeBean : Serializable {

    var qrcode: String? = null
    var ad_text: String? = null
    /**
     * Non-null with an empty default, unlike the other text fields, so reads need no null check.
     */
    var share_url: String = ""
    var member: MemberBean? = null
    var playlist: List<PicshowBean>? = null
    var back_money_text: String? = null

    override fun toString(): String {
        return StringDecoder.decode("", "") + member +
                StringDecoder.decode("", "") + qrcode +
                StringDecoder.decode("", "") + ad_text +
                StringDecoder.decode("", "") + share_url +
                StringDecoder.decode("", "") + playlist +
                StringDecoder.decode("", "") + back_money_text +
                StringDecoder.decode("", "")
    }

    class MemberBean : Serializable {
        var id: String? = null
        var nickname: String? = null
        var avatar: String? = null
        var ad_text: String? = null
        var signature: String = ""

        override fun toString(): String {
            return StringDecoder.decode("", "") + id +
                    StringDecoder.decode("", "") + nickname +
                    StringDecoder.decode("", "") + avatar +
                    StringDecoder.decode("", "") + ad_text +
                    StringDecoder.decode("", "") + signature +
                    StringDecoder.decode("", "")
        }

    }


}
