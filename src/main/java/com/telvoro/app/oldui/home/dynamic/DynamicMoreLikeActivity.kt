/*
 * Lists the members who liked one post, page by page, and opens a member's profile when a row is
 * tapped. The post id is read from the launch intent in init. It is then sent with each page
 * request, together with the page and page size.
 */
package com.telvoro.app.oldui.home.dynamic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.adapter.LikeViewAdapter
import com.telvoro.app.entity.home.DynamicLikeListBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class DynamicMoreLikeActivity : AppListActivity<LikeViewAdapter,
        DynamicLikeListBean.DynamicLikeBean>() {

    private var dynamicId: String? = null

    override fun createAdapter(): AppAdapter<DynamicLikeListBean.DynamicLikeBean> = LikeViewAdapter(this)

    override fun init() {
        setTitle(StringDecoder.decode("", ""))
        // getStringExtra returns null when the extra is absent, and that null is what initData
        // sends as the post id.
        dynamicId = getIntent().getStringExtra(StringDecoder.decode("", ""))
    }

    override fun initData() {
        addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), dynamicId)
            .param(StringDecoder.decode("", ""), "" + getPage())
            .param(StringDecoder.decode("", ""), "" + getPageSize()).execute(object : ResponseCallback<DynamicLikeListBean>() {
                override fun onSuccess(response: DynamicLikeListBean) {
                    setListData(response.list, StringDecoder.decode("", ""))
                }

                override fun onError(e: ApiException3) {
                    // On error the message only goes to onLoadFailed. No toast is shown, unlike on
                    // the message list screen.
                    onLoadFailed(e.message)
                }
            }))
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val item = getAdapter()?.getItem(position)
        // The tapped row's member_id is passed straight on, and a null item yields a null id.
        ChatHelper.openFriendInfoDirect(this, item?.member_id, StringDecoder.decode("", ""))
    }

}
