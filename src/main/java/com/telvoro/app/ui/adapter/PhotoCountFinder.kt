/*
 * Fetches the photo-count TextView from a car holder on every call; a null lookup passes through.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class PhotoCountFinder(private val holder: HomeDataAdapter.UserCarHolder) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return holder.findViewById(R.id.tv_photo_num) as TextView?
    }
}
