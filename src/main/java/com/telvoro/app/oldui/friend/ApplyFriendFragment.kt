package com.telvoro.app.oldui.friend

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hyphenate.chat.EMMessage
import com.telvoro.app.R
import com.telvoro.app.entity.friend.FriendNoticePageBean
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.ui.popup.ListPopup
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.App
import unnamed.BasePopup
import unnamed.ChatSessionManager
import unnamed.HttpClient2
import unnamed.ImageLoader2
import unnamed.PrefsHelper
import unnamed.ResponseCallback
import unnamed.ChatHelper
import unnamed.StringDecoder
import unnamed.UserInfoManager

class ApplyFriendFragment : AppListFragment<ApplyFriendFragment.ItemAdapter, FriendNoticePageBean.ListBean>() {

    class ItemAdapter(context: Context) : AppAdapter<FriendNoticePageBean.ListBean>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.friend_apply_item) {

            private val avatarView: ImageView? by lazy { findViewById(R.id.iv_user_img) }
            private val userNameView: TextView? by lazy { findViewById(R.id.tv_user_name) }
            private val postscriptView: TextView? by lazy { findViewById(R.id.tv_postscript) }
            private val operateView: TextView? by lazy { findViewById(R.id.tv_operate) }


            override fun onBind(position: Int) {

                val item = getItem(position)

                ImageLoader2.loadRoundedDefault(context, item.from_member.avatar, R.drawable.ic_default_avatar, avatarView!!)
                userNameView?.text = item.from_member.nickname
                postscriptView?.text = item.desc
                when (item.status_normal_circuit) {
                    0 -> {
                        operateView?.setBackgroundResource(R.drawable.button_circle_selector)
                        operateView?.text = StringDecoder.decode("", "")
                        operateView?.setTextColor(getColor(R.color.white))
                    }
                    1 -> {
                        operateView?.setBackgroundResource(R.drawable.button_circle_selector_gray)
                        operateView?.text = StringDecoder.decode("", "")
                        operateView?.setTextColor(getColor(R.color.black85))
                    }
                    2 -> {
                        operateView?.setBackgroundResource(R.drawable.button_circle_selector_gray)
                        operateView?.text = StringDecoder.decode("", "")
                        operateView?.setTextColor(getColor(R.color.black85))
                    }
                    else -> {
                        operateView?.setBackgroundResource(R.drawable.button_circle_selector_gray)
                        operateView?.text = StringDecoder.decode("", "")
                        operateView?.setTextColor(getColor(R.color.black85))
                    }
                }
            }
        }
    }


    override fun createAdapter(): AppAdapter<FriendNoticePageBean.ListBean> {
        return ItemAdapter(requireContext())
    }

    override fun initWidget() {
        getRefreshLayout()?.setEnableLoadMore(true)
        getAdapter()?.setChildClickListener(R.id.tv_operate, object : BaseAdapter.ChildClickListener {
            override fun onChildClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {

                val item = getAdapter()?.getItem(position)
                if (item != null && item.status_normal_circuit == 0) {
                    showOperateMenu(itemView, item)
                }
            }
        })
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        ChatHelper.openFriendInfo(requireContext(), getAdapter()?.getItem(position)!!.from_member_id)
    }

    override fun initData() {
        loadNotices()
    }


    private fun showOperateMenu(view: View?, bean: FriendNoticePageBean.ListBean) {
        ListPopup.Builder(requireContext())
            .addItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .setOffsetY(-resources.getDimension(R.dimen.dp_10).toInt())
            .setListener(object : ListPopup.Listener<String> {
                override fun onItemSelected(popupWindow: BasePopup?, position: Int, item: String) {
                    when (position) {
                        0 -> handleApply(bean, 1)
                        1 -> handleApply(bean, 2)
                    }
                }
            })
            .show(view)
    }


    /**
     * 同意/拒绝
     */
    private fun handleApply(bean: FriendNoticePageBean.ListBean, type: Int) {

        showLoading("")


        val params = HashMap<String, Any>()

        params.put(StringDecoder.decode("", ""), bean.id)
        params.put(StringDecoder.decode("", ""), type)
        (getAttachActivity() as AppActivity?)?.addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(params))
                .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(o: Any) {

                    dismissLoading()

                    if (type == 1) {
                        EventBus.getDefault().post(StringDecoder.decode("", ""))

                        bean.status_normal_circuit = 1
                        adapter?.notifyDataSetChanged()

                        //同意成功后，发个自定义消息给对方
                        val cmdParams = HashMap<String, String>()
                        cmdParams.put(StringDecoder.decode("", ""), bean!!.from_member.nickname)
                        cmdParams.put(StringDecoder.decode("", ""), bean!!.from_member_id)
                        cmdParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        cmdParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                        ChatSessionManager.getInstance().sendCustomMessage(StringDecoder.decode("", ""), cmdParams, "" + bean.from_member_id, EMMessage.ChatType.Chat)

                    } else {

                        bean.status_normal_circuit = 2
                        adapter?.notifyDataSetChanged()

                    }
                    //已读
                    decrementUnreadCount()
                }

                override fun onError(e: ApiException3) {
                    dismissLoading()
                    toast(e.message)

                }

            })
        )
    }


    /**
     * 加载好友申请列表
     */
    private fun loadNotices() {

        (getAttachActivity() as AppActivity?)?.addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .execute(object : ResponseCallback<FriendNoticePageBean>() {
                    override fun onSuccess(result: FriendNoticePageBean) {
                        // 统计待处理的申请数量
                        var unreadCount = 0
                        for (item in result.list) {
                            if (item.status_normal_circuit == 0) {
                                unreadCount++
                            }
                        }

                        val memberId = UserInfoManager.getInstance().member.id
                        PrefsHelper.putValue(App.context, StringDecoder.decode("", "") + memberId, unreadCount)

                        EventBus.getDefault().post(StringDecoder.decode("", ""))

                        setListData(result.list, StringDecoder.decode("", ""))

                    }

                    override fun onError(e: ApiException3) {
                        toast(e.message)
                    }

                })
        )
    }


    /**
     * 减少一个未读数量
     */
    private fun decrementUnreadCount() {

        val memberId = UserInfoManager.getInstance().member.id
        val unreadCount = PrefsHelper.getValue(App.context, StringDecoder.decode("", "") + memberId, 0) as Int

        val finalCount = if (unreadCount > 0) unreadCount - 1 else 0
        PrefsHelper.putValue(App.context, StringDecoder.decode("", "") + memberId, finalCount)

        // 发送事件通知
        EventBus.getDefault().post(StringDecoder.decode("", ""))
    }

}
