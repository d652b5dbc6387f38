/*
 * Fetches the tags RecyclerView from a user-details holder on every call; a null lookup passes
 * through, and any other view type fails the cast.
 */
package com.telvoro.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R

class TagsRecyclerFinder(private val holder: HomeDataAdapter.UserDetailsHolder) : Function0<RecyclerView?> {
    override fun invoke(): RecyclerView? {
        return holder.findViewById(R.id.tags) as RecyclerView?
    }
}
