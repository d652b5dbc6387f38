/*
 * Shows a two-column paged list of like records in one of two modes, chosen by the type extra, and
 * gates access on the VIP and verification flags that come back with each page. initData requests
 * a page for the current type and map position; its callback sets the adapter's blur mode, passes
 * the items to the base list and switches between the list, a not-verified panel and an unlock
 * button. The unlock button opens a VIP dialog that refreshes on confirm, and the verification
 * button opens a profile step that reloads on success. Item taps either start the unlock flow or
 * open the friend's profile, depending on the stored vipFlag.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvoro.app.R
import com.telvoro.app.http.api.LoveApi
import com.telvoro.app.http.model.LoveBean
import com.telvoro.app.http.model.LoveListBean
import com.telvoro.app.ui.adapter.LoveListAdapter
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.maplib.MapManager

import org.greenrobot.eventbus.EventBus

import unnamed.ApiException3
import unnamed.ChatHelper
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.VipOpenDialog

//点赞记录
class LoveRecordActivity : AppListActivity<LoveListAdapter, LoveListBean>() {
    /**
     * Only the value 0 turns on the VIP blur, the verification panel and the unlock gating; any
     * other value skips all three.
     */
    private var type = 0
    /**
     * Holds the last is_vip from the server; it starts at 0, so with type 0 a tap before the first
     * response is treated as non-VIP, and it becomes null when the response is null.
     */
    private var vipFlag: Int? = 0

    private val unlockButton: Button? by lazy {
        findViewById(R.id.btn_unlock)
    }

    private val noAuthLayout: LinearLayout? by lazy {
        findViewById(R.id.ll_no_auth)
    }

    override fun getLayoutId(): Int {
        return R.layout.love_record_activity
    }

    override fun init() {
        type = getInt(EXTRA_TYPE)
        if (type == 0) {
            setTitle(StringDecoder.decode("", ""))
        } else {
            setTitle(StringDecoder.decode("", ""))
        }
        setOnClickListener(R.id.btn_unlock, R.id.btn_auth)

        val listView = getRecyclerView()
        // Two items per row.
        listView?.layoutManager = GridLayoutManager(activity, 2)
    }

    override fun initData() {
        // Page and page size come from the base list, so this one call serves both the first load
        // and later pages; the position is read from MapManager at the moment of the call.
        LoveApi.likeList(
            activity,
            getPage(),
            getPageSize(),
            type,
            MapManager.getInstance().longitude,
            MapManager.getInstance().getLatitude(),
            object : ResponseCallback<LoveBean?>() {
                override fun onSuccess(result: LoveBean?) {
                    vipFlag = result?.is_vip
                    // With type 0 the blur mode copies is_vip; with any other type it is set to 1,
                    // the same value a VIP gets.
                    if (type == 0) {
                        //是否VIP用户，0:不是    1:是
                        (getAdapter() as LoveListAdapter).blurMode = vipFlag
                    } else {
                        (getAdapter() as LoveListAdapter).blurMode = 1
                    }
                    setListData(result?.list)

                    //是否完成认证，0:否  1:是
                    val isAuth = result?.is_auth
                    // The panel shows only when a response arrived, is_auth is exactly 0 and type
                    // is 0, and then the unlock button is hidden even for non-VIPs; a null is_auth
                    // counts as verified. Otherwise unlock shows only for type 0 with is_vip
                    // exactly 0.
                    if (result != null && isAuth == 0 && type == 0) {  //未完成认证
                        getRecyclerView()?.visibility = View.INVISIBLE
                        noAuthLayout?.visibility = View.VISIBLE
                        unlockButton?.visibility = View.INVISIBLE
                    } else {
                        getRecyclerView()?.visibility = View.VISIBLE
                        noAuthLayout?.visibility = View.INVISIBLE
                        if (vipFlag == 0 && type == 0) {  //不是VIP
                            unlockButton?.visibility = View.VISIBLE
                        } else {
                            unlockButton?.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun onError(apiException: ApiException3?) {
                    // Errors only toast; the list and the view states from the last success stay
                    // as they were.
                    toast(apiException?.message)
                }
            })
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.btn_unlock -> VipOpenDialog.Builder(getActivity())
                .setListener(object : VipOpenDialog.VipOpenListener {
                    override fun onConfirm(
                        position: Int, dialog: BaseDialog?) {
                        refresh()
                    }
                }).show()

            R.id.btn_auth -> {
                PerfectInformationActivity.startStep4(
                    getActivity(),
                    object : BaseActivity.ResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            if (resultCode == RESULT_OK) {
                                // On RESULT_OK the list is reloaded directly and an event string
                                // is posted to the default EventBus; other result codes change
                                // nothing.
                                initData()
                                EventBus.getDefault()
                                    .post(StringDecoder.decode("", ""))//发送通知
                            }
                        }
                    })
            }

            else -> {}
        }
    }

    override fun createAdapter(): AppAdapter<LoveListBean> {
        val loveListAdapter = LoveListAdapter(activity)
        return loveListAdapter
    }

    override fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int) {
        // A non-VIP with type 0 gets the unlock dialog through performClick, which runs the
        // button's click listener even when the button is hidden.
        if (vipFlag == 0 && type == 0) { //不是vip
            unlockButton?.performClick()
        } else {
            ChatHelper.openFriendInfo(getActivity(), getAdapter()?.getItem(position)?.id)
        }
    }

    companion object {
        private val EXTRA_TYPE = StringDecoder.decode("", "")
        fun start(context: Context, type: Int) {
            val intent = Intent(context, LoveRecordActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity,
            // so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
