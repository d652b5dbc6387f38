/*
 * Shows a group's details and lets the user open its chat or ask to join it. initData takes a
 * GroupInfoBean from the launching Intent, or fetches one by the two ids through GroupApi, and
 * showGroupInfo fills the views from it. A tap on the apply row goes to onValidClick, which opens
 * ChatActivity for a group GroupDataManager already has, or picks a join path from the bean's
 * allow value. Those paths end in submitJoin, whose final response GroupJoinCallback handles.
 */
package com.telvoro.app.oldui.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.entity.wallet.WalletBean
import com.telvoro.app.im.ui.ChatActivity
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.PayPasswordDialog
import com.zhouyou.http.cache.model.CacheMode
import kotlin.jvm.JvmStatic
import unnamed.ApiException3
import unnamed.GroupApi
import unnamed.GroupDataManager
import unnamed.HttpClient2
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class GroupInviteActivity : AppActivity() {
    /**
     * Local group id used with GroupDataManager and ChatActivity; showGroupInfo overwrites it from
     * the bean's groupid, and onValidClick unwraps it with !!.
     */
    private var groupId: String? = null

    /**
     * Server-side id, matching the bean's id field; sent as an empty string to getGroupInfo when
     * null.
     */
    private var serverGroupId: String? = null

    /**
     * Public to read so GroupJoinCallback can build the local group record; only this class
     * assigns it, from the Intent or from the getGroupInfo response.
     */
    var groupInfo: GroupInfoBean? = null
        private set
    /**
     * Member cap checked before joining; it stays 1000 unless GroupDataManager finds a group type
     * for the bean's level, and a value found on one click carries over to later clicks.
     */
    private var memberLimit = 1000

    /**
     * Each view is looked up on first access and later unwrapped with !!, so a missing id in the
     * layout from getLayoutId throws when that view is first used.
     */
    private val groupImageView: ImageView? by lazy {
        findViewById(R.id.image)
    }

    private val groupNameView: TextView? by lazy {
        findViewById(R.id.group_name)
    }

    private val groupTypeView: TextView? by lazy {
        findViewById(R.id.tv_group_type)
    }

    private val numberView: TextView? by lazy {
        findViewById(R.id.number)
    }

    private val locationView: TextView? by lazy {
        findViewById(R.id.location)
    }

    private val introduceView: TextView? by lazy {
        findViewById(R.id.introduce)
    }

    private val generalSituationView: TextView? by lazy {
        findViewById(R.id.general_situation)
    }

    private val payWayView: TextView? by lazy {
        findViewById(R.id.tv_pay_way)
    }

    private val payPriceView: TextView? by lazy {
        findViewById(R.id.tv_pay_price)
    }

    private val applyGroupLayout: LinearLayout? by lazy {
        findViewById(R.id.apply_group)
    }

    private val applyGroupIconView: ImageView? by lazy {
        findViewById(R.id.iv_apply_group)
    }

    private val applyGroupTextView: TextView? by lazy {
        findViewById(R.id.tv_apply_group)
    }

    override fun initView() {
        // Routes taps on the apply row to onValidClick.
        setOnClickListener(R.id.apply_group)
    }

    override fun initData() {
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?
        groupId = intent.getStringExtra(StringDecoder.decode("", ""))
        serverGroupId = intent.getStringExtra(StringDecoder.decode("", ""))
        // A bean passed in the Intent is shown at once with no request; only without it are the id
        // extras used to fetch the group.
        if (groupInfo != null) {
            showGroupInfo()
        } else {
            loadGroupInfo()
        }
    }

    /**
     * 加载群信息
     */
    private fun loadGroupInfo() {
        // On success the response replaces groupInfo and is rendered; on failure only the error
        // message is shown and the views keep their layout text.
        GroupApi.getInstance().getGroupInfo(groupId, serverGroupId ?: "",
            object : ResponseCallback<GroupInfoBean>() {
                override fun onSuccess(bean: GroupInfoBean) {
                    groupInfo = bean
                    showGroupInfo()
                }

                override fun onError(w: ApiException3) {
                    showMessage(w.message)
                }
            })
    }

    /**
     * 显示群信息
     */
    private fun showGroupInfo() {
        val info = groupInfo
        // A bean without a server id counts as unusable: a message is shown and no view is filled.
        if (info == null || TextUtils.isEmpty(info.id)) {
            showMessage(StringDecoder.decode("", ""))
            return
        }

        // Syncs the id fields with the bean, so a bean passed through createIntent also supplies
        // the groupId that onValidClick relies on.
        groupId = info.groupid
        serverGroupId = info.id
        ImageLoader2.loadRounded(this, info.head_image, groupImageView!!)
        groupNameView!!.text = info.group_name
        numberView!!.text = "" + StringDecoder.decode("", "") + info.num + ""
        if (!TextUtils.isEmpty(info.address)) {
            locationView!!.text = "" + StringDecoder.decode("", "") + info.address
        } else {
            // A missing address hides the row, while empty desc or car_desc leaves the text the
            // layout already has.
            locationView!!.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(info.desc)) {
            introduceView!!.text = info.desc
        }
        if (!TextUtils.isEmpty(info.car_desc)) {
            generalSituationView!!.text = info.car_desc
        }
        // An allow value of 4 shows the price, matching the onValidClick branch that asks for a
        // payment password; every other value shows the same alternative text with an empty price.
        if (info.allow == 4) {
            payWayView!!.text = StringDecoder.decode("", "")
            payPriceView!!.text = "(" + info.price + StringDecoder.decode("", "")
        } else {
            payWayView!!.text = StringDecoder.decode("", "")
            payPriceView!!.text = ""
        }

        val om = GroupDataManager.getInstance()
        // Icon and label follow whether GroupDataManager already has this group, mirroring the
        // onValidClick branch that opens the chat instead of joining.
        if (om.hasGroup(info.groupid)) {
            applyGroupIconView!!.setImageResource(R.drawable.chwl_addfriends)
            applyGroupTextView!!.setText(StringDecoder.decode("", ""))
        } else {
            applyGroupIconView!!.setImageResource(R.drawable.ic_add_group)
            applyGroupTextView!!.setText(StringDecoder.decode("", ""))
        }
    }

    private var wallet: WalletBean? = null

    private fun loadWallet() {
        addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .cacheKey(StringDecoder.decode("", ""))
            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
            .execute(object : ResponseCallback<WalletBean>() {
                override fun onSuccess(bean: WalletBean) {
                    wallet = bean
                }

                override fun onError(w: ApiException3) {
                    showMessage(w.message)
                }
            })
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.group_invite_activity
    }

    override fun onValidClick(view: View) {
        if (view.id == R.id.apply_group) {
            val info = groupInfo
            // Same guard as showGroupInfo, so a tap before loading finishes or after a failed load
            // goes no further.
            if (info == null || TextUtils.isEmpty(info.id)) {
                showMessage(StringDecoder.decode("", ""))
                return
            }

            val m = GroupDataManager.getInstance()
            // A group already held skips all join logic and opens its chat, with the same 2 that
            // GroupJoinCallback passes after joining.
            if (m.hasGroup(groupId!!)) {
                val intent = ChatActivity.createIntent(this, groupId, 2)
                startActivity(intent)
                return
            }
            // Example: with no type found for info.level the limit stays 1000, so a group with num
            // 1000 is refused while one with 999 proceeds.
            val type = GroupDataManager.getInstance().findGroupTypeByLevel(info.level)
            if (type != null) {
                memberLimit = type.people
            }
            if (info.num >= memberLimit) {
                toast(StringDecoder.decode("", ""))
                return
            }

            // allow picks the path: 1 opens GroupApplyActivity and toasts only when it returns
            // RESULT_OK, 2 submits the server id at once, 4 collects a payment password first, and
            // any other value only shows a toast.
            if (info.allow == 1) {
                startActivityForResult(GroupApplyActivity.createIntent(this, info), object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            toast(StringDecoder.decode("", ""))
                        }
                    }
                })
            } else if (info.allow == 2) {
                val params: MutableMap<String, Any> = HashMap()
                params[StringDecoder.decode("", "")] = info.id
                submitJoin(params)
            } else if (info.allow == 4) {
                PayPasswordDialog.Builder(context)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage("" + info.price + StringDecoder.decode("", ""))
                    .setListener(object : PayPasswordDialog.Listener {
                        override fun onConfirm(dialog: BaseDialog?, password: String) {
                            val params = HashMap<String, Any>()
                            // The password goes in the same map as the server id, which submitJoin
                            // sends as JSON.
                            params[StringDecoder.decode("", "")] = groupInfo!!.id
                            params[StringDecoder.decode("", "")] = password
                            submitJoin(params)
                        }
                    })
                    .show()
            } else {
                toast(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * 提交加群申请。
     */
    private fun submitJoin(params: Map<String, Any>) {
        // Loading stays visible across two requests: a GET runs first, and only its success POSTs
        // params as JSON; GroupJoinCallback then hides the loading, while a failed GET hides it
        // here and posts nothing.
        showLoading("")
        HttpClient2.get(StringDecoder.decode("", ""))
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(bean: Any) {
                    addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                        .json(Gson().toJson(params))
                        .execute(GroupJoinCallback(this@GroupInviteActivity))
                    )
                }

                override fun onError(w: ApiException3) {
                    toast(w.message)
                    hideLoading()
                }
            })

    }

    /**
     * Two launch forms: a full bean, shown without a fetch, or just the ids, which makes initData
     * load the group.
     */
    companion object Navigator {
        /**
         * 创建Intent.
         */
        @JvmStatic
        fun createIntent(context: Context?, bean: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupInviteActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            return intent
        }

        @JvmStatic
        fun createIntentForIds(context: Context?, groupId: String?, serverGroupId: String?): Intent {
            val intent = Intent(context, GroupInviteActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), groupId)
            intent.putExtra(StringDecoder.decode("", ""), serverGroupId)
            return intent
        }
    }

}
