/*
 * Function object that returns the photo holder's R.id.recyclerView RecyclerView, typed nullable,
 * so it can serve as a lazy initializer.
 */
package com.telvoro.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R

class PhotoRecyclerViewFinder(private val holder: HomeDataAdapter.UserPhotoHolder) : () -> RecyclerView? {

    override fun invoke(): RecyclerView? {
        return holder.findViewById<RecyclerView>(R.id.recyclerView)
    }
}
