/*
 * Provides single-column pick dialogs that show a list of items of any type and report the chosen
 * index and item to a SelectListener. Each builder owns a PickerAdapter, which draws items through
 * an optional Formatter2 or through their toString, and highlights one selected index. Builder
 * picks an item when a row is tapped. SignDialogBuilder and WheelDialogBuilder use a five-row
 * PickerLayoutManager wheel whose snap callback keeps the adapter highlight in step, and they read
 * the wheel's current position on confirm. Callers set data, formatter and listener through
 * chained setters; PickerItem holds text, a code and a tag, and its toString yields its text.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.manager.PickerLayoutManager
import unnamed.StringDecoder

/**
 *    @desc   : 单列选择
 */
class SinglePickersDialog {

    /**
     * 单列选择
     */
    class Builder<T>(context: Context) : BaseDialog.Builder<Builder<T>>(context), BaseAdapter.OnItemClickListener {

        /**
         * Views are looked up lazily, so the first access in init happens after setContentView has
         * inflated the layout; an eager lookup would run before that and find nothing.
         */
        private val titleView: TextView? by lazy { findViewById(R.id.title) }
        /**
         * In this builder the confirm view only closes the dialog and never calls selectListener.
         */
        private val confirmView: TextView? by lazy { findViewById(R.id.cancle) }
        private val recyclerView: RecyclerView? by lazy { findViewById(R.id.mRecyclerView) }
        private val adapter: PickerAdapter<T>
        private var selectListener: SelectListener<T>? = null

        /**
         * Order matters: the layout is set first, then the adapter is created and given this
         * builder as click listener before being attached, so a tap on any row reaches
         * onItemClick.
         */
        init {
            setContentView(R.layout.popup_sigle_pickers)
            adapter = PickerAdapter(context)
            adapter.setOnItemClickListener(this)
            recyclerView?.adapter = adapter

            confirmView?.setOnClickListener {
                onConfirmClick(this)
            }
        }

        private fun onConfirmClick(builder: Builder<*>) {
            builder.dismiss()
        }

        /**
         * Appends one more item to the adapter's current data rather than marking a selection; for
         * example, after setItems("a", "b"), selectItem("c") gives three rows.
         */
        fun selectItem(pick: T): Builder<T> {
            adapter.addItem(pick)
            return this
        }

        fun setConfirmText(text: CharSequence?): Builder<T> {
            confirmView?.text = text
            return this
        }

        fun setData(data: List<T>): Builder<T> {
            adapter.setData(data)
            return this
        }

        /**
         * Copies the varargs into a new ArrayList and hands it to setData, so setItems() with no
         * arguments shows an empty list.
         */
        fun setItems(vararg data: T): Builder<T> {
            val list = java.util.ArrayList<T>()
            for (item in data) {
                list.add(item)
            }
            setData(list)
            return this
        }

        fun setOnSelectListener(listener: SelectListener<T>?): Builder<T> {
            selectListener = listener
            return this
        }

        fun setFormatter(formatter: Formatter2<T>?): Builder<T> {
            adapter.setFormatter(formatter)
            return this
        }

        /**
         * 设置标题
         */
        fun setTitle(text: CharSequence?): Builder<T> {
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the title
            // entirely instead of leaving a blank line.
            if (TextUtils.isEmpty(text)) {
                titleView?.visibility = View.GONE
            } else {
                titleView?.visibility = View.VISIBLE
                titleView?.text = text
            }
            return this
        }

        /**
         * A tap both picks and closes: the listener first gets the tapped index and its item, then
         * the dialog is dismissed.
         */
        override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
            selectListener?.onSelected(position, adapter.getItem(position))
            dismiss()
        }

    }


    /**
     * 选项选择器的 item
     */
    class PickerAdapter<T>(context: Context) : AppAdapter<T>(context) {
        // 格式化器
        private var formatter: Formatter2<T>? = null

        // 选中的索引
        private var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        fun setFormatter(formatter: Formatter2<T>?) {
            this.formatter = formatter
        }

        /**
         * Stores the highlighted index and redraws every row, so the previously highlighted row
         * goes back to the normal colour; the starting value -1 highlights nothing.
         */
        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }


        inner class ViewHolder : AppViewHolder(R.layout.picker_item) {
            private val nameView: TextView? by lazy { findViewById(R.id.tv_picker_name) }

            /**
             * Row text comes from the formatter when one is set, otherwise from the item's
             * toString; with no formatter, a PickerItem row shows its text.
             */
            override fun onBind(position: Int) {
                if (formatter != null) {
                    nameView?.text = formatter?.format(position, getItem(position))
                } else {
                    nameView?.text = getItem(position).toString()
                }
                // Only the row whose index equals selectedPosition gets the accent colour; every
                // other row is reset explicitly, because recycled holders keep the colour they
                // last had.
                if (selectedPosition == position) {
                    nameView?.setTextColor(getColor(R.color.common_accent_color))
                } else {
                    nameView?.setTextColor(getColor(R.color.black85))
                }
            }

        }
    }

    /**
     * A wheel picker with five visible rows; the choice is made with the confirm button, not by
     * tapping a row.
     */
    class SignDialogBuilder<T>(context: Context) : BaseDialog.Builder<SignDialogBuilder<T>>(context) {
        private val titleView: TextView? by lazy { findViewById(R.id.tv_ui_title) }
        private val confirmView: TextView? by lazy { findViewById(R.id.tv_ui_confirm) }
        private val recyclerView: RecyclerView? by lazy { findViewById(R.id.rv_date) }
        private val adapter: PickerAdapter<T>
        private val layoutManager: PickerLayoutManager
        private var selectListener: SelectListener<T>? = null

        init {
            setContentView(R.layout.popup_sign_pickers)

            adapter = PickerAdapter(context)
            // The snap callback keeps the highlight on the row the wheel settles on; when it stops
            // at index 4, row 4 turns to the accent colour.
            layoutManager = PickerLayoutManager.Builder(context)
                .setVisibleCount(5)
                .setListener(object : PickerLayoutManager.OnSnapListener {
                    override fun onSnapPositionChanged(view: RecyclerView, position: Int) {
                        adapter.setSelectedPosition(position)
                    }
                })
                .build()
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter

            // Routes clicks on the confirm view to this builder's onClick.
            setOnClickListener(R.id.tv_ui_confirm)
        }

        /**
         * Delegates with position 0, so the first item starts out highlighted and in view.
         */
        fun setData(data: List<T>): SignDialogBuilder<T> {
            setData(data, 0)
            return this
        }

        /**
         * Scrolls to and highlights the same index so that the wheel and the highlight agree
         * before the user moves the wheel; for example, position 3 of ten items shows item 3 in
         * the accent colour. The index is not checked against the list size.
         */
        fun setData(data: List<T>, position: Int): SignDialogBuilder<T> {
            adapter.setData(data)
            recyclerView?.scrollToPosition(position)
            adapter.setSelectedPosition(position)
            return this
        }

        fun setOnSelectListener(listener: SelectListener<T>?): SignDialogBuilder<T> {
            selectListener = listener
            return this
        }

        fun setFormatter(formatter: Formatter2<T>?): SignDialogBuilder<T> {
            adapter.setFormatter(formatter)
            return this
        }

        /**
         * 设置标题
         */
        fun setTitle(text: CharSequence?): SignDialogBuilder<T> {
            // Unlike Builder.setTitle, a null or empty text leaves the title visible and simply
            // blank.
            titleView?.text = text
            return this
        }

        /**
         * Dismisses first, then reads the index from the layout manager rather than from the
         * adapter's highlight, so the reported item is whatever the wheel currently holds.
         */
        override fun onClick(view: View) {
            if (view.id == R.id.tv_ui_confirm) {
                dismiss()
                val position = layoutManager.currentPosition
                selectListener?.onSelected(position, adapter.getItem(position))
            }
        }

    }

    /**
     * The same wheel as SignDialogBuilder, but hosted in CommonDialog's base builder with its own
     * content layout and a cancel action.
     */
    class WheelDialogBuilder<T>(context: Context) : CommonDialog.BaseDialogBuilder<WheelDialogBuilder<T>>(context) {
        private val recyclerView: RecyclerView? by lazy { findViewById(R.id.rv_date) }
        private val adapter: PickerAdapter<T>
        private val layoutManager: PickerLayoutManager
        private var selectListener: SelectListener<T>? = null


        init {
            setContentLayout(R.layout.single_wheel_dialog)
            setTitle(StringDecoder.decode("", ""))
            adapter = PickerAdapter(context)
            layoutManager = PickerLayoutManager.Builder(context)
                .setVisibleCount(5)
                .setListener(object : PickerLayoutManager.OnSnapListener {
                    override fun onSnapPositionChanged(view: RecyclerView, position: Int) {
                        adapter.setSelectedPosition(position)
                    }
                })
                .build()
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
        }

        fun setData(data: List<T>): WheelDialogBuilder<T> {
            setData(data, 0)
            return this
        }

        fun setData(data: List<T>, position: Int): WheelDialogBuilder<T> {
            adapter.setData(data)
            recyclerView?.scrollToPosition(position)
            adapter.setSelectedPosition(position)
            return this
        }

        fun setOnSelectListener(listener: SelectListener<T>?): WheelDialogBuilder<T> {
            selectListener = listener
            return this
        }

        fun setFormatter(formatter: Formatter2<T>?): WheelDialogBuilder<T> {
            adapter.setFormatter(formatter)
            return this
        }

        /**
         * Confirm closes the dialog and then reports the wheel's current index and item; cancel
         * only closes it, so the listener is not called; any other view id is ignored.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    dismissAfterClick()
                    val position = layoutManager.currentPosition
                    selectListener?.onSelected(position, adapter.getItem(position))
                }
                R.id.tv_ui_cancel -> {
                    dismissAfterClick()
                }
            }
        }
    }

    /**
     * Being a fun interface, it can be passed as a lambda, such as setOnSelectListener { pos, item
     * -> }.
     */
    fun interface SelectListener<T> {
        /**
         * 下拉选择项回调
         *
         * @param position  下拉选择的索引
         * @param item      下拉选择的 item
         */
        fun onSelected(position: Int, item: T)
    }

    /**
     * A plain interface rather than a fun interface, so callers implement it with an object
     * expression.
     */
    interface Formatter2<T> {
        /**
         * 下拉选择格式化回调
         *
         * @param position  下拉选择的索引
         * @param item      下拉选择的 item
         * @return          自定义显示文本
         */
        fun format(position: Int, item: T): CharSequence
    }

    // 数据选择器中的 item 的类型
    class PickerItem {
        /**
         * The shorter constructors leave tag as null and code as 0.
         */
        private var tag: String? = null
        private var text: CharSequence
        private var code = 0

        constructor(text: CharSequence) {
            this.text = text
        }

        constructor(text: CharSequence, code: Int) {
            this.text = text
            this.code = code
        }

        constructor(text: CharSequence, code: Int, tag: String?) {
            this.text = text
            this.code = code
            this.tag = tag
        }

        fun setCode(code: Int) {
            this.code = code
        }

        fun setTag(tag: String?) {
            this.tag = tag
        }

        fun getTag(): String? {
            return tag
        }

        fun setText(text: CharSequence) {
            this.text = text
        }

        fun getText(): CharSequence {
            return text
        }

        fun getCode(): Int {
            return code
        }

        /**
         * Sets the tag on this same instance and returns it, which allows chained construction
         * such as PickerItem("A", 1).withTag("x").
         */
        fun withTag(tag: String?): PickerItem {
            this.tag = tag
            return this
        }

        /**
         * Returning the text lets PickerAdapter display a PickerItem without any formatter.
         */
        override fun toString(): String {
            return text.toString()
        }
    }

}
