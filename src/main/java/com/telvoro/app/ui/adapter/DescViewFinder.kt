/*
 * Function object that returns the holder's R.id.tv_desc TextView, typed nullable, so it can serve
 * as a lazy initializer.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class DescViewFinder(private val holder: HomeDataAdapter.UserNameHolder) : () -> TextView? {

    override fun invoke(): TextView? {
        return holder.findViewById<TextView>(R.id.tv_desc)
    }
}
