/*
 * Shows a bottom, full-width list dialog whose rows display the toString() text of arbitrary
 * items. setList copies the items into one list that MenuAdapter reads for binding and onItemClick
 * reads for lookup. A row tap or the cancel view dismisses the dialog before calling OnListener.
 * The listener is stored with an erased type argument, so whatever object sits at the tapped
 * position is passed as data.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvoro.base.BaseDialog
import com.telvoro.common.R

/**
 *    desc   : 菜单对话框：底部一列选项，每项显示其文本（toString）
 */
class MenuDialog {

    /**
     * The suppression covers the cast in setListener, which only changes the static type argument
     * and performs no check at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val titleView: TextView? by lazy { findViewById<TextView?>(R.id.tv_menu_title) }
        private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView?>(R.id.rv_menu_list) }
        private val cancelView: View? by lazy { findViewById<View?>(R.id.tv_menu_cancel) }

        /**
         * Shared by MenuAdapter and onItemClick; each setList call replaces its whole contents.
         */
        private val items: MutableList<Any?> = ArrayList()
        private val adapter = MenuAdapter()

        /** 事件监听 */
        private var listener: OnListener<Any?>? = null

        init {
            setContentView(R.layout.menu_dialog)
            setGravity(Gravity.BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
            // onViewClick tells this view apart by identity, comparing against the same lazily
            // found cancelView.
            setOnClickListener(cancelView)
        }

        fun setTitle(text: CharSequence?): Builder {
            titleView?.text = text
            // Both null and empty text hide the title row.
            titleView?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            return this
        }

        fun setList(vararg data: Any?): Builder {
            return setList(data.asList())
        }

        /**
         * A null list leaves the menu empty; notifyDataSetChanged rebinds every row because the
         * list was replaced wholesale.
         */
        fun setList(data: List<*>?): Builder {
            items.clear()
            data?.let { items.addAll(it) }
            adapter.notifyDataSetChanged()
            return this
        }

        fun <T> setListener(listener: OnListener<T>?): Builder {
            this.listener = listener as OnListener<Any?>?
            return this
        }

        override fun onViewClick(view: View) {
            if (view === cancelView) {
                dismiss()
                listener?.onCancel(getDialog())
            }
        }

        private fun onItemClick(position: Int) {
            dismiss()
            // dismiss() comes first, so the listener runs after the dialog was asked to close; a
            // null item reaches onSelected as null.
            listener?.onSelected(getDialog(), position, items[position])
        }

        private inner class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // 15 dp is converted to pixels by display density, e.g. 30 px at density 2.0.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics).toInt()
                val textView = TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    setPadding(padding, padding, padding, padding)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                return ViewHolder(textView)
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // A null item shows as empty text because toString() is skipped.
                holder.textView.text = items[position]?.toString()
            }

            override fun getItemCount(): Int = items.size

            inner class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
                init {
                    // The listener is set once per holder and reads bindingAdapterPosition at tap
                    // time, so a recycled holder reports its current row; NO_POSITION, returned
                    // while layout changes are pending, is ignored.
                    textView.setOnClickListener {
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClick(position)
                        }
                    }
                }
            }
        }
    }

    interface OnListener<T> {
        /**
         * 选择了第 position 项
         */
        fun onSelected(dialog: BaseDialog?, position: Int, data: T)

        /**
         * 点击了取消
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
