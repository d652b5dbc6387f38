/*
 * Builds four top menu rows from a MemberBean at construction time, each with an icon, a title and
 * an optional subtitle shown as a message. The bean is read only in init, so later changes to it
 * do not update the rows. Only the second and fourth rows get a subtitle, derived from
 * authentication values and banner images, and the other two leave it null.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.telvoro.app.R
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.model.MemberBean
import unnamed.StringDecoder

class MeListTopAdapter(context: Context,memberBean: MemberBean) : AppAdapter<MeListTopAdapter.TopMenuItem>(context){

    init {
        addItem(TopMenuItem(R.drawable.me_jbzl,StringDecoder.decode("", "")))
        // The subtitle is empty only when both the ID-card and car authentication values equal
        // their expected strings; if either differs, a message string is shown.
        addItem(TopMenuItem(R.drawable.me_auth,StringDecoder.decode("", ""),
            if(StringDecoder.decode("", "") == memberBean.getIdCardAuthen() && StringDecoder.decode("", "") == memberBean.getCarAuthen()){
                ""
            }else{
                StringDecoder.decode("", "")
            }))
        addItem(TopMenuItem(R.drawable.me_mydate,StringDecoder.decode("", "")))
        // A null avatar_banner list counts as size 0, so the message appears whenever the member
        // has no banner images.
        addItem(TopMenuItem(R.drawable.me_gxxc,StringDecoder.decode("", ""),
            if((memberBean.getAvatar_banner()?.size ?: 0) > 0){
                ""
            }else{
                StringDecoder.decode("", "")
            }))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return ViewHolder()
    }

    inner class TopMenuItem(@DrawableRes var iconRes:Int, var title:String,var subtitle:String?){
        /**
         * This constructor leaves subtitle null, which onBind treats like an empty string by
         * hiding the message view.
         */
        constructor(@DrawableRes iconRes:Int,title:String):this(iconRes,title,null)
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_me_top_menu) {
        private val imageView: ImageView? by lazy { findViewById(R.id.image) }
        private val titleView: TextView? by lazy { findViewById(R.id.text) }
        private val msgView: TextView? by lazy { findViewById(R.id.tv_msg) }
        override fun onBind(position: Int) {
            val item = getItem(position)
            imageView?.setImageResource(item.iconRes)
            titleView?.text = item.title
            // TextUtils.isEmpty covers both null and "", so either hides the view, while its text
            // is still assigned on the next line.
            msgView?.visibility = if (TextUtils.isEmpty(item.subtitle)) View.GONE else View.VISIBLE
            msgView?.text = item.subtitle
        }
    }
}
