/*
 * Fetches the education TextView from a user-details holder on every call; a null lookup passes
 * through.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class EducationTextFinder(private val holder: HomeDataAdapter.UserDetailsHolder) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return holder.findViewById(R.id.tv_education) as TextView?
    }
}
