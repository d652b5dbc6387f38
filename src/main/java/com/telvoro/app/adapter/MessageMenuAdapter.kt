/*
 * Binds MenuBean entries to rows inflated from item_im_message_menu, each showing the bean's icon
 * resource and title; AppAdapter holds the list and supplies getItem.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvoro.app.R
import com.telvoro.bean.MenuBean
import com.telvoro.common.app.AppAdapter

/**
 * 消息菜单适配器
 */
class MessageMenuAdapter(context: Context): AppAdapter<MenuBean>(context) {

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder: AppAdapter<MenuBean>.AppViewHolder(R.layout.item_im_message_menu){

        /**
         * Views are found once per holder on first access, then reused on later binds.
         */
        val iconView: ImageView? by lazy { findViewById<ImageView>(R.id.res) }
        val titleView: TextView? by lazy { findViewById<TextView>(R.id.text) }

        override fun onBind(position: Int) {
            val menu = getItem(position)
            iconView?.setImageResource(menu.resId)
            titleView?.text = menu.title
        }

    }

}
