/*
 * Backs a single-choice list of strings. The adapter keeps one selected index, and each bound row
 * marks itself selected when its position matches that index. updateSelection changes the index
 * and redraws every row, so the old row and the new row both update.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.common.app.AppAdapter

class PerfectIncomeAdapter(context: Context) : AppAdapter<String>(context) {

    /** 当前选择条目 */
    var selectedPosition = 0

    fun getSelectedItem(): String {
        return getItem(selectedPosition)
    }

    fun getSelectedIndex(): Int {
        return selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    fun updateSelection(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class ViewHolder : AppAdapter<String>.AppViewHolder(R.layout.perfect_income_item) {

        private val textView: TextView? by lazy { findViewById(R.id.tv_text) }

        override fun onBind(position: Int) {
            textView?.text = getItem(position)
            // isSelected is set on every bind, whether true or false, which clears any selected
            // state a recycled view kept from its previous row.
            itemView?.isSelected = selectedPosition == position
        }
    }
}
