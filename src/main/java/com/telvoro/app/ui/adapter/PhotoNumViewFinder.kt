/*
 * Function object that returns the photo holder's R.id.tv_photo_num TextView, typed nullable, so
 * it can serve as a lazy initializer.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class PhotoNumViewFinder(private val holder: HomeDataAdapter.UserPhotoHolder) : () -> TextView? {

    override fun invoke(): TextView? {
        return holder.findViewById<TextView>(R.id.tv_photo_num)
    }
}
