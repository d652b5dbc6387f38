/*
 * Builds the group list page as a mixed list of title rows and group items. A first-page load
 * clears the adapter and detaches the empty-data view, then checks permissions. It then fetches
 * either nearby groups only, or recommended groups followed by nearby groups. Nearby groups are
 * requested with the map manager's coordinates. An empty nearby result adds one empty-data footer.
 * A matching failure offers a retry through PerfectInfoClickListener, and RetryOnResult refreshes
 * this fragment when that screen returns.
 */
package com.telvoro.app.oldui.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.entity.group.RecommendGroupBean
import com.telvoro.app.http.api.GroupNearbyApi
import com.telvoro.app.http.api.GroupRecommendApi
import com.telvoro.app.ui.adapter.ClubAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.http.model.Event
import com.telvoro.common.http.model.HttpData
import com.telvoro.maplib.MapManager
import com.telvoro.widget.layout.WrapRecyclerView
import org.greenrobot.eventbus.EventBus
import com.telvoro.app.R
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.NetworkUtils
import unnamed.PermissionChecker
import unnamed.PermissionRequester
import unnamed.StringDecoder

/**
 * 社团页面
 */
class ClubFragment : AppListFragment<ClubAdapter, Any>() {

    private var headerView: View? = null

    override fun createAdapter(): AppAdapter<Any> {
        return ClubAdapter(requireContext())
    }

    override fun initData() {
        // Page 1 means a fresh load, so earlier rows and the empty-data view are removed before
        // new data arrives.
        if (page == 1) {
            adapter?.clearData()
            if (headerView != null) {
                (recyclerView as WrapRecyclerView?)?.removeFooterView(headerView!!)
            }
        }

        // Runs on every load, so each load repeats the request while the permissions are missing.
        checkPermissions()

        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            //附近社团
            loadNearbyGroups()
        } else {
            //社团推荐
            loadRecommendGroups()
        }
    }

    /**
     * Once the permissions are granted, an event is posted and the page refreshes after 2000 ms.
     */
    private fun checkPermissions() {
        val hasPermissions = PermissionChecker.hasPermissions(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        if (!hasPermissions) {
            PermissionRequester.request(
                requireContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                object : PermissionRequester.Callback {
                    override fun onGranted() {
                        EventBus.getDefault().post(Event(StringDecoder.decode("", ""), true))
                        //延迟刷新页面
                        postDelayed({ refresh() }, 2000)
                    }
                }, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }

    /**
     * Parses the decoded string as a JSON list of groups, using GroupInfoListType to keep the
     * element type.
     */
    fun readCachedGroups(): List<GroupInfoBean>? {
        val cs = StringDecoder.decode("", "")
        return Gson().fromJson<List<GroupInfoBean>>(cs, GroupInfoListType().type)
    }

    private fun loadRecommendGroups() {
        Http.with(this)
            .api(
                GroupRecommendApi(
                    page, pageSize
                )
            )
            .request(object : HttpCallback2<HttpData<RecommendGroupBean>>(this) {
                override fun onSucceed(result: HttpData<RecommendGroupBean>) {
                    val list = result.data?.list
                    // The recommended title is added only when there is at least one recommended
                    // group.
                    if (list != null && list.isNotEmpty()) {
                        adapter?.addItem(
                            ClubAdapter.TitleItem(
                                R.drawable.club_like,
                                StringDecoder.decode("", "")
                            )
                        )
                        adapter?.addData(result.data!!.list as List<Any>)
                    }
                    // The nearby request is chained only from this success path.
                    loadNearbyGroups()
                }
            })
    }

    private fun loadNearbyGroups() {
        Http.with(this)
            .api(
                GroupNearbyApi(
                    MapManager.getInstance().longitude.toString(),
                    MapManager.getInstance().getLatitude().toString()
                )
            )
            .request(object : HttpCallback2<HttpData<List<GroupInfoBean>>>(this) {
                // A message containing the decoded marker puts the page into an error state with a
                // retry action. Any other non-empty message is toasted, and a null or empty
                // message adds nothing beyond super.
                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    if (!TextUtils.isEmpty(e?.message)) {
                        if (e?.message?.contains(StringDecoder.decode("", "")) == true) {
                            showError(e.message)
                            showRetry(StringDecoder.decode("", ""), PerfectInfoClickListener(this@ClubFragment))
                        } else {
                            showToast(e?.message)
                        }
                    }
                }

                override fun onSucceed(result: HttpData<List<GroupInfoBean>>) {
                    val list = result.data
                    // The nearby title is added only when the list has fewer than three rows. For
                    // example, a recommended title plus two groups makes three rows, so no nearby
                    // title is added; with no recommendations the count is 0 and the title is
                    // added.
                    if ((adapter?.getCount() ?: 0) < 3) {
                        adapter?.addItem(
                            ClubAdapter.TitleItem(
                                R.drawable.club_nearby,
                                StringDecoder.decode("", "")
                            )
                        )
                    }
                    if (list == null || list.isEmpty()) {
                        // The footer is added only when none is present, so repeated empty results
                        // don't stack views.
                        if (((recyclerView as WrapRecyclerView?)?.footerViewsCount ?: 0) == 0) {
                            headerView =
                                LayoutInflater.from(requireContext())
                                    .inflate(R.layout.view_custom_empty_data, null, false)
                            val params = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.topMargin =
                                resources.getDimension(R.dimen.dp_50).toInt()
                            headerView?.layoutParams = params
                            (recyclerView as WrapRecyclerView?)?.addFooterView(headerView!!)
                        }
                    } else {
                        // Items are appended one at a time after any title rows.
                        for (item in list) {
                            adapter?.addItem(item)
                        }
                    }
                    // Ends the loading state on success whether or not the list was empty.
                    finishLoading()
                }
            })
    }
}
