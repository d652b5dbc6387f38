/*
 * Handles taps on a dynamic item's media banner. An image tap previews every item URL starting at
 * the tapped position, and any other media type opens the video player with that item's video URL.
 */
package com.telvoro.app.ui.adapter

import android.widget.ImageView
import com.youth.banner.listener.OnBannerListener
import com.telvoro.app.ui.activity.VideoPlayActivity
import com.telvoro.view.MessagePicturesLayout
import unnamed.ImagePreviewHelper

class MediaBannerListener(private val items: List<MessagePicturesLayout.MediaItem>, private val holder: HomeDataAdapter.UserDynamicHolder, private val adapter: HomeDataAdapter) : OnBannerListener<MessagePicturesLayout.MediaItem> {

    override fun OnBannerClick(data: MessagePicturesLayout.MediaItem, position: Int) {
        if (data.type == MessagePicturesLayout.MediaItem.MediaType2.IMAGE) {
            val urls = ArrayList<String>()
            // URLs keep the order of items, so the tapped position points at the matching entry.
            for (item in items) {
                val url: String = item.url
                urls.add(url)
            }
            val views = ArrayList<ImageView>()
            // Adds one view per item, each being the pager view tagged with the tapped position;
            // either !! throws if the banner or that view is absent.
            for (item in items) {
                views.add(holder.getBanner()!!.viewPager2.findViewWithTag<ImageView>(position)!!)
            }
            ImagePreviewHelper.showInImageViews(adapter.context, urls, position, views)
        } else {
            VideoPlayActivity.startActivity(adapter.context, data.videoUrl)
        }
    }
}
