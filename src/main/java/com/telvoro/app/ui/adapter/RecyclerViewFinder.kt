/*
 * Fetches the recyclerView list from an image holder on every call; a null lookup passes through,
 * and any other view type fails the cast.
 */
package com.telvoro.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R

class RecyclerViewFinder(private val holder: HomeDataAdapter.HomeImageHolder) : Function0<RecyclerView?> {
    override fun invoke(): RecyclerView? {
        return holder.findViewById(R.id.recyclerView) as RecyclerView?
    }
}
