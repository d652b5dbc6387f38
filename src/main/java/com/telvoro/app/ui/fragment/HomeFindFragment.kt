/*
 * Shows one paged list on the home screen, and its behaviour depends on an integer type taken from
 * the fragment arguments. That type is assigned in createAdapter, so the type checks in initView,
 * onItemClick, requestLocationPermission and initData rely on createAdapter having run first. Type
 * 1 lays items out in a two-column grid, type 2 adds the device coordinates to the request, and
 * type 3 blurs items by VIP level and gates taps behind a VIP prompt. The shared params map feeds
 * every HomeIndexApi request and is rewritten by the location callback and the hobby picker before
 * each refresh. initView shows cached first-page data at once, and initData fetches fresh data and
 * caches page-one responses.
 */
package com.telvoro.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.entity.home.HobbyBean
import com.telvoro.app.http.api.HomeIndexApi
import com.telvoro.app.http.api.TopOnlineApi
import com.telvoro.app.ui.activity.HomeActivity
import com.telvoro.app.ui.adapter.HomeAdapter
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.maplib.MapManager
import com.telvoro.vip.ui.activity.VipRightsActivity
import unnamed.ChatHelper
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.HobbyPicker
import unnamed.PermissionChecker
import unnamed.PermissionRequester
import unnamed.StringDecoder
import unnamed.UserInfoManager

class HomeFindFragment : AppListFragment<HomeAdapter, HomeIndexApi.HomeItem>() {

    companion object {
        @JvmField
        val typeKey = StringDecoder.decode("", "")

        fun newInstance(type: Int): HomeFindFragment {
            val fragment = HomeFindFragment()
            val bundle = Bundle()
            // createAdapter reads this value back through typeKey, so the key written here must be
            // the same one for the type to arrive.
            bundle.putInt(StringDecoder.decode("", ""), type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 until createAdapter assigns it, and 0 matches none of the type branches below.
     */
    private var type: Int = 0
    /**
     * The same map is passed to every HomeIndexApi built here, so a value put in by the location
     * or hobby code applies to every later refresh.
     */
    lateinit var params: MutableMap<String, Any>

    override fun initView() {
        super.initView()
        // Each initView starts from an empty map, so filters or coordinates from an earlier view
        // are dropped.
        params = HashMap()
        if (type == 1) {
            val dp12 = resources.getDimension(R.dimen.dp_12).toInt()
            val dp14 = resources.getDimension(R.dimen.dp_14).toInt()
            recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
            // Two-column grid spacing; the first row gets double top spacing
            recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    rect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // An even position becomes the left column and an odd one the right. If dp_12
                    // were 24 px and dp_14 28 px, position 3 would get 12 px left and 28 px right,
                    // so the halves of neighbouring cells add up to a 24 px gutter. Positions 0
                    // and 1 would get a 48 px top instead of 24 px.
                    val p = parent.getChildAdapterPosition(view)
                    // If the view has no adapter position, p is -1 and -1 % 2 is -1 in Kotlin, so
                    // neither branch sets the sides, and p < 2 still doubles the top.
                    when (p % 2) {
                        0 -> {
                            rect.left = dp14
                            rect.right = dp12 / 2
                        }
                        1 -> {
                            rect.left = dp12 / 2
                            rect.right = dp14
                        }
                    }
                    rect.top = dp12
                    if (p < 2) {
                        rect.top = dp12 * 2
                    }
                }
            })
        }
        if (type == 2) {
            val longitude = MapManager.getInstance().longitude
            val latitude = MapManager.getInstance().getLatitude()
            // -1.0 marks a missing fix, and in that case the request goes out without coordinates.
            if (longitude != -1.0 && latitude != -1.0) {
                params[StringDecoder.decode("", "")] = longitude
                params[StringDecoder.decode("", "")] = latitude
            }
        }
        // The blur flag is taken from the VIP level when the view is built, and onItemClick sets
        // it again after a successful upgrade.
        if (type == 3) {
            (adapter as HomeAdapter).setBlurFlagOrDefault(
                UserInfoManager.getInstance().vipLevel
            )
        }
        // The cache is read with the current page and params, and it is shown only when its list
        // is non-empty, so an empty cache leaves the list waiting for initData.
        val cacheData =
            HomeIndexApi(type, page, pageSize).setParam(params).getCacheData()
        val data = cacheData?.data
        if (data != null && !data.list.isNullOrEmpty()) {
            setListData(data.list)
            showComplete()
        }
        // Moves the tapped item to the top of the list once the server accepts it
        adapter?.setOnChildClickListener(R.id.iv_topping, object : BaseAdapter.OnChildClickListener {
            override fun onChildClick(recyclerView: RecyclerView?, childView: View?, position: Int) {
                val item = adapter?.getItem(position)
                // If the item lookup gives null, a null member_id is passed to TopOnlineApi.
                Http.with(this@HomeFindFragment).api(TopOnlineApi(item?.member_id)).request(
                    object : HttpCallback2<HttpData<Any>>(this@HomeFindFragment) {
                        override fun onSucceed(data: HttpData<Any>) {
                            // The item is read again when the request succeeds, then removed and
                            // inserted at index 0. An item at position 5 moves to the top, and the
                            // items above it each shift down by one.
                            val topItem = adapter?.getItem(position)
                            adapter?.removeItem(position)
                            adapter?.addItem(0, topItem!!)
                            recyclerView?.scrollToPosition(0)
                            this@HomeFindFragment.toast(StringDecoder.decode("", ""))
                        }
                    }
                )
            }
        })
    }

    override fun createAdapter(): AppAdapter<HomeIndexApi.HomeItem> {
        // This is the only assignment of type, and it is read from the arguments written by
        // newInstance.
        type = getInt(typeKey)
        return HomeAdapter(requireContext(), type)
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // For type 3, a user with VIP level 0 gets an upgrade prompt instead of the friend
        // profile, and the return below skips opening the profile.
        if (type == 3 && UserInfoManager.getInstance().vipLevel == 0) {
            ConfirmDialog.DialogBuilder(requireContext())
                .setTitle(StringDecoder.decode("", ""))
                .setMessage(StringDecoder.decode("", ""))
                .setCancelText(StringDecoder.decode("", ""))
                .setListener(object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        (activity as BaseActivity).startActivityForResult(
                            VipRightsActivity::class.java, object : BaseActivity.ResultCallback {
                                override fun onResult(resultCode: Int, data: Intent?) {
                                    // The flag is refreshed and rows redrawn only on RESULT_OK, so
                                    // existing rows update before refresh reloads the list.
                                    if (resultCode == Activity.RESULT_OK) {
                                        if (type == 3) {
                                            (adapter as HomeAdapter).setBlurFlagOrDefault(
                                                UserInfoManager.getInstance().vipLevel
                                            )
                                            adapter?.notifyDataSetChanged()
                                        }
                                        refresh()
                                    }
                                }
                            }
                        )
                    }
                })
                .show()
            return
        }
        val homeItem = adapter?.getItem(position)
        ChatHelper.openFriendInfo(requireContext(), homeItem?.member_id)
    }

    fun requestLocationPermission() {
        // Only the type 2 list uses location, so other types never ask for the permission.
        if (type != 2) {
            return
        }
        // If the permissions are already held, nothing happens here, and the coordinates set in
        // initView stay as they are.
        if (PermissionChecker.hasPermissions(
                requireContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ) {
            return
        }
        val context = requireContext()
        PermissionRequester.request(
            context,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            object : PermissionRequester.Callback {
                override fun onGranted() {
                    (baseActivity as HomeActivity).startLocation()
                    // Give the location service time to deliver a fix before reloading
                    postDelayed(object : Runnable {
                        override fun run() {
                            val longitude = MapManager.getInstance().longitude
                            val latitude = MapManager.getInstance().getLatitude()
                            if (longitude != -1.0 && latitude != -1.0) {
                                params[StringDecoder.decode("", "")] = longitude
                                params[StringDecoder.decode("", "")] = latitude
                            }
                            this@HomeFindFragment.refresh()
                        }
                    }, 2000L)
                }
            },
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    override fun initData() {
        // The permission request runs first but does not block this request, so this request uses
        // whatever params initView set, and a later grant reloads through refresh.
        requestLocationPermission()
        val api = HomeIndexApi(type, page, pageSize).setParam(params)
        Http.with(this)
            .api(api).request(object :
            HttpCallback2<HttpData<HomeIndexApi.HomeData>>(this) {
            public override fun onSucceed(data: HttpData<HomeIndexApi.HomeData>) {
                // Only page one is stored, which matches the cache read in initView.
                if (page == 1) {
                    api.putCacheData(data)
                }
                val homeData = data.data
                setListData(homeData?.list)
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                // super.onFail runs first, then the list shows the error message, which may be
                // null.
                showError(e?.message)
            }
        })
    }

    fun chooseHobbies(tags: List<HobbyBean>) {
        val vipLevel = UserInfoManager.getInstance().vipLevel
        // A level of 0 opens the VIP prompt instead of the picker, and the list refreshes whatever
        // result the VIP screen returns.
        when (vipLevel) {
            0 -> {
                ConfirmDialog.DialogBuilder(requireContext())
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setCancelText(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            (activity as BaseActivity).startActivityForResult(
                                VipRightsActivity::class.java, object : BaseActivity.ResultCallback {
                                    override fun onResult(resultCode: Int, data: Intent?) {
                                        refresh()
                                    }
                                }
                            )
                        }
                    })
                    .show()
            }
            else -> {
                if (tags.isNotEmpty()) {
                    HobbyPicker.Builder(
                        requireContext(),
                        params,
                        tags,
                        object : HobbyPicker.Callback {
                            override fun onSelected(result: Map<String, Any>?) {
                                // The picker starts from the current params, and its result
                                // replaces the map entirely, so a null result throws here.
                                params = result!! as MutableMap<String, Any>
                                this@HomeFindFragment.refresh()
                            }
                        }
                    ).show()
                    return
                }
                (parentFragment as HomeFragment).loadHobbies()
            }
        }
    }
}
