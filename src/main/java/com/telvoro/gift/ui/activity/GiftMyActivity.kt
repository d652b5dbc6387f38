/*
 * Shows the user's gifts in a four-column grid and, once they load, their total count in the
 * title. initData makes one GiftMyApi request. Its result goes to GiftLookup, then either to the
 * empty status or to the adapter along with a title update. A right title-bar click opens
 * GiftRecordActivity only when AppPermissions.isValidClick allows it.
 */
package com.telvoro.gift.ui.activity

import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.bar.TitleBar
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.widget.StatusLayout
import com.telvoro.gift.R
import com.telvoro.gift.http.GiftBean
import com.telvoro.gift.http.GiftMyApi
import com.telvoro.gift.ui.apapter.GiftMyAdapter

import unnamed.AppPermissions
import unnamed.GiftLookup
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.StatusAction
import unnamed.q73

class GiftMyActivity : AppActivity(), StatusAction {

    /**
     * Lazy lookups run on first access and cache their result, so nothing may touch them before
     * the layout is inflated, or null stays cached.
     */
    private val statusLayout: StatusLayout? by lazy { findViewById<StatusLayout>(R.id.hl_status_hint) }
    private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    private val adapter: GiftMyAdapter  by lazy { GiftMyAdapter(this) }

    override fun getLayoutId(): Int =R.layout.gift_my_activity

    override fun findStatusLayout(): StatusLayout? =statusLayout

    override fun initView() {
        recyclerView?.layoutManager=GridLayoutManager(getContext(),4)
        recyclerView?.adapter=adapter
    }

    override fun initData() {
        Http.get(this).api(GiftMyApi()).request(object :HttpCallback2<HttpData<List<GiftBean>>>(this){
            override fun onSucceed(data: HttpData<List<GiftBean>>) {
                val list = data.data
                // Called before the empty check, so it also receives null or empty lists.
                GiftLookup.remember(list)
                if (list==null||list.isEmpty()){
                    showEmpty()
                }else{
                    showComplete()
                    this@GiftMyActivity.adapter.setData(list)
                    // Sums num over every gift: nums of 3 and 5 give a count of 8. A total of 0
                    // leaves the title unchanged.
                    var count=0
                    for (it in list!!){
                        count+=it.num
                    }
                    if (count>0){
                        // smaller title text for large counts
                        if (count>9999)
                            // For example, a count of 10000 switches to the sp_13 dimension in
                            // pixels, while 9999 keeps the default size.
                            getTitleBar()?.setTitleSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.sp_13))
                        getTitleBar()?.setTitle("${q73.do__5("", "")}${count})")
                    }
                }
            }
        })
    }


    override fun onRightClick(titleBar: TitleBar?) {
        if(!AppPermissions.isValidClick()) return
        startActivity(GiftRecordActivity::class.java)
    }

}
