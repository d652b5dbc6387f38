/*
 * Lists the user's own good numbers: init sets the title, and initData fetches NumberMyListApi
 * once and passes the response's list to the shared list screen. This screen registers no click
 * listeners, so its rows only display data.
 */
package com.telvoro.goodnum.ui.activity

import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.goodnum.http.GoodNumItem
import com.telvoro.goodnum.http.NumberMyListApi
import com.telvoro.goodnum.ui.apapter.GoodNumMyAdapter

import unnamed.Http
import unnamed.HttpCallback2
import unnamed.StringDecoder

class GoodNumMyActivity : AppListActivity<GoodNumMyAdapter, GoodNumItem>() {

    override fun init() {
        setTitle(StringDecoder.decode("", ""))

    }

    override fun initData() {
        Http.with(this).api(NumberMyListApi()).request(object : HttpCallback2<HttpData<GoodNumItem>>(this) {
            override fun onSucceed(result: HttpData<GoodNumItem>) {
                // A null data or list is passed on unchanged, and setListData decides what to
                // show.
                setListData(result.data?.list, StringDecoder.decode("", ""))
            }
        })
    }

    override fun createAdapter(): AppAdapter<GoodNumItem> {
        return GoodNumMyAdapter(this)
    }

}
