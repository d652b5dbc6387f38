/*
 * Lists praise records page by page and opens the related dynamic's detail screen when a row is
 * tapped. initData requests one page through GetPraiseApi. On success it passes the nested list to
 * setListData, and on failure it passes the error message to onLoadFailed.
 */
package com.telvoro.app.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.http.api.GetPraiseApi
import com.telvoro.app.http.api.GetPraiseApi.PraiseDataBean
import com.telvoro.app.oldui.home.dynamic.DynamicDetailActivity
import com.telvoro.app.ui.adapter.GetPraiseAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.model.HttpListData
import unnamed.HttpCallback2
import unnamed.Http
import unnamed.StringDecoder

class GetPraiseActivity : AppListActivity<GetPraiseAdapter, PraiseDataBean>() {
    override fun init() {
        setTitle(StringDecoder.decode("", ""))
    }

    override fun initData() {
        Http.with(this)
            .api(GetPraiseApi(getPage(), getPageSize()))
            .request(object : HttpCallback2<HttpListData<PraiseDataBean>>(this) {
                override fun onFail(throwable: Throwable?) {
                    // The base failure handling runs first, then the list is told the load failed
                    // with the throwable's message, which may be null.
                    super.onFail(throwable)
                    onLoadFailed(throwable?.message)
                }

                override fun onSucceed(data: HttpListData<PraiseDataBean>) {
                    // data.data may be null, and then setListData receives null.
                    setListData(data.data?.list)
                }
            })
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        DynamicDetailActivity.start(getActivity(), getAdapter()?.getItem(position)?.square_dynamic_id)
    }

    override fun createAdapter(): AppAdapter<PraiseDataBean> {
        return GetPraiseAdapter(getActivity())
    }
}
