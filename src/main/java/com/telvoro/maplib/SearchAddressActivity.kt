/*
 * Lets the user search for places by keyword and returns the chosen PoiItem to the calling
 * activity as its result. start launches it with an optional AMapLocation, and init turns that
 * location into searchCenter. Typing feeds setInputTips, and picking one of its suggestions can
 * move searchCenter. The search key, tvConfirm or a picked suggestion each reset the page to 1 and
 * run initData, which calls query; query builds a PoiSearch for the current page and hands its
 * asynchronous results to setListData. Tapping a list row puts that item into the intent and
 * finishes with RESULT_OK.
 */
package com.telvoro.maplib

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener
import com.amap.api.services.poisearch.PoiSearch.SearchBound
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import unnamed.ToastUtils

class SearchAddressActivity : AppListActivity<ChooseMapAdapter, PoiItem>() {

    companion object {

        /**
         * Uses startActivityForResult so the caller receives the chosen PoiItem under the given
         * requestCode; location may be null, and then searches have no bound.
         */
        fun start(
            activity: Activity, location: AMapLocation?, requestCode: Int
        ) {
            val intent = Intent(activity, SearchAddressActivity::class.java)
            intent.putExtra("", location)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val searchView: AutoCompleteTextView? by lazy { findViewById(R.id.etSearch) }

    private val confirmView: TextView? by lazy { findViewById(R.id.tvConfirm) }

    /**
     * Centre of the 50000 metre circle that query limits results to, and null means the search is
     * unbounded. It is set from the launch location and replaced whenever a suggestion is picked.
     */
    var searchCenter //搜索中心
            : LatLonPoint? = null

    private var poiSearch: PoiSearch? = null

    private var poiQuery: PoiSearch.Query? = null

    private var location: AMapLocation? = null

    /**
     * Passed as the city to PoiSearch.Query and as the area to setInputTips, which turns on
     * cityLimit only when the area is non-empty.
     */
    private val cityCode = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_search_address2
    }

    override fun onItemClick(
        recyclerView: RecyclerView?,
        itemView: View?,
        position: Int
    ) {
        // The intent that launched the activity is reused as the result, so it still carries the
        // launch location beside the chosen item.
        val intent = intent
        intent?.putExtra("", adapter?.getItem(position))
        setResult(Activity.RESULT_OK, getIntent())
        finish()
    }

    override fun init() {
        setOnClickListener(confirmView)
        // Pull-to-refresh is off, so a new search starts only from the search key, tvConfirm or a
        // picked suggestion.
        getRefreshLayout()?.setEnableRefresh(false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        location = intent.getParcelableExtra("")
        location?.let {
            searchCenter = LatLonPoint(it.latitude, it.longitude)
        }
        // Returns true in every case, so the editor action is always consumed; a blank or
        // whitespace-only query only shows a toast and runs no search.
        searchView?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(searchView!!.text.toString().trim { it <= ' ' })) {
                    ToastUtils.show("")
                    return@setOnEditorActionListener true

                }
                hideKeyboard(searchView)

                // Resets to the first page before a new search, so query asks for page 1 rather
                // than a page left over from earlier paging.
                setPage(1)
                initData()
            }
            true
        }

        searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each keystroke starts a new input-tips request, and its asynchronous result
                // replaces the dropdown adapter.
                setInputTips(s.toString(), cityCode)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        postDelayed({
            showMessage("")
        }, 100)

    }

    override fun initData() {
        // Returns without searching when the trimmed text is empty; otherwise the trimmed text
        // becomes the keyword.
        if (TextUtils.isEmpty(searchView?.text.toString().trim())) {
            return
        }
        query(searchView?.text.toString().trim())
    }

    private fun query(message: String?) {
        // A new query and PoiSearch are built on every call, so each page or keyword replaces the
        // previous search object and its listener.
        poiQuery = PoiSearch.Query(message, "", cityCode)
        // With 20 items per page, page 2 asks for items 21 to 40 of the result set.
        poiQuery!!.pageSize = 20 // 设置每页最多返回多少条poiitem
        poiQuery?.pageNum = getPage() //设置查询页码
        poiSearch = PoiSearch(this, poiQuery)
        poiSearch!!.setOnPoiSearchListener(object : OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult, rCode: Int) {
                // 1000 is the success code; any other code still calls setListData with an empty
                // list, so the list is cleared rather than left showing stale results.
                if (rCode == 1000) {
                    setListData(poiResult.pois, "")
                } else {
                    setListData(mutableListOf(), "")
                }
            }

            override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {
            }
        })
        if (searchCenter != null && poiSearch != null) {
            // 设置搜索区域为以搜索中心为圆心，其周围50000米范围
            poiSearch?.bound = SearchBound(searchCenter!!, 50000, true)
        }
        if (poiSearch != null) poiSearch?.searchPOIAsyn() // 异步搜索
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tvConfirm -> {
                if (TextUtils.isEmpty(searchView?.text.toString().trim())) {
                    ToastUtils.show("")
                } else {
                    hideKeyboard(view)
                    setPage(1)
                    initData()
                }
            }
        }
    }


    //提示信息列表
    private fun setInputTips(keyword: String, area: String?) {
        // An empty keyword, as after clearing the box, sends no request, so the previous dropdown
        // adapter stays in place.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        //构建一个InputtipsQuery对象
        val inputquery = InputtipsQuery(keyword, area)
        //设置在哪个城市中搜索关键字
        if (!TextUtils.isEmpty(area)) {
            inputquery.cityLimit = true
        }
        val inputTips = Inputtips(this, inputquery)
        //设置输入提示时监听
        inputTips.setInputtipsListener { tipList: List<Tip>, i: Int ->
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                val validTips = ArrayList<Tip>()
                for (tip in tipList) {
                    // Keeps only tips that have a POI id and a coordinate, because picking a tip
                    // reads tip.point to set searchCenter.
                    if (!TextUtils.isEmpty(tip.poiID) && tip.point != null) {
                        validTips.add(tip)
                    }
                }
                searchView?.setAdapter(TipAdapter(validTips))
                // Picking a suggestion fills the box with its name, recentres the search on its
                // point and runs page 1 at once; the setText call also fires onTextChanged and
                // starts another tips request.
                searchView?.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, index, id ->
                    val tip = adapterView.getItemAtPosition(index) as Tip
                    searchView!!.setText(tip.name)
                    searchCenter = LatLonPoint(
                        tip.point.latitude, tip.point.longitude
                    )
                    hideKeyboard(searchView)

                    setPage(1)
                    initData()
                }
            }
        }
        inputTips.requestInputtipsAsyn()
    }

    override fun createAdapter(): AppAdapter<PoiItem> {
        return ChooseMapAdapter(this, 1)
    }
}
