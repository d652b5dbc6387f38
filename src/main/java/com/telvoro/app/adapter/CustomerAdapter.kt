/*
 * Binds customer entries into rows that show a circular avatar and a nickname. ViewHolder views
 * are found lazily and refreshed on each onBind.
 */
package com.telvoro.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.mine.CustomerBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.URL
import unnamed.ImageLoader2
import unnamed.StringDecoder

class CustomerAdapter(context: Context) : AppAdapter<CustomerBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.act_two_cutomer_item) {
        val headView by lazy { findViewById<ImageView?>(R.id.iv_address_book_head) }
        val nameView by lazy { findViewById<TextView?>(R.id.tv_address_book_name) }
        override fun onBind(index: Int) {
            val customerBean = getItem(index)
            // A null or empty nickname falls back to a decoded default string.
            nameView?.text =
                if (TextUtils.isEmpty(customerBean.nickname)) StringDecoder.decode("", "") else customerBean.nickname

            // headimg goes through URL.checkUrl before loading, and launcher_ic is shown as the
            // placeholder. headView!! throws if the layout lacks iv_address_book_head.
            ImageLoader2.loadCircleWithPlaceholder(
                context, URL.checkUrl(customerBean.headimg),
                R.mipmap.launcher_ic, headView!!
            )
        }

    }
}
