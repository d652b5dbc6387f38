/*
 * Function object that returns the JobAdapter holder's R.id.tv_picker_name TextView, nullable;
 * JobAdapter passes it to lazy.
 */
package com.telvoro.app.ui.adapter

import android.widget.TextView
import com.telvoro.app.R

class PickerNameViewFinder(private val holder: JobAdapter.ViewHolder) : () -> TextView? {

    override fun invoke(): TextView? {
        return holder.findViewById<TextView>(R.id.tv_picker_name)
    }
}
