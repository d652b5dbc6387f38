/*
 * Shows a popup with a vertical list of menu entries, each an optional icon above a title, and
 * reports which entry was tapped. The Builder sets the popup layout, gives its RecyclerView a
 * MemusAdapter, registers itself as that adapter's click listener and loads the list. A tap goes
 * from the adapter to the Builder, then to the caller's OnItemClickListener.
 */
package com.telvoro.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yuan.basemodule.R
import com.telvoro.base.BaseAdapter
import com.telvoro.bean.MenuBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.other.SpaceViewItemLine
import unnamed.BasePopup

/**
 * 菜单弹窗
 */
class MemusPopup {
    class Builder(context: Context,list: List<MenuBean>?): BasePopup.Builder<Builder>(context),
        BaseAdapter.OnItemClickListener {
        private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
        private val adapter by lazy { MemusAdapter(this.context) }
        private   var listener: OnItemClickListener? = null
        init {
            // Must run before mRecyclerView is first used, because its lazy lookup happens on that
            // first access and needs this layout in place.
            setContentLayout(R.layout.popup_memus)
            mRecyclerView?.layoutManager = LinearLayoutManager(context)
            mRecyclerView?.addItemDecoration(SpaceViewItemLine(1))
            // The Builder is the adapter's listener, so every row tap reaches onItemClick here
            // before any caller code.
            adapter.setOnItemClickListener(this)
            mRecyclerView?.adapter = adapter
            // The list is passed on as given, including null.
            adapter.setData(list)
    }

        /**
         * The position is passed to the caller exactly as the adapter reports it.
         */
        override fun onItemClick(parent: RecyclerView?, childView: View?, position: Int) {
            // Only dismiss when a listener handled the click
            listener?.let {
                it.onItemClick(position)
                dismiss()
            }
        }

        /**
         * Returns the builder for chaining; passing null removes the listener, so later taps
         * neither notify anyone nor close the popup.
         */
        fun setOnItemClickListener(listener: OnItemClickListener?): Builder {
            this.listener = listener
            return this
        }


    }

    class MemusAdapter(context: Context): AppAdapter<MenuBean>(context) {
        inner class ViewHolder: AppViewHolder(R.layout.popup_item_memu){
            private val icon by lazy { findViewById<ImageView>(R.id.icon) }
            private val titleView by lazy { findViewById<TextView>(R.id.tv_text) }

            override fun onBind(position: Int) {
                 val item= getItem(position)
                // Only a positive resource id shows the icon. For example, 0 takes the else
                // branch, and GONE removes the icon's space from the row.
                if(item.getResId()>0){
                    icon?.visibility=View.VISIBLE
                    icon?.setImageResource(item.getResId())
                }else{
                    icon?.visibility=View.GONE
                }
                titleView?.text=item.getTitle()
            }
        }

        /**
         * viewType is ignored, so every row uses the same item layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }
    }

    interface OnItemClickListener{
        fun onItemClick(position: Int)

    }

}
