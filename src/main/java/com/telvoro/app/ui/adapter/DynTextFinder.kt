/*
 * Fetches the tv_text TextView from a dynamic-list holder on every call; a null lookup passes
 * through.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class DynTextFinder(private val holder: HomeDataAdapter.UserDynHolder) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return holder.findViewById(R.id.tv_text) as TextView?
    }
}
