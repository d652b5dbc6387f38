/*
 * Function object that returns the group holder's R.id.tv_join_num TextView, nullable;
 * InterestGroupAdapter passes it to lazy.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class JoinNumViewFinder(private val holder: InterestGroupAdapter.ViewHolder) : () -> TextView? {

    override fun invoke(): TextView? {
        return holder.findViewById<TextView>(R.id.tv_join_num)
    }
}
