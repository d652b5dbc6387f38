/*
 * Fetches the share LinearLayout from a dynamic holder on every call; a null lookup passes
 * through, and any other view type fails the cast.
 */
package com.telvoro.app.ui.adapter

import android.widget.LinearLayout
import com.telvoro.app.R

class ShareLayoutFinder(private val holder: HomeDataAdapter.UserDynamicHolder) : Function0<LinearLayout?> {
    override fun invoke(): LinearLayout? {
        return holder.findViewById(R.id.ll_share) as LinearLayout?
    }
}
