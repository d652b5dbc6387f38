package com.telvoro.app.oldui.chat

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvoro.app.R
import com.telvoro.app.entity.red_packet.MyRedPacketBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity

import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.StringDecoder

/**
 * Shows a paged list of red packets from MyRedPacketBean under a header of avatar, nickname, total
 * amount and packet count, all filled from one response.
 */
class ChatPacketMyActivity : AppListActivity<ChatPacketMyActivity.ItemAdapter, MyRedPacketBean.ListBean>() {

    /**
     * The views are looked up lazily, on first use, since at construction time the activity has no
     * content view to search.
     */
    private val avatarView by lazy {
        findViewById<ImageView>(R.id.iv_user_head)
    }

    private val nameView by lazy {
        findViewById<TextView>(R.id.tv_user_name)
    }

    private val totalPriceView by lazy {
        findViewById<TextView>(R.id.tv_total_price)
    }

    private val redPacketNumView by lazy {
        findViewById<TextView>(R.id.tv_red_packet_num)
    }

    override fun getLayoutId(): Int = R.layout.chat_packet_my_activity

    /**
     * Only starts the request; the header and list stay empty until onSuccess fills them.
     */
    override fun initData() {
        loadPacketList()
    }

    class ItemAdapter(context: Context) : AppAdapter<MyRedPacketBean.ListBean>(context) {

        override fun onCreateViewHolder(group: ViewGroup, i: Int): AppAdapter<MyRedPacketBean.ListBean>.AppViewHolder {
            return ViewHolder()
        }

        /**
         * Each holder inflates item_my_red_packet through AppViewHolder and resolves its child
         * views lazily, once per holder.
         */
        inner class ViewHolder() : AppViewHolder(R.layout.item_my_red_packet) {

            private val titleView by lazy {
                findViewById<TextView>(R.id.tv_red_packet_title)
            }

            private val priceView by lazy {
                findViewById<TextView>(R.id.tv_red_packet_price)
            }

            private val createTimeView by lazy {
                findViewById<TextView>(R.id.tv_create_time)
            }

            private val numView by lazy {
                findViewById<TextView>(R.id.tv_red_packet_num)
            }

            /**
             * The title depends only on whether type is exactly 1; any other value, including 0,
             * gets the second title.
             */
            override fun onBind(i: Int) {
                val item = getItem(i)

                if (item.type == 1) {
                    titleView?.text = StringDecoder.decode("", "")
                } else {
                    titleView?.text = StringDecoder.decode("", "")
                }
                priceView?.text = "${item.amount}"
                createTimeView?.text = item.create_time

                // expired_time is in seconds
                if (item.num == item.receive_num) {
                    // The full-count check runs before the expiry check, so 5/5 gets the first
                    // label even after expiry; 2/5 with expired_time below the current epoch
                    // seconds gets the second label.
                    numView?.text = StringDecoder.decode("", "") + "${item.receive_num}/${item.num}"
                } else if (item.expired_time < (System.currentTimeMillis() / 1000)) {
                    numView?.text = StringDecoder.decode("", "") + "${item.receive_num}/${item.num}"
                } else {
                    // A packet that is not full and not expired shows only the bare count, such as
                    // 2/5.
                    numView?.text = "${item.receive_num}/${item.num}"
                }
            }
        }
    }

    override fun createAdapter(): AppAdapter<MyRedPacketBean.ListBean> {
        // Passes this activity as the adapter's context.
        return ItemAdapter(this)
    }

    override fun onItemClick(view: RecyclerView?, view1: View?, i: Int) {
        val intent = Intent(activity, ChatPacketGroupDetailActivity::class.java)
        // Sends the clicked row's id to ChatPacketGroupDetailActivity.
        intent.putExtra(StringDecoder.decode("", ""), adapter?.getItem(i)?.id)
        startActivity(intent)
    }

    /**
     * Sends the page and pageSize values held by the base class, and hands the subscription to
     * addDisposable.
     */
    private fun loadPacketList() {
        addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), "${page}")
                .param(StringDecoder.decode("", ""), "${pageSize}")
                .execute(object :
                    ResponseCallback<MyRedPacketBean>() {

                    // The avatar, name, total and count views use !!, so each id must exist in
                    // chat_packet_my_activity; the header is set before the list.
                    override fun onSuccess(bean: MyRedPacketBean) {
                        ImageLoader2.load(activity, bean.member_avatar, avatarView!!)
                        nameView!!.text = bean.member_nickname + StringDecoder.decode("", "")
                        totalPriceView!!.text = "${bean.total_amount}"
                        redPacketNumView!!.text = StringDecoder.decode("", "") + bean.count + ""
                        setListData(bean.list, StringDecoder.decode("", ""))
                    }

                    // A failed request only shows the exception message as a toast and leaves the
                    // header and list unchanged.
                    override fun onError(e: ApiException3) {
                        toast(e.message)
                    }
                })
        )
    }
}
