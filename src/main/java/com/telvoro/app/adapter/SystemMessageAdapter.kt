/*
 * Shows system messages as rows, each with a time, name, title and an optional round cover image.
 * Every row uses the same holder type, which looks up each view lazily on first access and reuses
 * it on later binds.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.message.SystemMsgBean
import com.telvoro.common.app.AppAdapter
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 *    desc   : 系统消息适配器
 */
class SystemMessageAdapter(context: Context) : AppAdapter<SystemMsgBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<SystemMsgBean>.AppViewHolder(R.layout.frag_app_two_sys_msg_item) {

        val headImage by lazy { findViewById<ImageView>(R.id.iv_sys_msg_head) }
        val timeView by lazy { findViewById<TextView>(R.id.tv_sys_msg_time) }
        val titleView by lazy { findViewById<TextView>(R.id.tv_sys_msg_title) }
        val contentView by lazy { findViewById<TextView>(R.id.tv_sys_msg_content) }

        /**
         * The dateline must be non-null and parse as a number, and it is formatted with the
         * decoded pattern; the name field fills the title view and the title field fills the
         * content view.
         */
        override fun onBind(position: Int) {
            val item = getItem(position)
            timeView?.text = DateUtils2.format(item.dateline!!.toLong(), StringDecoder.decode("", ""))
            titleView?.text = item.name
            contentView?.text = item.title
            // A null or empty cover hides the image, and rows that have one set it visible again,
            // so a recycled row never keeps an old visibility.
            if (TextUtils.isEmpty(item.cover)) {
                headImage?.visibility = View.GONE
            } else {
                headImage?.visibility = View.VISIBLE
                ImageLoader2.loadCircle(context, item.cover!!, headImage!!)
            }

        }
    }
}
