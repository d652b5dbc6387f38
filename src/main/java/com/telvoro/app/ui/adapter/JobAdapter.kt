/*
 * Lists PerfectBean names in picker_item rows, one TextView per row that PickerNameViewFinder
 * finds lazily and the holder caches.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.http.model.PerfectBean
import com.telvoro.common.app.AppAdapter

class JobAdapter : AppAdapter<PerfectBean> {

    constructor(context: Context) : super(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.picker_item) {
        val pickerName: TextView? by lazy(PickerNameViewFinder(this))

        override fun onBind(position: Int) {
            // Both calls are made on every bind and are skipped if the layout has no
            // tv_picker_name.
            pickerName?.setTextColor(getColor(R.color.white))
            pickerName?.setText(getItem(position).name)
        }
    }
}
