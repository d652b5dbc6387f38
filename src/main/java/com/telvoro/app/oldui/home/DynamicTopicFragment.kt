/*
 * Shows a horizontally scrolling list of topics for one topic id, which the fragment reads from
 * its arguments. initView sets the id, the adapter, item click handling and edge spacing. initData
 * then fetches the list over HTTP and hands it to the adapter, at most once every 20 seconds.
 * initView must run first: otherwise topicId is still the default, and a response reaching a null
 * adapter is dropped.
 */
package com.telvoro.app.oldui.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.adapter.TopicHotAdapter
import com.telvoro.app.databinding.DynamicTopicFragmentBinding
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.app.oldui.home.dynamic.TopicDetailActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppBindingFragment
import com.zhouyou.http.cache.model.CacheMode
import unnamed.AppPermissions
import unnamed.ApiException3
import unnamed.DateUtils2
import unnamed.HttpClient2
import unnamed.HttpRequest
import unnamed.ResponseCallback
import unnamed.StringDecoder

class DynamicTopicFragment : AppBindingFragment<AppActivity, DynamicTopicFragmentBinding>() {
    /**
     * Starts at 0, so the first initData call passes the throttle whenever the clock reads above
     * 20000.
     */
    private var lastLoadTime: Long = 0
    private var adapter: TopicHotAdapter? = null
    private var topicId = StringDecoder.decode("", "")

    companion object {
        fun newInstance(tag: String): DynamicTopicFragment {
            val args = Bundle()
            val fragment = DynamicTopicFragment()
            args.putString(StringDecoder.decode("", ""), tag)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Goes through the same throttle, so a refresh within 20 seconds of the last load does
     * nothing.
     */
    fun refresh() {
        initData()
    }

    override fun initData() {
        // Reload at most once every 20 seconds
        if (DateUtils2.currentMillis() - lastLoadTime > 20000) {
            // The time is stamped before the request, so a failed load also blocks the next one.
            // For example, a load at 100000 means a call at 120000 is skipped (exactly 20000 is
            // not greater) and a call at 120001 runs.
            lastLoadTime = DateUtils2.currentMillis()
            (HttpClient2.get(StringDecoder.decode("", "")).param(StringDecoder.decode("", ""), topicId)
                .path(StringDecoder.decode("", "") + topicId)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT) as HttpRequest)
                .execute(object : ResponseCallback<List<TopicBean>>() {
                    override fun onSuccess(data: List<TopicBean>) {
                        adapter?.setData(data)
                    }

                    // Errors are ignored, so the list keeps whatever data it last showed.
                    override fun onError(e: ApiException3) {
                    }
                })
        }
    }

    override fun initView() {
        // The non-null assertion throws if no value comes back for this key.
        topicId = getString(StringDecoder.decode("", ""))!!
        adapter = TopicHotAdapter(requireContext())
        adapter!!.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                if (!AppPermissions.isValidClick()) return
                val bean: TopicBean? = adapter?.getItem(position)
                val ivImage = itemView?.findViewById<ImageView>(R.id.iv_image)
                val tvTitle = itemView?.findViewById<TextView>(R.id.tv_name)
                // Both assertions throw if itemView is null or the item layout lacks iv_image or
                // tv_name.
                TopicDetailActivity.startActivity(getActivity(), bean, ivImage!!, tvTitle!!)
            }
        })
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // With 3 items, position 0 gets 15dp on the left and 0 on the right, position 1
                // gets 12dp left, and position 2 gets 12dp left and 15dp right. A single item
                // matches the first branch, so it gets no right inset.
                val position = parent.getChildLayoutPosition(view)
                if (position == 0) {
                    outRect.right = 0
                    outRect.left = resources.getDimension(R.dimen.dp_15).toInt()
                } else if (position == adapter!!.getCount() - 1) {
                    outRect.right = resources.getDimension(R.dimen.dp_15).toInt()
                    outRect.left = resources.getDimension(R.dimen.dp_12).toInt()
                } else {
                    outRect.right = 0
                    outRect.left = resources.getDimension(R.dimen.dp_12).toInt()
                }
            }
        })
    }

}
