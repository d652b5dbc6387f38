/*
 * Fetches the signature TextView from an about holder on every call; a null lookup passes through.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class SignTextFinder(private val holder: HomeDataAdapter.UserAboutHolder) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return holder.findViewById(R.id.tv_sign) as TextView?
    }
}
