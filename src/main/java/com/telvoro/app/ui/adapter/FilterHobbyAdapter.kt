/*
 * Shows HobbyBean entries as filter tags in item_filter_tag_layout rows. onBind writes each item's
 * name and copies its isSelected flag onto the whole row view.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.home.HobbyBean
import com.telvoro.common.app.AppAdapter

class FilterHobbyAdapter(context: Context) : AppAdapter<HobbyBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_filter_tag_layout) {
        val nameView : TextView? by lazy { findViewById(R.id.tv_name) }

        override fun onBind(position: Int) {
            nameView?.text = getItem(position).name

            // The flag is assigned on every bind, both true and false, so a recycled row never
            // keeps the previous item's selection.
            itemView.isSelected = getItem(position).isSelected
        }

    }
}
