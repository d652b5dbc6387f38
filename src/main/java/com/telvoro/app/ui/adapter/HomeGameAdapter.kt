/*
 * Shows game list items as a name plus one image, and a constructor flag picks which of two image
 * URL fields is used. The view holder reads the adapter's item at each bound position and fills
 * the binding's name text and image. The adapter registers itself as its own item click listener
 * at construction, so clicks come back to onItemClick with the clicked position.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.databinding.GameFriendItemGameBinding
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.driftBottle.http.model.GameListItem
import unnamed.ImageLoader
import unnamed.StringDecoder

class HomeGameAdapter : AppAdapter<GameListItem>, BaseAdapter.OnItemClickListener {

    /**
     * Fixed at construction and defaulting to true; true binds images_url, false binds
     * play_images_url.
     */
    val isUseImagesUrl: Boolean

    constructor(context: Context, isUseImagesUrl: Boolean = true) : super(context) {
        this.isUseImagesUrl = isUseImagesUrl
        setOnItemClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // Inflated without a parent, so the root element's XML layout params are not applied at
        // inflation time.
        return ItemViewHolder(GameFriendItemGameBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val data = getItem(position)
        // Only items whose type is null or not 1 go on to the mg_id checks.
        if (data.type == null || data.type != 1) {
            val mgId = data.mg_id
            if (mgId != StringDecoder.decode("", "")) {
                // Both checks lead to no action
                if (mgId == StringDecoder.decode("", "")) {
                }
            }
        }
    }

    inner class ItemViewHolder : AppViewHolder {
        val binding: GameFriendItemGameBinding

        constructor(binding: GameFriendItemGameBinding) : super(binding.root) {
            this.binding = binding
        }

        override fun onBind(position: Int) {
            val data = getItem(position)
            binding.tvName.setText(data.name)
            if (isUseImagesUrl) {
                ImageLoader.load(binding.ivImage, data.images_url)
            } else {
                ImageLoader.load(binding.ivImage, data.play_images_url)
            }
        }
    }
}
