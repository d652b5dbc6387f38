/*
 * Shows the signed-in member's card: avatar, nickname, area, a hint line built from decoded text,
 * the nickname and the app name, and a QR code. The QR text is a JSON object holding one fixed
 * entry and the member's id. If the user info manager has no member, nothing is filled in.
 */
package com.telvoro.app.oldui.friend

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.MemberBean

import unnamed.ImageLoader2
import unnamed.QrCodeUtils2
import unnamed.StringDecoder
import unnamed.UserInfoManager

public class QrCodeCardActivity : AppActivity() {
    val avatarView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_user_img) }
    val nicknameView: TextView? by lazy { findViewById<TextView>(R.id.tv_nickname) }
    val areaView: TextView? by lazy { findViewById<TextView>(R.id.tv_area) }
    val qrCodeView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_qr_code) }
    val hintView: TextView? by lazy { findViewById<TextView>(R.id.tv_hint) }

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code_card
    }

    override fun initData() {
        val member: MemberBean? = UserInfoManager.getInstance().member;
        if (member != null) {
            // 头像
            val imgUrl = member.avatar
            ImageLoader2.loadRoundedDefault(this, imgUrl, R.drawable.ic_default_img, avatarView!!)
            // 昵称
            nicknameView!!.text = member.nickname
            // 地区
            if (TextUtils.isEmpty(member.province + member.city)) {
                areaView?.text = ""
            } else {
                areaView?.text = member.province + member.city
            }
            hintView!!.text = StringDecoder.decode("", "") + member.nickname + StringDecoder.decode("", "") + getString(R.string.app_name) + StringDecoder.decode("", "")

            // 二维码内容
            val qrContent: MutableMap<String, String> = HashMap()
            qrContent.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            qrContent.put(StringDecoder.decode("", ""), member.id)
            val json: String = Gson().toJson(qrContent)
            val logoBitmap: Bitmap? = null
            // The 200 by 200 size and the null logo go straight to QrCodeUtils2.createQrBitmap.
            // Its result may be null and is set on the view as it is.
            val bitmap: Bitmap? = QrCodeUtils2.createQrBitmap(json, 200, 200, logoBitmap)
            qrCodeView?.setImageBitmap(bitmap)
        }
    }

    override fun initView() {

    }


}
