/*
 * Shows a bottom sheet of share entries in a four-column grid. Entries come from setShareItems,
 * or, when none exist, setShareInfo adds one entry that opens the system share chooser with text
 * built from the title, description and url. A tap first asks OnItemClickListener; if it returns
 * true the dialog just closes, otherwise a system entry with share text starts the chooser, and
 * the dialog is dismissed in every case. The items list is read by the adapter for binding and by
 * onItemClick for lookup.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvoro.base.BaseDialog
import com.telvoro.common.R

/**
 *    desc   : 分享对话框：底部一排分享入口，点击后回调或调起系统分享
 */
class ShareDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView?>(R.id.rv_share_list) }

        private val items: MutableList<ShareItem> = ArrayList()
        private val adapter = ShareAdapter()

        /** 条目点击监听 */
        private var listener: OnItemClickListener? = null

        /** 系统分享的内容 */
        private var shareText: String? = null
        /**
         * Used both as EXTRA_SUBJECT and as the chooser title.
         */
        private var shareTitle: String? = null

        init {
            setContentView(R.layout.share_dialog)
            setGravity(Gravity.BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            // Four cells per row, so six entries fill one row and two cells of the next.
            recyclerView?.layoutManager = GridLayoutManager(context, 4)
            recyclerView?.adapter = adapter
        }

        /**
         * 自定义分享入口，点击时回调 [OnItemClickListener]
         */
        fun setShareItems(list: List<ShareItem>?): Builder {
            // Replaces all entries, including a system entry added earlier by setShareInfo; a null
            // list leaves the grid empty.
            items.clear()
            list?.let { items.addAll(it) }
            adapter.notifyDataSetChanged()
            return this
        }

        fun setOnItemClickListener(listener: OnItemClickListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 分享一个链接：没有自定义入口时提供系统分享入口
         */
        fun setShareInfo(url: String?, title: String?, description: String?, icon: Bitmap?): Builder {
            shareTitle = title
            // Nulls and empty strings are dropped and the rest joined by newlines, e.g. title
            // "News", no description and url "u" give "News\nu"; with all three missing the text
            // is empty but no longer null.
            shareText = listOfNotNull(title, description, url).filter { it.isNotEmpty() }.joinToString("\n")
            // The system entry is added only when no entries exist yet, so calling setShareItems
            // first keeps the caller's entries, while calling it afterwards replaces the system
            // entry.
            if (items.isEmpty()) {
                context.getDrawable(android.R.drawable.ic_menu_share)?.let {
                    // Uses the platform share icon, an empty label and a null platform.
                    items.add(ShareItem(it, "", null, TYPE_SYSTEM))
                }
                adapter.notifyDataSetChanged()
            }
            return this
        }

        private fun onItemClick(itemView: View, position: Int) {
            val item = items[position]
            // Comparing with true treats a missing listener and a false return alike, so both fall
            // through to the default handling.
            if (listener?.onItemClick(recyclerView, itemView, position) == true) {
                dismiss()
                return
            }
            // shareText is non-null once setShareInfo has run, even when it is empty.
            if (item.type == TYPE_SYSTEM && shareText != null) {
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                    .putExtra(Intent.EXTRA_TEXT, shareText)
                val chooser = Intent.createChooser(intent, shareTitle)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is android.app.Activity) {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(chooser)
            }
            dismiss()
        }

        private inner class ShareAdapter : RecyclerView.Adapter<ShareAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // 10 dp padding and a 45 dp square icon, e.g. 30 px and 135 px at density 3.0.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
                val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, context.resources.displayMetrics).toInt()
                val layout = LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(padding, padding, padding, padding)
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                val iconView = ImageView(parent.context)
                layout.addView(iconView, LinearLayout.LayoutParams(iconSize, iconSize))
                val textView = TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
                layout.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                return ViewHolder(layout, iconView, textView)
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = items[position]
                holder.iconView.setImageDrawable(item.drawable)
                holder.textView.text = item.text
            }

            override fun getItemCount(): Int = items.size

            inner class ViewHolder(itemView: View, val iconView: ImageView, val textView: TextView) :
                RecyclerView.ViewHolder(itemView) {
                init {
                    // The position is read at tap time so a recycled cell reports its current
                    // entry; NO_POSITION during pending layout changes is ignored.
                    itemView.setOnClickListener {
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClick(it, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * 一个分享入口
     *
     * @param platform 要交给的分享平台，为空表示由点击监听自行处理
     * @param type     入口类型，由调用方定义
     */
    class ShareItem(val drawable: Drawable, val text: String?, val platform: String?, val type: Int)

    /**
     * Returning true skips the system share step; with false the dialog is still dismissed after
     * that step.
     */
    interface OnItemClickListener {
        /**
         * 点击了一个分享入口，返回 true 表示已处理
         */
        fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int): Boolean
    }

    /**
     * -1 marks the entry added by setShareInfo; a caller-made ShareItem with type -1 is treated
     * the same way in onItemClick.
     */
    companion object {
        /** 系统分享入口的类型 */
        private const val TYPE_SYSTEM = -1
    }
}
