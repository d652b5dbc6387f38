/*
 * Builds a fixed menu in the constructor and opens the Intent attached to whichever row is tapped.
 * The role argument decides whether a customer row is included: role 1 gives three rows and any
 * other role gives two, in the order invite, customer, settings. Each row shows only an icon and a
 * title.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.oldui.mine.customer.CustomerActivity
import com.telvoro.app.ui.activity.PromoCodeActivity
import com.telvoro.app.ui.activity.SettingActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppAdapter
import unnamed.StringDecoder

class MeListAdapter(context: Context,val role:Int) : AppAdapter<MeListAdapter.MenuItem2>(context){

    init {
        //点击跳转
        setOnItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // Each row carries its own Intent built with the adapter's context, so the handler
                // needs no per-position branching.
                context.startActivity(getItem(position).intent)
            }
        })
        addItem(MenuItem2(R.drawable.me_invite, StringDecoder.decode("", ""),
            Intent(context,PromoCodeActivity::class.java)))
        // Only role 1 inserts this row, which lands between invite and settings; every other role
        // value leaves it out.
        if(role == 1) {
            addItem(MenuItem2(R.drawable.me_connect, StringDecoder.decode("", ""), Intent(context,
                CustomerActivity::class.java)))
        }
        addItem(MenuItem2(R.drawable.me_set, StringDecoder.decode("", ""), Intent(context,
            SettingActivity::class.java)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return ViewHolder()
    }

    /**
     * Holds one row's data, and its Intent is created up front in init rather than at click time.
     */
    class MenuItem2(@DrawableRes var iconRes:Int, var title:String,var intent: Intent)

    inner class ViewHolder : AppViewHolder(R.layout.item_me_menu) {
        private val imageView: ImageView? by lazy { findViewById(R.id.image) }
        private val textView: TextView? by lazy { findViewById(R.id.text) }
        override fun onBind(position: Int) {
            val item = getItem(position)
            imageView?.setImageResource(item.iconRes)
            textView?.text = item.title
        }

    }
}
