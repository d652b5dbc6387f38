/*
 * Function object that returns the holder's R.id.iv_avatar_auth ImageView, typed nullable, so it
 * can serve as a lazy initializer.
 */
package com.telvoro.app.ui.adapter

import android.widget.ImageView
import com.telvoro.app.R

class AvatarAuthViewFinder(private val holder: HomeDataAdapter.UserNameHolder) : () -> ImageView? {

    override fun invoke(): ImageView? {
        return holder.findViewById<ImageView>(R.id.iv_avatar_auth)
    }
}
