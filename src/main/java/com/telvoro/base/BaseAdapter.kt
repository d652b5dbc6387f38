/*
 * Adapter base whose holders wire clicks for the whole row and for child views by id, then turn
 * each click into a position and hand it to the matching listener. Child listeners live in one
 * SparseArray keyed by view id; the several setter shapes all wrap into OnChildClickListener and
 * share that map. The position is the holder's layout position shifted by positionOffset, which
 * binding keeps up to date, and it is passed along with the RecyclerView while attached.
 */
package com.telvoro.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter with item and child click listeners
 */
abstract class BaseAdapter<VH : BaseAdapter<VH>.ViewHolder>(val context: Context) : RecyclerView.Adapter<VH>() {

    private var recyclerView: RecyclerView? = null
    private var itemClickListener: OnItemClickListener? = null
    private val childClickListeners: SparseArray<OnChildClickListener> = SparseArray()

    /** Item position minus the holder's position in the RecyclerView: not 0 when header views come first. */
    private var positionOffset = 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Skipped while the holder has no adapter position yet. For example, behind a two-row
        // header adapter, bind position 0 with absolute position 2 gives an offset of -2; the
        // single field is shared by all holders and set by the latest bind.
        if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            positionOffset = position - holder.absoluteAdapterPosition
        }
        holder.onBind(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun getRecyclerView(): RecyclerView? = recyclerView

    fun getString(@StringRes id: Int): String = context.getString(id)

    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnChildClickListener(@IdRes id: Int, listener: OnChildClickListener?) {
        // Passing null keeps the id in the map with no listener, so the view is still wired but
        // its click does nothing; a later call for the same id replaces the earlier one.
        childClickListeners.put(id, listener)
    }

    fun setOnItemChildClickListener(@IdRes id: Int, listener: OnItemChildClickListener?) {
        setOnChildClickListener(id, listener?.let { OnChildClickListener { rv, view, position -> it.onItemChildClick(rv, view, position) } })
    }

    fun setOnItemChildClickListener(@IdRes id: Int, listener: ItemClickListener?) {
        setOnChildClickListener(id, listener?.let { OnChildClickListener { rv, view, position -> it.onItemClick(rv, view, position) } })
    }

    fun setChildClickListener(@IdRes id: Int, listener: ChildClickListener?) {
        setOnChildClickListener(id, listener?.let { OnChildClickListener { rv, view, position -> it.onChildClick(rv, view, position) } })
    }

    fun addOnItemChildClick(@IdRes id: Int, listener: OnItemChildClickListener?) {
        setOnItemChildClickListener(id, listener)
    }

    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            // Only ids registered before the holder is built get wired, so child listeners must be
            // set before holders are created.
            for (i in 0 until childClickListeners.size()) {
                findViewById<View>(childClickListeners.keyAt(i))?.setOnClickListener(this)
            }
        }

        abstract fun onBind(position: Int)

        fun getItemView(): View = itemView

        fun getViewHolderPosition(): Int = layoutPosition + positionOffset

        @Suppress("UNCHECKED_CAST")
        fun <V : View?> findViewById(@IdRes id: Int): V? = itemView.findViewById<View>(id) as V?

        override fun onClick(view: View) {
            val position = getViewHolderPosition()
            // Drops clicks whose shifted position falls outside the items, such as a holder with
            // no layout position (-1) while the offset is 0.
            if (position < 0 || position >= itemCount) {
                return
            }
            if (view === itemView) {
                itemClickListener?.onItemClick(recyclerView, view, position)
                return
            }
            // Any other view is looked up by its id, so two children that share an id reach the
            // same listener.
            childClickListeners.get(view.id)?.onChildClick(recyclerView, view, position)
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }

    fun interface OnChildClickListener {
        fun onChildClick(recyclerView: RecyclerView?, childView: View?, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(recyclerView: RecyclerView?, childView: View?, position: Int)
    }

    fun interface ChildClickListener {
        fun onChildClick(recyclerView: RecyclerView?, childView: View?, position: Int)
    }

    fun interface ItemClickListener {
        fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }
}
