/*
 * Shows gift records on two pager pages with a matching pair of tab layouts, plus sent and
 * received totals. initView builds pages for GiftRecordFragment types 0 and 1 and selects the
 * first tab. initData fetches the totals once through GiftSumLogApi. Tab clicks set both the
 * selected tab and the pager page.
 */
package com.telvoro.gift.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.gift.R
import com.telvoro.gift.http.GiftRecordBean
import com.telvoro.gift.http.GiftSumLogApi
import com.telvoro.gift.ui.fragment.GiftRecordFragment

import unnamed.Http
import unnamed.HttpCallback2

class GiftRecordActivity : AppActivity() {

    private val viewPager: ViewPager? by lazy { findViewById<ViewPager>(R.id.viewPager) }
    private val tvSendNum: TextView?by lazy { findViewById<TextView>(R.id.tv_send_num) }
    private val layoutTab2: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.ll_tab2) }
    private val tvGetNum: TextView?  by lazy { findViewById<TextView>(R.id.tv_get_num) }
    private val layoutTab1: LinearLayout?  by lazy { findViewById<LinearLayout>(R.id.ll_tab1) }

    override fun getLayoutId(): Int =R.layout.gift_record_activity

    override fun initView() {
        val adapter = FragmentPagerAdapter<GiftRecordFragment>(getActivity())
        // The order of adding fixes page positions: type 0 is page 0 and type 1 is page 1, as
        // onValidClick expects.
        with(GiftRecordFragment.newInstance(0)){adapter.addFragment(this)}
        with(GiftRecordFragment.newInstance(1)){adapter.addFragment(this)}
        viewPager?.adapter=adapter
        // Both ids are handled in onValidClick below.
        setOnClickListener(R.id.ll_tab2,R.id.ll_tab1)
        // Matches the pager's default first page.
        layoutTab1?.isSelected = true
        layoutTab2?.isSelected = false
    }

    override fun initData() {
        Http.get(this).api(GiftSumLogApi()).request(object :HttpCallback2<HttpData<GiftRecordBean>>(this){
            override fun onSucceed(data: HttpData<GiftRecordBean>) {
                val tmpData = data.data
                // Missing data, or a null give or obtain field, shows 0.
                setSendNum(tmpData?.give?:0)
                setGetNum(tmpData?.obtain?:0)
            }
        })
    }

    fun setSendNum(num:Int){tvSendNum?.text="$num"}
    fun setGetNum(num:Int){tvGetNum?.text="$num"}

    override fun onValidClick(view: View) {
        // Each branch leaves exactly one tab selected, and its page index matches that tab. Other
        // view ids are ignored.
        when(view.id){
            R.id.ll_tab1->{
                layoutTab1?.isSelected = true
                layoutTab2?.isSelected = false
                viewPager?.currentItem = 0
            }
            R.id.ll_tab2->{
                layoutTab1?.isSelected = false
                layoutTab2?.isSelected = true
                viewPager?.currentItem = 1
            }
        }
    }
}
