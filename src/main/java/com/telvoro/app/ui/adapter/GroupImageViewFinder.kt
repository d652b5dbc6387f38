/*
 * Function object that returns the group holder's R.id.iv_group_img ImageView, nullable;
 * InterestGroupAdapter passes it to lazy.
 */
package com.telvoro.app.ui.adapter

import android.widget.ImageView
import com.telvoro.app.R

class GroupImageViewFinder(private val holder: InterestGroupAdapter.ViewHolder) : () -> ImageView? {

    override fun invoke(): ImageView? {
        return holder.findViewById<ImageView>(R.id.iv_group_img)
    }
}
