/*
 * Builds a popup that lists MenuItem2 entries in a RecyclerView and reports taps to a
 * caller-supplied listener. Builder's init creates the RecyclerView and sets it as the popup
 * content. It also wires in a MenuAdapter whose click callback points back at the Builder, and
 * setItems later fills that adapter. On a tap the Builder may first dismiss the popup, then passes
 * the popup, the position and the item at that position to the OnItemClickListener. The adapter's
 * ViewHolder binds each title, picks an icon source per item, and can force a fixed item width
 * passed down from the Builder.
 */
package com.telvoro.common.ui.popup

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvoro.base.BaseAdapter
import com.telvoro.common.R
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.glide.GlideApp

import java.io.Serializable

import unnamed.AppSettings
import unnamed.AttachPopup
import unnamed.BasePopup

class MenuListPopup {

    interface OnItemClickListener {
        fun onItemClick(popup: BasePopup?, position: Int, item: MenuItem2?)
    }

    /**
     * Holds one menu entry with at most one intended icon source: a drawable resource in resId, an
     * icon string loaded through Glide, or neither. id is a caller-chosen value that the adapter
     * never reads; it only travels back through the click callback.
     */
    class MenuItem2 : Serializable {
        var icon: String? = null
        var title: String? = null
        var resId = 0

        var id = 0

        constructor(title: String?, id: Int) {
            this.title = title
            this.id = id
        }

        constructor(icon: String?, title: String?, id: Int) {
            this.icon = icon
            this.title = title
            this.id = id
        }

        constructor(resId: Int, title: String?, id: Int) {
            this.resId = resId
            this.title = title
            this.id = id
        }
    }

    /**
     * 菜单列表 Adapter
     */
    class MenuAdapter(context: Context, val itemWidth: Int = 0) : AppAdapter<MenuItem2>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.menu_list_item) {
            private val iconView: ImageView? by lazy { findViewById(R.id.iv_icon) }
            private val titleView: TextView? by lazy { findViewById(R.id.tv_name) }
            override fun onBind(position: Int) {
                val item = getItem(position)
                if (titleView != null) {
                    titleView!!.text = item.title
                }
                // Icon precedence: a positive resId wins over icon, a non-empty icon string is
                // loaded with Glide, and with neither the icon view is hidden.
                if (item.resId > 0) {
                    if (iconView != null) {
                        iconView!!.visibility = View.VISIBLE
                    }
                    iconView?.setImageResource(item.resId)
                } else if (!TextUtils.isEmpty(item.icon)) {
                    if (iconView != null) {
                        iconView!!.visibility = View.VISIBLE
                    }
                    GlideApp.with(context)
                            .load(item.icon)
                            .into(iconView!!)
                } else {
                    if (iconView != null) {
                        iconView!!.visibility = View.GONE
                    }
                }
            }

            /**
             * A positive itemWidth overrides the width from the inflated layout; 0, the default,
             * keeps the layout's own width. The layoutParams must already exist when this block
             * runs.
             */
            init {
                if (itemWidth > 0) {
                    itemView.layoutParams.width = itemWidth
                }
            }
        }
    }

    /**
     * The width argument is passed unchanged to MenuAdapter as the fixed width of every item.
     */
    class Builder(context: Context, width: Int = 0) : BasePopup.Builder<Builder>(context), BaseAdapter.OnItemClickListener {
        val adapter: MenuAdapter
        private var itemClickListener: OnItemClickListener? = null

        /** 点击后是否自动关闭弹窗 */
        private var dismissOnClick = true

        fun setDismissOnClick(dismissOnClick: Boolean): Builder {
            this.dismissOnClick = dismissOnClick
            return this
        }

        fun setItems(list: List<MenuItem2>?): Builder {
            adapter.setData(list)
            return this
        }

        override fun setGravity(gravity: Int): Builder {
            // For CENTER or CENTER_VERTICAL the menu background from AppSettings is applied before
            // the gravity is passed on to the base builder.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setBackgroundDrawable(AppSettings.menuBackgroundColor)
            }
            super.setGravity(gravity)
            return this
        }

        fun setOnItemClickListener(listener: OnItemClickListener): Builder {
            itemClickListener = listener
            return this
        }

        /**
         * When dismissOnClick is true the popup is dismissed before the listener runs. The item is
         * looked up in the adapter by the clicked position.
         */
        override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
            if (dismissOnClick) {
                dismiss()
            }
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(popup, position, adapter.getItem(position))
            }
        }

        init {
            val recyclerView = RecyclerView(context)
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setContentView(recyclerView)
            // 给这个 RecyclerView 设置适配器
            adapter = MenuAdapter(context, width)
            // The Builder registers itself as the adapter's click listener, so taps reach
            // onItemClick above.
            adapter.setOnItemClickListener(this)
            recyclerView.adapter = adapter
            // 设置弹窗背景属性
            AttachPopup.Builder(context)
                    .setGravity(Gravity.TOP)
                    .setAlignment(Gravity.CENTER)
                    .setHorizontalPadding(context.resources.getDimension(R.dimen.dp_10).toInt())
                    .setVerticalPadding(context.resources.getDimension(R.dimen.dp_12).toInt())
                    .setBackgroundColor(
                            getColor(R.color.black80)
                    ).attachTo(recyclerView)
        }
    }
}
