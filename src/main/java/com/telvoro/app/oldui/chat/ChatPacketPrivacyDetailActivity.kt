/*
 * Shows the details of a red packet and who received it. initView reads an id and an optional bean
 * from the launch extras, and initData either binds that bean or fetches one by id. Binding works
 * out a status from the receive counts and the expiry time, fills the header views, and passes the
 * list of receivers to the nested adapter, which draws one row per receiver.
 */
package com.telvoro.app.oldui.chat

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvoro.app.R
import com.telvoro.app.databinding.ChatPacketPrivacyDetailActivityBinding
import com.telvoro.app.entity.red_packet.RedPacketBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppBindingActivity

import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ImageLoader
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class ChatPacketPrivacyDetailActivity : AppBindingActivity<ChatPacketPrivacyDetailActivityBinding>() {
    private val itemAdapter: ItemAdapter by lazy { ItemAdapter(this) }
    private var redPacketId: String? = null
    /**
     * Holds the bean passed in the extras or returned by the request. initData checks it for null
     * to choose between binding at once and fetching.
     */
    private var redPacket: RedPacketBean? = null
    override fun initView() {
        // initData reads these fields, so they must be set here first.
        redPacketId = getString(StringDecoder.decode("", ""))
        redPacket = getSerializable(StringDecoder.decode("", "")) as RedPacketBean?
        getBinding().mRecyclerView.adapter = itemAdapter
    }

    override fun initData() {
        if (redPacket != null) {
            bindRedPacket(redPacket!!)
        } else {
            loadRedPacket()
        }
    }


    private fun loadRedPacket() {
        // The request is registered through addDisposable. On success the bean is stored and
        // bound. On error only a toast is shown and the views are left unfilled.
        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), redPacketId).execute(object : ResponseCallback<RedPacketBean>() {
                    override fun onSuccess(bean: RedPacketBean) {
                        redPacket = bean
                        bindRedPacket(bean)
                    }

                    override fun onError(w: ApiException3) {
                        toast(w.message)
                    }
                }))
    }

    /**
     * Fills the header views and the list from the nested red_pack object, so red_pack, its member
     * and receive_details must not be null.
     */
    private fun bindRedPacket(bean: RedPacketBean) {
        val redPack: RedPacketBean.RedPackBean = bean.red_pack
        // 1: still open, 2: expired, 3: all received
        var redPacketStatus = 1
        // Status 3 is chosen whenever every packet is claimed, whatever the expiry. For example,
        // num 5 and receive_num 5 gives 3. With receive_num 3 and expired_time 1000 against a
        // current time of 2000 seconds, the result is 2.
        if (redPack.num != redPack.receive_num) {
            // expired_time is treated as seconds, so the millisecond clock is divided by 1000
            // before comparing.
            if (redPack.expired_time <= System.currentTimeMillis() / 1000) {
                redPacketStatus = 2
            }
        } else {
            redPacketStatus = 3
        }
        ImageLoader2.loadDefault(getActivity(), redPack.member.avatar, getBinding().ivUserHead)
        getBinding().tvRedPacketDesc.text = "" + redPack.title + ""
        getBinding().tvRedPacketPrice.text = redPack.amount

        when (redPacketStatus) {
            1 -> {
                getBinding().tvRedPacketState.text = StringDecoder.decode("", "")
                getBinding().tvRedPacketStateTip.text = StringDecoder.decode("", "")
            }
            2 -> {
                getBinding().tvRedPacketState.text = StringDecoder.decode("", "")
                getBinding().tvRedPacketStateTip.text = StringDecoder.decode("", "") + redPack.amount + StringDecoder.decode("", "")
            }
            3 -> {
                // The text for a fully claimed packet differs for the sender: the current user's
                // id is compared with the packet's member_id.
                if (UserInfoManager.getInstance().member.id == redPack.member_id) {
                    getBinding().tvRedPacketState.text = StringDecoder.decode("", "")
                } else {
                    getBinding().tvRedPacketState.text = StringDecoder.decode("", "")
                }
                getBinding().tvRedPacketStateTip.text = StringDecoder.decode("", "")
            }
        }
        // Hands the receiver list to the adapter for display.
        itemAdapter.setData(redPack.receive_details)
    }

    class ItemAdapter(context: Context) : AppAdapter<RedPacketBean.ReceiveDetailsBean>(context) {
        override fun onCreateViewHolder(group: ViewGroup, i: Int): AppViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.item_red_packet_detail) {
            /**
             * Each view is looked up once per holder on first use. Because the views are nullable
             * and called through ?., a missing view is skipped instead of failing.
             */
            private val ivUserHead: ImageView? by lazy {
                findViewById(R.id.iv_user_head)
            }
            private val tvUserName: TextView? by lazy {
                findViewById(R.id.tv_user_name)
            }
            private val tvRedPacketPrice: TextView? by lazy {
                findViewById(R.id.tv_red_packet_price)
            }
            private val tvCreateTime: TextView? by lazy {
                findViewById(R.id.tv_create_time)
            }
            private val llRedPacketBest: LinearLayout? by lazy {
                findViewById(R.id.ll_red_packet_best)
            }



            override fun onBind(i: Int) {
                // Reads the receiver at this position. Its receive_member is used without a null
                // check.
                val itemBean = getItem(i)
                ivUserHead?.let { ImageLoader.loadImage(it, itemBean.receive_member.avatar) }
                tvUserName?.text = itemBean.receive_member.nickname
                tvRedPacketPrice?.text = itemBean.amount + ""
                tvCreateTime?.text = itemBean.update_time
            }
        }
    }
}
