/*
 * A bottom-anchored dialog lets the user pick one group type from a three-column grid and passes
 * that choice to a commit listener. Builder inflates the layout, attaches an ItemAdapter to the
 * grid and loads the types from GroupDataManager while it is being constructed, preselecting the
 * last type. Tapping a cell moves the adapter's single selected index and redraws every cell. The
 * commit button dismisses the dialog and then hands the selected item and the dialog to the
 * listener.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupTypeBean
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import unnamed.AppSettings
import unnamed.DialogTextSetter
import unnamed.GroupDataManager
import unnamed.StringDecoder

class GroupCreateDialog {

    interface OnCommitListener {

        /**
         * option comes from adapter?.getSelectedItem(), so it is null only when the builder holds
         * no adapter.
         */
        fun onCommit(option: GroupTypeBean?, dialog: BaseDialog?)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), DialogTextSetter {

        private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
        private val commitButton by lazy { findViewById<Button>(R.id.btn_commit) }
        private val recyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }

        /**
         * Built in init and kept for the builder's lifetime; item clicks and setGroupTypes both
         * move its selection.
         */
        private var adapter : ItemAdapter? = null

        private var commitListener: OnCommitListener? = null

        init {
            setContentView(R.layout.group_create_dialog)
            setGravity(Gravity.BOTTOM)
            setAnimStyle(AppSettings.getDialogAnimStyle())
            // Clicks on both views are routed to onClick below.
            setOnClickListener(R.id.iv_close, R.id.btn_commit)
            recyclerView?.layoutManager = GridLayoutManager(context, 3)
            adapter = ItemAdapter(context)
            adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    adapter?.updateSelection(position)
                }
            })
            recyclerView?.adapter = adapter
            // Runs after the adapter is attached so the loaded types appear at once; a null or
            // empty list leaves the adapter without data.
            setGroupTypes(GroupDataManager.getInstance().getGroupTypes())
        }

        fun setTitle(title: String?): Builder {
            titleView?.text = title
            return this
        }

        /**
         * Data is replaced only when the list is non-empty, so an empty or null list keeps any
         * earlier types and selection. Example: three types are loaded and index 2 is selected.
         */
        fun setGroupTypes(options: List<GroupTypeBean>?): Builder {
            val count = options?.size ?: 0
            if (count > 0) {
                // 默认选中最后一项
                adapter?.data = options
                adapter?.updateSelection(options?.size!! - 1)
            }
            return this
        }

        fun setOnCommitListener(listener: OnCommitListener?): Builder {
            commitListener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btn_commit -> {
                    // The dialog is dismissed before the listener runs, so the listener receives a
                    // dialog that is already closing.
                    dismiss()
                    commitListener?.onCommit(adapter?.getSelectedItem(), getDialog())
                }
                R.id.iv_close -> {
                    dismiss()
                }
            }
        }
    }

    class ItemAdapter(context: Context) : AppAdapter<GroupTypeBean>(context) {

        /**
         * Starts at 0 and changes only through setGroupTypes, item clicks or setSelectedPosition.
         */
        private var selectedPosition = 0

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        fun getSelectedItem(): GroupTypeBean {
            return getItem(selectedPosition)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        fun updateSelection(position: Int) {
            // notifyDataSetChanged rebinds every cell, so the old cell loses its highlight and the
            // new one gains it.
            selectedPosition = position
            notifyDataSetChanged()
        }

        inner class ViewHolder : AppViewHolder(R.layout.group_create_dialog_item) {

            private val contentLayout by lazy { findViewById<ShapeLinearLayout>(R.id.rl_content) }
            private val priceView by lazy { findViewById<TextView>(R.id.tv_price) }
            private val subPriceView by lazy { findViewById<TextView>(R.id.tv_sub_price) }
            private val msgView by lazy { findViewById<TextView>(R.id.tv_msg) }

            override fun onBind(position: Int) {
                val data = getItem(position)
                // Each cell is compared with the one stored index, so at most one cell shows as
                // selected.
                val isSelected = getSelectedPosition() == position
                itemView.isSelected = isSelected
                // This view shows the people count; the price goes into msgView, placed between
                // two decoded strings.
                priceView?.text = data.getPeople().toString()
                msgView?.text = StringDecoder.decode("", "") + data.getPrice() + StringDecoder.decode("", "")

                val backColor = if (isSelected) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                // The border is rebuilt on every bind with a 2dp stroke in the color for the
                // current state, so a recycled cell never keeps the border from its previous
                // position.
                contentLayout?.shapeDrawableBuilder
                        ?.setStrokeColor(Color.parseColor(backColor))
                        ?.setStrokeWidth(resources.getDimension(R.dimen.dp_2).toInt())
                        ?.intoBackground()
            }
        }
    }
}
