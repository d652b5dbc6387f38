/*
 * Lists VipRecordItem entries, one vip_record_item row each, with no selection or other shared
 * state; onCreateViewHolder always returns the same holder type.
 */
package com.telvoro.vip.ui.apapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.telvoro.common.app.AppAdapter
import com.telvoro.vip.R
import com.telvoro.vip.http.VipRecordItem

class VipRecordAdapter constructor(context: Context) : AppAdapter<VipRecordItem>(context){
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): AppViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.vip_record_item){
        val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
        val timeView by lazy { findViewById<TextView>(R.id.tv_time) }
        val numberView by lazy { findViewById<TextView>(R.id.tv_number) }
        /**
         * Each bind copies remark, change and created_at as they are, without formatting, into the
         * title, number and time views.
         */
        override fun onBind(position: Int) {
            val item = getItem(position)
            titleView?.text = item.remark
            numberView?.text = item.change
            timeView?.text = item.created_at
        }
    }
}
