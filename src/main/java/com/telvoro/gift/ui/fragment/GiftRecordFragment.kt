/*
 * Shows a paged list of gift records for an integer type that comes from the fragment arguments.
 * The base list fragment runs the steps: loadArguments reads the type, createAdapter builds the
 * row adapter, and initData requests the current page and passes the rows to setListData.
 */
package com.telvoro.gift.ui.fragment

import android.os.Bundle
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.http.model.HttpData
import com.telvoro.gift.http.GiftLogApi
import com.telvoro.gift.http.GiftRecordBean
import com.telvoro.gift.ui.apapter.GiftRecordAdapter
import unnamed.HttpCallback2
import unnamed.StringDecoder
import unnamed.Http

/**
 *  desc   : 礼物记录
 */
class GiftRecordFragment : AppListFragment<GiftRecordAdapter, GiftRecordBean>() {
    companion object{
        @JvmField
        val typeArgKey = StringDecoder.decode("", "")
        /**
         * Puts the type into a new arguments bundle under a key from StringDecoder, so the
         * fragment carries it as arguments instead of a constructor value.
         */
        fun newInstance(type: Int): GiftRecordFragment {
            val fragment = GiftRecordFragment()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("", ""), type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 1 until loadArguments runs, and is also the fallback when the argument is missing.
     */
    var type: Int = 1

    override fun loadArguments() {
        type = getInt(typeArgKey, 1)
    }

    override fun createAdapter(): AppAdapter<GiftRecordBean> {
        return GiftRecordAdapter(getAttachActivity()!!, getInt(typeArgKey))
    }

    /**
     * The type is sent as a string through setIs, and the page and size come from the base
     * fragment; only the success path is handled here.
     */
    override fun initData() {
        Http.get(this).api(
            GiftLogApi(getPage(), getPageSize()).setIs(type.toString())).request(
            object : HttpCallback2<HttpData<List<GiftRecordBean>>>(this) {
                override fun onSucceed(data: HttpData<List<GiftRecordBean>>) {
                    setListData(data.data)
                }
            }
        )
    }
}
