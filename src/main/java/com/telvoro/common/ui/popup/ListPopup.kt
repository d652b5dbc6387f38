/*
 * Builds a popup whose content is a RecyclerView of text rows backed by one list of strings.
 * addItem appends and setItems replaces, each followed by a full rebind. A tap dismisses the popup
 * and reports the row index and text first to the Listener and then to the OnSelectListener,
 * whichever are set, with the same arguments.
 */
package com.telvoro.common.ui.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.common.R
import unnamed.BasePopup

/**
 * A popup with a list of texts; picking one calls the listener with the row and its text and
 * closes the popup.
 */
class ListPopup {

    interface Listener<T> {
        fun onItemSelected(popupWindow: BasePopup?, position: Int, item: T)
    }

    interface OnSelectListener<T> {
        fun onMenuSelected(popup: BasePopup?, position: Int, item: T)
    }

    class Builder(context: Context) : BasePopup.Builder<Builder>(context) {

        private val items = mutableListOf<String>()
        private var listener: Listener<String>? = null
        private var selectListener: OnSelectListener<String>? = null
        /**
         * Built in code with WRAP_CONTENT in both directions and handed to setContentView as the
         * whole popup content.
         */
        private val recyclerView = RecyclerView(context)

        init {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recyclerView.adapter = ItemAdapter()
            setContentView(recyclerView)
            setBackgroundDrawable(getColor(R.color.white))
        }

        /**
         * Appends after existing rows and keeps duplicates; notifyDataSetChanged rebinds all rows.
         */
        fun addItem(vararg items: String): Builder {
            this.items.addAll(items)
            recyclerView.adapter?.notifyDataSetChanged()
            return this
        }

        fun setItems(vararg items: String): Builder {
            this.items.clear()
            // Clearing first turns the append into a replacement; with no arguments the list ends
            // empty.
            return addItem(*items)
        }

        fun setOffsetY(offset: Int): Builder = setYOffset(offset)

        fun setListener(listener: Listener<String>?): Builder {
            this.listener = listener
            return this
        }

        fun setOnSelectListener(listener: OnSelectListener<String>?): Builder {
            selectListener = listener
            return this
        }

        private fun onItemClick(position: Int) {
            // The popup reference is read before dismiss() and the same value goes to both
            // listeners.
            val window = popup
            dismiss()
            listener?.onItemSelected(window, position, items[position])
            selectListener?.onMenuSelected(window, position, items[position])
        }

        private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val textView = TextView(parent.context)
                val padding = parent.resources.getDimension(R.dimen.dp_12).toInt()
                // Horizontal padding is twice the vertical, e.g. dp_12 resolving to 24 px gives 48
                // px left and right.
                textView.setPadding(padding * 2, padding, padding * 2, padding)
                return object : RecyclerView.ViewHolder(textView) {}
            }

            /**
             * The cast holds because onCreateViewHolder only creates TextViews; the click listener
             * is replaced on each bind and reads the position at tap time.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
                holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
            }

            override fun getItemCount(): Int = items.size
        }
    }
}
