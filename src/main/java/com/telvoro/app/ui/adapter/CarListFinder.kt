/*
 * Fetches the car holder's recyclerView list on every call; a null lookup passes through, and any
 * other view type fails the cast.
 */
package com.telvoro.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R

class CarListFinder(private val holder: HomeDataAdapter.UserCarHolder) : Function0<RecyclerView?> {
    override fun invoke(): RecyclerView? {
        return holder.findViewById(R.id.recyclerView) as RecyclerView?
    }
}
