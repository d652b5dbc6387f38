/*
 * Shows good-number items in a two-column grid, in one of two modes chosen by whether the
 * launching intent carries an item. With an item, initData requests that item's type and shows the
 * response directly, and the input row is hidden. Without one, initData fetches the full list once
 * and keeps it in allItems, and the text watcher filters that list locally as the user types.
 * Tapping a cell opens the details screen, and a RESULT_OK from there is passed back to this
 * screen's caller and triggers a refresh.
 */
package com.telvoro.goodnum.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.goodnum.R
import com.telvoro.goodnum.http.GoodNumItem
import com.telvoro.goodnum.http.NumberListApi
import com.telvoro.goodnum.ui.apapter.GoodNumListAdapter

import unnamed.Http
import unnamed.HttpCallback2
import unnamed.StringDecoder

class GoodNumListActivity : AppListActivity<GoodNumListAdapter, GoodNumItem>() {
    companion object {
        /**
         * The item may be null; it is stored under the same key that init reads back, so passing
         * null opens the screen in search mode.
         */
        fun start(context: Activity, item : GoodNumItem?) {
            context.startActivity(
                Intent(context, GoodNumListActivity::class.java).putExtra(StringDecoder.decode("", ""), item)
            )
        }
    }

    private var initialItem : GoodNumItem? = null  // 入口传入的条目，为空时为搜索模式
    /**
     * Full unfiltered list from the first search-mode request; it stays null until that request
     * succeeds, and the watcher ignores input until then.
     */
    private var allItems : MutableList<GoodNumItem>? = null
    /**
     * Kept so initData can rerun the filter on the current input once allItems arrives.
     */
    private var searchWatcher : TextWatcher? = null

    private val inputField: EditText? by lazy {
        findViewById<EditText>(R.id.et_input)
    }

    override fun getLayoutId(): Int {
        return R.layout.good_num_list_activity
    }

    override fun init() {
        // Must run before initData, which reads initialItem to pick the request type and how the
        // response is handled.
        initialItem = intent.getSerializableExtra(StringDecoder.decode("", "")) as GoodNumItem?
        if (initialItem != null) {
            setTitle(initialItem?.name)
            findViewById<View>(R.id.rl_input)?.visibility = View.GONE
        } else {
            setTitle(StringDecoder.decode("", ""))
            val inputTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(p0: CharSequence, start: Int, before: Int, end: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Input typed before the full list has loaded is not filtered here; initData
                    // replays the watcher after loading.
                    if (allItems == null) {
                        return
                    }
                    // Blank or whitespace-only input clears the grid and shows the empty state
                    // instead of listing every item.
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        getAdapter()?.clearData()
                        showEmpty(StringDecoder.decode("", ""))
                        return
                    }
                    var list = mutableListOf<GoodNumItem>()

                    // Matching is a plain substring test on the trimmed input, e.g. "88" keeps
                    // "13888000000" but drops "13800000000".
                    for (item in allItems!!) {
                        if (item.number!!.contains(s.toString().trim())) {
                            list.add(item)
                        }
                    }
                    // Page is reset to 1 before the filtered list is set, since each edit produces
                    // a whole new result set.
                    setPage(1)
                    setListData(list, StringDecoder.decode("", ""))

                }

            }

            inputField!!.addTextChangedListener(inputTextWatcher)
            searchWatcher = inputTextWatcher
        }

        // Two columns per row; the decoration below relies on this count for its odd/even test.
        getRecyclerView()?.layoutManager =  GridLayoutManager(this, 2)
        getRecyclerView()?.addItemDecoration( object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Odd positions (1, 3, 5…) are the right-hand column, so only they get a right
                // inset. Every cell gets left and bottom insets, e.g. position 3 gets dp_14 on its
                // left, right and bottom.
                if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.right = resources.getDimension(R.dimen.dp_14).toInt()
                }
                outRect.left = resources.getDimension(R.dimen.dp_14).toInt()
                outRect.bottom = resources.getDimension(R.dimen.dp_14).toInt()
            }
        }
        )
        getAdapter()?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {

            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // ResultCallback forwards a RESULT_OK from the details screen to this screen's
                // caller and reloads.
                startActivityForResult(GoodNumDetailsActivity.newIntent(this@GoodNumListActivity.getActivity(),getAdapter()?.getItem(position)),
                    ResultCallback(this@GoodNumListActivity)
                )
            }
        })

    }

    override fun initData() {
        // type is null in search mode.
        var type = initialItem?.type
        var keyword : String? = null

        // inputField comes from a lazy findViewById and is non-null only if the layout has
        // et_input. In search mode the keyword is blank on first load.
        if (inputField != null) {
            keyword = inputField?.text.toString().trim()
        }

        Http.with(this).api(NumberListApi(type,keyword)).request(object : HttpCallback2<HttpData<GoodNumItem>>(this) {
            override fun onSucceed(result: HttpData<GoodNumItem>) {
                val list: MutableList<GoodNumItem>? = result.data?.list?.toMutableList()
                // Search mode with a blank keyword stores the full list as the filter source and
                // shows the empty state. It then runs the watcher on any text already in the box,
                // so input typed during loading is applied.
                if (initialItem == null && TextUtils.isEmpty(keyword)) {
                    allItems = list
                    showEmpty(StringDecoder.decode("", ""))
                    searchWatcher?.afterTextChanged(inputField!!.text)
                } else {
                    // In category mode, or in search mode with a keyword (e.g. on refresh), the
                    // server's list is shown as is.
                    setListData(list, StringDecoder.decode("", ""))
                }

            }

        })

    }

    override fun createAdapter(): AppAdapter<GoodNumItem> {
        return GoodNumListAdapter(this)
    }

}
