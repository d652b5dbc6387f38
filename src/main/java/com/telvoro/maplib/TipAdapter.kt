/*
 * Supplies the AutoCompleteTextView dropdown of AMap Tip suggestions, showing each tip's name and
 * district. The constructor stores the list twice: tips is what the rows display, and originalTips
 * is the unchanging source that TipFilter searches. After filtering, publishResults swaps tips and
 * notifies the view. Rows reuse inflated views through a ViewHolder kept in each view's tag.
 */
package com.telvoro.maplib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.amap.api.services.help.Tip
import java.util.Locale

class TipAdapter : BaseAdapter, Filterable {
    private var tips: List<Tip>

    constructor(tips: List<Tip>) {
        this.tips = tips
        originalTips = tips
    }

    override fun getItem(position: Int): Tip {
        return tips[position]
    }

    override fun getCount(): Int {
        return tips.size
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var convertView = convertView
        val viewHolder: ViewHolder
        if (convertView == null) {
            viewHolder = ViewHolder()
            convertView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_map_autocomplete,
                parent,
                false
            )
            viewHolder.setNameView(convertView.findViewById<View>(R.id.name) as TextView?)
            viewHolder.setDistrictView(convertView.findViewById<View>(R.id.district) as TextView?)
            convertView.tag = viewHolder
        } else {
            // A recycled row always carries the ViewHolder set when it was inflated, so the tag
            // lookup replaces two findViewById calls per bind.
            viewHolder = convertView.tag as ViewHolder
        }
        viewHolder.getNameView()!!.text = getItem(position).name
        viewHolder.getDistrictView()!!.text = getItem(position).district

        return convertView
    }

    /**
     * Uses the position as the id, so an id points to a different tip whenever the filter changes
     * tips.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return TipFilter()
    }


    private val originalTips //保存Tip信息，在过滤时使用
            : List<Tip>

    inner class TipFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val results = FilterResults()
            //如果原始Tip信息没有，直接返回
            if (originalTips.size == 0) return null
            if (constraint == null || constraint.length == 0) {
                results.values = originalTips
                results.count = originalTips.size
            } else {
                // Matching tests whether each tip's name starts with the typed text after that
                // text is lowercased in the default locale.
                val filterString = constraint.toString().lowercase(Locale.getDefault())
                val filteredTips = ArrayList<Tip>()
                for (tip in originalTips) {
                    if (tip.name.startsWith(filterString, ignoreCase = false)) {
                        filteredTips.add(tip)
                    }
                }
                // When nothing matches, the full list is shown instead of an empty dropdown.
                // Because originalTips is non-empty here, count is always positive and
                // publishResults takes the notifyDataSetChanged branch.
                if (filteredTips.size == 0) {
                    results.values = originalTips
                    results.count = originalTips.size
                } else {
                    results.values = filteredTips
                    results.count = filteredTips.size
                }
            }
            return results
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            if (results != null) {
                // Only tips is replaced; originalTips never changes, so later filters still search
                // every suggestion.
                tips = results.values as ArrayList<Tip>
                if (results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    /**
     * Holds the two TextViews found once at inflation. getView dereferences both with !!, so the
     * row layout must contain the name and district ids.
     */
    private inner class ViewHolder {
        private var districtView: TextView? = null

        fun getDistrictView(): TextView? {
            return districtView
        }

        fun setNameView(nameView: TextView?) {
            this.nameView = nameView
        }

        private var nameView: TextView? = null

        fun getNameView(): TextView? {
            return nameView
        }

        fun setDistrictView(districtView: TextView?) {
            this.districtView = districtView
        }
    }

}
