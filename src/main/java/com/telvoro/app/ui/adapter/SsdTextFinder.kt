/*
 * Fetches the tv_ssd TextView from a photo item holder on every call; a null lookup passes
 * through, and any other view type fails the cast.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class SsdTextFinder(private val holder: HomeDataAdapter.HomeImageHolder.HomePhotoAdapter.ViewHolder) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return holder.findViewById(R.id.tv_ssd) as TextView?
    }
}
