/*
 * Shows a two-column grid of people fetched page by page from LoveApi.likeList, gated by the
 * authentication and VIP status returned with each response. initData sends the current page and
 * the device coordinates from MapManager. onSuccess then picks one of three screen states, stores
 * is_vip in vipStatus and hands the items to the list base class. vipStatus is shared by the
 * success callback, the adapter and onItemClick, which opens a profile for members and otherwise
 * offers the unlock dialog. The auth and unlock buttons both lead back to initData, so a finished
 * step reloads the page with fresh status.
 */
package com.telvoro.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.telvoro.app.R
import com.telvoro.app.http.api.LoveApi
import com.telvoro.app.http.model.LoveBean
import com.telvoro.app.http.model.LoveListBean
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.app.ui.adapter.LoveListAdapter
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.maplib.MapManager
import com.telvoro.widget.view.DrawableTextView

import org.greenrobot.eventbus.EventBus

import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.VipOpenDialog

class LoveListFragment : AppListFragment<LoveListAdapter, LoveListBean>() {
    private val titleLayout by lazy { findViewById(R.id.rl_title) as RelativeLayout? }
    private val unlockButton by lazy { findViewById(R.id.btn_unlock) as Button? }
    private val noAuthLayout by lazy { findViewById(R.id.ll_no_auth) as LinearLayout? }
    private val contentLayout by lazy { findViewById(R.id.ll_content) as LinearLayout? }
    private val topMessageText by lazy {
        findViewById(
            R.id.tv_top_msg
        ) as TextView?
    }
    private val topTitleView by lazy {
        findViewById(R.id.tv_top_title) as DrawableTextView? }
    /**
     * Starts at 0, so items count as locked before the first response arrives; null or any
     * non-zero value is treated as VIP everywhere below.
     */
    private var vipStatus: Int? = 0

    /** The kind of list shown; newInstance() gives the one kind there is. */
    private fun getLoveType(): Int = 0

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_auth -> {
                // The callback runs when the step-4 screen finishes; only RESULT_OK reloads the
                // list and posts an event to other EventBus subscribers.
                PerfectInformationActivity.startStep4(this.baseActivity!!, object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            initData()
                            EventBus.getDefault().post(StringDecoder.decode("", ""))
                        }
                    }
                })
            }
            R.id.btn_unlock -> {
                VipOpenDialog.Builder(requireContext())
                    .setListener(object : VipOpenDialog.VipOpenListener {
                        override fun onConfirm(price: Int, dialog: BaseDialog?) {
                            // Reloading fetches is_vip again, so the screen state follows whatever
                            // the server now reports.
                            initData()
                        }
                    })
                    .show()
            }
        }
    }

    override fun initWidget() {
        ImmersionBar.setTitleBar(this, titleLayout)
        setOnClickListener(R.id.btn_unlock, R.id.btn_auth)
        // Two columns per row; the adapter itself comes from createAdapter.
        recyclerView?.layoutManager = GridLayoutManager(this.requireContext(), 2)
    }

    override fun createAdapter(): AppAdapter<LoveListBean> {
        return LoveListAdapter(this.requireContext())
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // Example: is_vip 1 or a missing value opens the tapped item's profile by its id; is_vip 0
        // falls through to the confirm dialog.
        if (vipStatus == null || vipStatus != 0) {
            ChatHelper.openFriendInfo(this.requireContext(), adapter?.getItem(position)?.id)
            return
        }
        // Without VIP the item is locked; confirming triggers the unlock button.
        ConfirmDialog.DialogBuilder(requireContext())
            .setTitle(StringDecoder.decode("", ""))
            .setMessage(StringDecoder.decode("", ""))
            .setConfirm(StringDecoder.decode("", ""))
            .setListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    unlockButton?.performClick()
                }
            })
            .show()
    }

    override fun initData() {
        // Arguments in order: list type, the base class page counter, a fixed 0, then longitude
        // and latitude from MapManager.
        LoveApi.likeList(
            baseActivity!! as AppActivity,
            getLoveType(),
            page,
            0,
            MapManager.getInstance().longitude,
            MapManager.getInstance().getLatitude(),
            object : ResponseCallback<LoveBean?>() {
                override fun onSuccess(data: LoveBean?) {
                    vipStatus = data?.is_vip
                    // Unauthenticated users see only the no-auth panel, and returning here skips
                    // setListData; a null response has is_auth null, which is not 0, so it
                    // continues below with vipStatus null.
                    if (data?.is_auth == 0) {
                        noAuthLayout?.visibility = View.VISIBLE
                        unlockButton?.visibility = View.GONE
                        contentLayout?.visibility = View.GONE
                        return
                    }
                    if (vipStatus == null || vipStatus != 0) {
                        noAuthLayout?.visibility = View.GONE
                        unlockButton?.visibility = View.GONE
                        contentLayout?.visibility = View.VISIBLE
                        topTitleView?.text = StringDecoder.decode("", "")
                        topMessageText?.text = StringDecoder.decode("", "")
                    } else {
                        noAuthLayout?.visibility = View.GONE
                        unlockButton?.visibility = View.VISIBLE
                        contentLayout?.visibility = View.VISIBLE
                        // The header starts with the response total, e.g. total 12 gives 有12
                        // followed by the decoded suffix.
                        topTitleView?.text = "有${data?.total}" + StringDecoder.decode("", "")
                        topMessageText?.text = StringDecoder.decode("", "")
                    }
                    (adapter as LoveListAdapter).blurMode = vipStatus
                    setListData(data?.list)
                }

                override fun onError(error: ApiException3?) {
                    // getLoveType returns 0, so errors go to showError rather than a toast.
                    if (getLoveType() == 1) {
                        toast(error?.message)
                    } else {
                        showError(error?.message)
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.love_list_fragment
    }

    companion object {
        fun newInstance(): LoveListFragment {
            return LoveListFragment()
        }
    }
}
