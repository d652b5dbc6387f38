/*
 * Turns a click into the holder's onAvatarClick, passing the listener's type and two strings read
 * from the map under decoded keys.
 */
package com.telvoro.app.ui.adapter

import android.view.View
import unnamed.StringDecoder

/**
 * 点击监听
 */
class UserNameClickListener(
    val map: Map<String, Any>?,
    val holder: HomeDataAdapter.UserNameHolder,
    val type: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // With a null map both values are null; a non-String value under either key makes the cast
        // throw ClassCastException.
        val openId = map?.get(StringDecoder.decode("", "")) as String?
        val userInfo = map?.get(StringDecoder.decode("", "")) as String?
        holder.onAvatarClick(type, openId, userInfo)
    }
}
