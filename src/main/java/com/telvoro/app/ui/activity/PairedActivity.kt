/*
 * Shows the paired members as a paged two-column grid, and tapping a card opens that member's
 * friend profile. Paging, loading and list state come from AppListActivity, and initData loads one
 * page through LoveApi.
 */
package com.telvoro.app.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.http.api.LoveApi
import com.telvoro.app.http.model.PatredBean
import com.telvoro.app.ui.adapter.PairedAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.widget.GridItemDecoration
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ResponseCallback
import unnamed.StringDecoder

class PairedActivity : AppListActivity<PairedAdapter, PatredBean>() {
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        ChatHelper.openFriendInfo(
            getActivity(),
            getAdapter()?.getItem(position)?.like_member?.id
        )
    }

    override fun init() {
        setTitle(StringDecoder.decode("", ""))
        // Horizontal padding of dp_14 on each side, plus GridItemDecoration spacing of dp_12
        // across 2 columns, lays out the grid cards.
        getRecyclerView()?.setPadding(
            getResources().getDimension(R.dimen.dp_14)
                .toInt(), 0, getResources().getDimension(R.dimen.dp_14).toInt(), 0
        )
        getRecyclerView()?.setLayoutManager(GridLayoutManager(getActivity(), 2))
        getRecyclerView()?.addItemDecoration(
            GridItemDecoration(
                2,
                getResources().getDimension(R.dimen.dp_12).toInt()
            )
        )
    }

    override fun createAdapter(): AppAdapter<PatredBean> {
        return PairedAdapter(getActivity())
    }

    override fun initData() {
        // A success ends the loading state before the page is handed to setListData, and a failure
        // passes the error message to onLoadFailed.
        LoveApi.paired(getActivity(), getPage(), getPageSize(),
            object : ResponseCallback<List<PatredBean>>() {
                override fun onSuccess(listBaseResponseBean: List<PatredBean>?) {
                    showComplete()
                    setListData(listBaseResponseBean)
                }

                override fun onError(e: ApiException3?) {
                    onLoadFailed(e?.message)
                }
            }
        )
    }
}
