/*
 * Shows a bottom dialog for picking a group type from a picker that shows one item at a time. The
 * price label follows whichever item the picker snaps to. The commit button dismisses the dialog
 * and passes the item at the picker's current position to the registered listener. Price updates
 * and the commit lookup both index into the adapter's data, so setGroupList must supply items
 * before the user interacts.
 */
package com.telvoro.app.oldui.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupTypeBean
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.manager.PickerLayoutManager
import unnamed.AppSettings
import unnamed.StringDecoder

/**
 * 社团升级 Dialog
 */
class GroupUpgradeDialog {

    /**
     * Receives the group type that was selected when the commit button was pressed.
     */
    interface OnSelectListener {
        fun onSelect(groupType: GroupTypeBean)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * These views are looked up lazily from the content view set in init, so they resolve only
         * after setContentView has run.
         */
        private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recyclerView) }
        private val priceView: TextView? by lazy { findViewById(R.id.tv_price) }
        private val remarkView: TextView? by lazy { findViewById(R.id.tv_remark) }

        private val adapter: ItemAdapter
        private val layoutManager: PickerLayoutManager

        private var listener: OnSelectListener? = null

        init {
            setContentView(R.layout.group_upgrade_dialog)
            setAnimStyle(AppSettings.getDialogAnimStyle())
            setGravity(Gravity.BOTTOM)

            adapter = ItemAdapter(context)
            // Shows a single visible item, so the snapped position is the current choice that
            // onClick reads back through currentPosition.
            layoutManager = PickerLayoutManager.Builder(context)
                .setVisibleCount(1)
                .setListener(object : PickerLayoutManager.OnSnapListener {
                    @SuppressLint("")
                    override fun onSnapPositionChanged(recyclerView: RecyclerView, position: Int) {
                        // Rebuilds the price text from the item at the snapped position, placed
                        // between two decoded fragments.
                        priceView?.text =
                            StringDecoder.decode("", "") + adapter.data[position].price + StringDecoder.decode("", "")
                    }
                })
                .build()
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter

            setOnClickListener(R.id.btn_commit)
        }

        @SuppressLint("")
        fun setGroupList(list: List<GroupTypeBean>): Builder {
            adapter.setData(list)
            // Shows the first item's price before any snap happens; an empty list makes list[0]
            // throw.
            priceView?.let {
                it.text =
                    StringDecoder.decode("", "") + (list[0].price) + StringDecoder.decode("", "")
            }
            return this
        }

        fun setListener(listener: OnSelectListener): Builder {
            this.listener = listener
            return this
        }

        @SuppressLint("")
        fun setRemark(tip: String, remark: String): Builder {
            // The label is decoded text, then tip, more decoded text, then remark.
            remarkView?.let {
                it.text =
                    StringDecoder.decode("", "") + tip + StringDecoder.decode("", "") + remark + ""
            }
            return this
        }

        /**
         * The only view registered for clicks here is btn_commit. The dialog is dismissed before
         * the listener receives the item at the picker's current position.
         */
        override fun onClick(view: View) {
            super.onClick(view)
            dismiss()
            listener?.let { it.onSelect(adapter.data[layoutManager.currentPosition]) }
        }
    }

    class ItemAdapter(context: Context) : AppAdapter<GroupTypeBean>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.group_upgrade_item) {
            private val pickerNameView: TextView? by lazy { findViewById(R.id.tv_picker_name) }

            override fun onBind(position: Int) {
                // Each picker row shows the type's people value as text.
                pickerNameView?.text = getItem(position).people.toString()
            }
        }
    }
}
