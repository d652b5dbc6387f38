/*
 * Function object that returns the group holder's R.id.tv_most_car_num TextView, nullable;
 * InterestGroupAdapter passes it to lazy.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class MostCarNumViewFinder(private val holder: InterestGroupAdapter.ViewHolder) : () -> TextView? {

    override fun invoke(): TextView? {
        return holder.findViewById<TextView>(R.id.tv_most_car_num)
    }
}
