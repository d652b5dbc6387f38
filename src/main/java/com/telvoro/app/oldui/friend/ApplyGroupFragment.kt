/*
 * Shows the stored group join applications for the current member and lets the user handle each
 * pending one. Rows come from the local LitePal table. Tapping the operate button of a row whose
 * operate is 0 pages through the group's members on a background thread. It then either marks the
 * row 3 when the applicant is already a member, or opens a two-item menu. Through
 * OperateMenuListener, that menu either approves via sendApproval, resolving the server group id
 * first when needed, or marks the row 2 locally. Every state change saves the bean, refreshes the
 * adapter and posts an EventBus event, and ItemAdapter styles the button from operate.
 */
package com.telvoro.app.oldui.friend

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.domain.EaseGroup
import com.hyphenate.exceptions.HyphenateException
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.entity.group.GroupJoinApplyBean
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.ui.popup.ListPopup
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import unnamed.ChatSessionManager
import unnamed.ApiException3
import unnamed.GroupApi
import unnamed.GroupDataManager
import unnamed.HttpClient2
import unnamed.HttpRequest2
import unnamed.ImageLoader2
import unnamed.BasePopup
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

/**
 * Paged list fragment over GroupJoinApplyBean rows; the menu listener calls back into it for
 * loading, error display and approval.
 */
class ApplyGroupFragment : AppListFragment<ApplyGroupFragment.ItemAdapter, GroupJoinApplyBean>() {

    /**
     * Enables load-more on the refresh layout and wires the operate button of each row.
     */
    override fun initWidget() {
        getRefreshLayout()?.let {
            it.setEnableLoadMore(true)
        }

        adapter?.run {
            setOnItemChildClickListener(R.id.tv_operate, object : BaseAdapter.ItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    val item: GroupJoinApplyBean? = adapter?.getItem(position)
                    // The click does nothing unless the row is still at operate 0, so a handled
                    // row cannot be processed again from here.
                    if (item == null || item.operate != 0) return
                    showLoading("")

                    // Fetching members is a blocking SDK call, so it runs on a plain thread and
                    // every UI change goes back through runOnUiThread; when the fragment has no
                    // activity the result is dropped.
                    object : Thread() {
                        override fun run() {
                            try {
                                val members = mutableListOf<String>()
                                var resultn: EMCursorResult<String>? = null

                                // 分页获取全部群成员
                                do {
                                    // Each call asks for up to 2000 members and passes the
                                    // previous page's cursor after the first call. The loop ends
                                    // when the cursor is empty or a page comes back short: with
                                    // 4500 members it fetches 2000, 2000 and 500 and stops after
                                    // the third.
                                    resultn = EMClient.getInstance().groupManager().fetchGroupMembers(
                                        item.groupId,
                                        if (resultn != null) resultn.getCursor() else "",
                                        2000
                                    )
                                    resultn!!.getData().let(members::addAll)
                                } while (!TextUtils.isEmpty(resultn.getCursor()) && resultn.getData().size == 2000)
                                activity?.runOnUiThread {
                                    hideLoading()
                                    // 申请人已在群内时直接标记，否则弹出处理菜单
                                    if (members.contains(item.applyer)) {
                                        showToast(StringDecoder.decode("", ""))
                                        item.operate = 3
                                        item.save()
                                        adapter?.notifyDataSetChanged()
                                        EventBus.getDefault().post(StringDecoder.decode("", ""))
                                    } else {
                                        buildOperatePopup(itemView, item)
                                    }
                                }
                            } catch (ex: HyphenateException) {
                                // If fetching members fails, the membership check is skipped and
                                // the menu is shown anyway.
                                ex.printStackTrace()
                                activity?.runOnUiThread {
                                    hideLoading()
                                    buildOperatePopup(itemView, item)
                                }
                            }
                        }
                    }.start()
                }
            })
        }
    }

    /**
     * Called by the base list fragment to build the adapter on this fragment's context.
     */
    override fun createAdapter(): AppAdapter<GroupJoinApplyBean> {
        return ApplyGroupFragment.ItemAdapter(requireContext())
    }

    /**
     * Loads the applications matching the current member id, sorted by the query's order clause. A
     * null result becomes an empty list, so setListData always receives a list.
     */
    override fun initData() {
        val myId = UserInfoManager.getInstance().getMember().id
        val groups = LitePal.where(StringDecoder.decode("", ""), myId)
            .order(StringDecoder.decode("", ""))
            .find(GroupJoinApplyBean::class.java) ?: run {
            ArrayList<GroupJoinApplyBean>()
        }
        setListData(groups, StringDecoder.decode("", ""))
    }

    /**
     * Shows a two-item menu anchored at the tapped row; the selection is handled by
     * OperateMenuListener, which holds this fragment and the item.
     */
    private fun buildOperatePopup(itemView: View?, item: GroupJoinApplyBean) {
        val contextGroupListener: Context = requireContext()
        val onSelectAdapter: OperateMenuListener = OperateMenuListener(item, this@ApplyGroupFragment)
        ListPopup.Builder(contextGroupListener)
            .setItems(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .setOnSelectListener(onSelectAdapter)
            .show(itemView)
    }

    /**
     * The applicant's id, avatar and name form a one-element JSON array. That array is serialized
     * to a string and stored in the params map beside the server group id. The whole map is then
     * serialized again as the body, so the array reaches the server as a JSON string value.
     */
    private fun sendApproval(item: GroupJoinApplyBean, serverGroupId: String) {
        val beans = mutableListOf<JsonObject>()
        val create = JsonObject()
        create.addProperty(StringDecoder.decode("", ""), item.applyer)
        create.addProperty(StringDecoder.decode("", ""), item.applyerAvatar)
        create.addProperty(StringDecoder.decode("", ""), item.applyerName)
        beans.add(create)
        val params = HashMap<String, String>()
        params[StringDecoder.decode("", "")] = serverGroupId
        params[StringDecoder.decode("", "")] = Gson().toJson(beans)
        // The request is tied to the attached activity's disposables; if there is no attached
        // activity, the safe call skips the whole expression and nothing is sent.
        val attachActivity: BaseActivity? = getAttachActivity() as AppActivity?
        attachActivity?.addDisposable(
            (HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(params)) as HttpRequest2)
                .execute(object : ResponseCallback<Any>() {
                    // Only a successful response moves the row to operate 1, persists it and
                    // refreshes the list before the group message is sent.
                    override fun onSuccess(result: Any) {
                        item.operate = 1
                        item.save()
                        adapter?.notifyDataSetChanged()
                        EventBus.getDefault().post(StringDecoder.decode("", ""))
                        // 在群内发送一条附带申请人信息的消息
                        val ext = HashMap<String, String>()
                        ext[StringDecoder.decode("", "")] = item.applyerName
                        ext[StringDecoder.decode("", "")] = item.applyer
                        ext[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                        ext[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                        // The ext map carries the applicant's name and id plus two fixed entries,
                        // and the message is addressed by the SDK group id, not the server id.
                        ChatSessionManager.getInstance().sendCustomMessage(
                            StringDecoder.decode("", ""),
                            ext,
                            item.groupId,
                            EMMessage.ChatType.GroupChat
                        )
                    }

                    // On failure the row keeps operate 0, so the button can be tapped again.
                    override fun onError(e: ApiException3) {
                        showError(e.message)
                    }
                })
        )
    }

    // 处理菜单的选择回调
    class OperateMenuListener(item: GroupJoinApplyBean?, activity: ApplyGroupFragment) : ListPopup.OnSelectListener<String> {

        /**
         * Both are nullable although the constructor always sets them; the callbacks below
         * dereference mGroupApply with !!.
         */
        var mGroupApply: GroupJoinApplyBean? = null
        var mActivity: ApplyGroupFragment? = null
        init {
            mGroupApply = item
            mActivity = activity
        }

        /**
         * Position 0 approves the applicant; position 1 marks the row 2 without any server
         * request.
         */
        override fun onMenuSelected(popup: BasePopup?, position: Int, item: String) {
            when (position) {

                0 -> {
                    // 已有服务端群 id 时直接提交，否则先获取群信息
                    val value: String? = GroupDataManager.getInstance().getServerGroupId(mGroupApply!!.groupId)
                    // The cached server id is used only when it is non-empty and differs from a
                    // decoded constant; otherwise group info is fetched first and a loading
                    // indicator is shown.
                    if (!TextUtils.isEmpty(value) && StringDecoder.decode("", "") != value) {
                        mActivity?.sendApproval(mGroupApply!!, value!!)
                    } else {
                        mActivity?.showLoading("")
                        // The returned GroupInfoBean supplies the server id. Its id, image, name
                        // and member id are stored locally as an EaseGroup keyed by the SDK group
                        // id, and then the approval is sent with bean.id.
                        GroupApi.getInstance().joinGroup(mGroupApply!!.groupId, "", object : ResponseCallback<GroupInfoBean>() {
                            override fun onSuccess(bean: GroupInfoBean) {
                                mActivity?.hideLoading()
                                val group = EaseGroup(mGroupApply!!.groupId)
                                group.setServerGroupId(bean.id)
                                group.avatar = bean.head_image
                                group.setGroupName(bean.group_name)
                                group.setMember_id(bean.member_id)
                                group.saveOrUpdate(StringDecoder.decode("", ""), mGroupApply!!.groupId)
                                mActivity?.sendApproval(mGroupApply!!, bean.id)
                            }

                            override fun onError(e: ApiException3) {
                                mActivity?.hideLoading()
                                mActivity?.showError(e.message)
                            }
                        })
                    }
                }

                // Local-only change: the row is saved as operate 2, the list is refreshed and the
                // event is posted, with no request to the server.
                1 -> {
                    mGroupApply!!.operate = 2
                    mGroupApply?.save()
                    mActivity?.adapter?.notifyDataSetChanged()
                    EventBus.getDefault().post(StringDecoder.decode("", ""))
                }
            }
        }
    }

    // 入群申请列表适配器
    class ItemAdapter(context: Context) : AppAdapter<GroupJoinApplyBean>(context) {
        /**
         * Every row uses the same holder type, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.friend_apply_item) {

            /**
             * Views are looked up lazily, once per holder, and reused across later binds of that
             * holder.
             */
            val avatarView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_user_img) }
            val operateView: TextView? by lazy { findViewById<TextView>(R.id.tv_operate) }
            val groupNameView: TextView? by lazy { findViewById<TextView>(R.id.tv_apply_group_name) }
            val userNameView: TextView? by lazy { findViewById<TextView>(R.id.tv_user_name) }
            val postscriptView: TextView? by lazy { findViewById<TextView>(R.id.tv_postscript) }

            /**
             * Button style follows operate: 0 gets the active background and white text, while 1,
             * 2 and 3 get the gray background, dark text and their own labels. Any other value
             * leaves the styling from the holder's previous bind.
             */
            override fun onBind(position: Int) {
                val item = getItem(position)
                ImageLoader2.loadRounded(getContext(), item.applyerAvatar, R.drawable.ic_default_img, avatarView!!)
                userNameView?.setText(item.applyerName)
                postscriptView?.setText(item.reason)
                // The group name view is always made visible, with a decoded prefix before the
                // group name.
                groupNameView?.visibility = View.VISIBLE
                groupNameView?.setText(StringDecoder.decode("", "") + item.groupName)
                if (item.operate == 0) {
                    operateView?.setBackgroundResource(R.drawable.button_circle_selector)
                    operateView?.setText(StringDecoder.decode("", ""))
                    operateView?.setTextColor(getColor(R.color.white))
                } else if (item.operate == 1) {
                    operateView?.setBackgroundResource(R.drawable.button_circle_selector_gray)
                    operateView?.setText(StringDecoder.decode("", ""))
                    operateView?.setTextColor(getColor(R.color.black85))
                } else if (item.operate == 2) {
                    operateView?.setBackgroundResource(R.drawable.button_circle_selector_gray)
                    operateView?.setText(StringDecoder.decode("", ""))
                    operateView?.setTextColor(getColor(R.color.black85))
                } else if (item.operate == 3) {
                    operateView?.setBackgroundResource(R.drawable.button_circle_selector_gray)
                    operateView?.setText(StringDecoder.decode("", ""))
                    operateView?.setTextColor(getColor(R.color.black85))
                }
            }
        }
    }
}
