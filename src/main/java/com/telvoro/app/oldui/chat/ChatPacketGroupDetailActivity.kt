/*
 * Shows a group red packet's details: who sent it, its title, the current user's share, a count
 * and amount summary, and the list of people who received a share. initView reads the packet id
 * and an optional packet object from the launch data. initData then renders that object directly,
 * or fetches the packet by id over HTTP and renders the result. renderRedPacket fills the header
 * and passes the receive list to ItemAdapter. Its rows read the activity's redPacket field to
 * decide on the best-luck badge, so that field is assigned before rendering.
 */
package com.telvoro.app.oldui.chat

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.databinding.ChatPacketGroupDetailActivityBinding
import com.telvoro.app.entity.red_packet.RedPacketBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppBindingActivity
import unnamed.ResponseCallback
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.HttpRequest
import unnamed.ImageLoader2
import unnamed.loadImage
import unnamed.q73

class ChatPacketGroupDetailActivity : AppBindingActivity<ChatPacketGroupDetailActivityBinding>() {
    // 红包id
    private var packetId: String? = null
    /**
     * Holds the packet that was passed in or fetched; each row of ItemAdapter reads it when bound,
     * so it must be set before the receive list is handed over.
     */
    private var redPacket: RedPacketBean? = null

    /**
     * 红包项适配器
     */
    private val itemAdapter: ItemAdapter by lazy {
        ItemAdapter(this)
    }

    override fun initView() {
        // The id is used only by loadRedPacket, when no packet object was passed in.
        packetId = getString(q73.do__5("", ""))
        redPacket =
            getSerializable(q73.do__5("", "")) as RedPacketBean?
        binding.mRecyclerView.adapter = itemAdapter
    }

    override fun initData() {
        // A passed-in packet skips the network request entirely.
        if (redPacket != null) {
            renderRedPacket(redPacket!!)
        } else {
            loadRedPacket()
        }
    }

    /**
     * 加载红包数据
     */
    private fun loadRedPacket() {
        addDisposable(
            (HttpClient2.get(q73.do__5("", ""))
                .param(q73.do__5("", ""), packetId) as HttpRequest)
                .execute(object : ResponseCallback<RedPacketBean>() {
                    override fun onSuccess(bean: RedPacketBean) {
                        // Assigned before rendering so the rows' best-luck check sees this packet
                        // rather than null.
                        redPacket = bean
                        renderRedPacket(bean)
                    }

                    // On failure only a toast is shown and nothing is rendered.
                    override fun onError(w: ApiException3) {
                        toast(w.message)
                    }
                })
        )
    }

    /**
     * 渲染红包数据
     */
    private fun renderRedPacket(bean: RedPacketBean) {
        val redPacket = bean.red_pack
        ImageLoader2.loadDefault(
            activity,
            redPacket.member.avatar, binding.ivUserHead
        )
        binding.tvUserName.text = redPacket.member.nickname + q73.do__5("", "")
        binding.tvRedPacketDesc.text = "" + redPacket.title + ""

        // The amount row is shown only when the response carries the current user's own receipt;
        // otherwise it is hidden.
        if (bean.self_receive_details != null) {
            binding.llReceiveAmount.visibility = VISIBLE
            binding.tvReceiveAmount.text = bean.self_receive_details.amount
        } else {
            binding.llReceiveAmount.visibility = GONE
        }

        // Type 1 hides ivPsq, and every other type shows it.
        if (redPacket.type == 1) {
            binding.ivPsq.visibility = GONE
        } else {
            binding.ivPsq.visibility = VISIBLE
        }
        val sb = StringBuffer()
        sb.append(redPacket.num.toString() + q73.do__5("", "") + redPacket.amount + q73.do__5("", ""))
        // When every share is taken, the summary ends with one fixed text. Otherwise it ends with
        // another text plus receive_num, so num 5 with receive_num 3 appends that text followed by
        // 3.
        if (redPacket.receive_num == redPacket.num) {
            sb.append(q73.do__5("", ""))
        } else {
            sb.append(q73.do__5("", "") + redPacket.receive_num + "")
        }
        binding.tvRedPacketNum.text = sb.toString()
        itemAdapter.setData(redPacket.receive_details)
    }

    /**
     * 红包项适配器
     */
    private inner class ItemAdapter(context: Context) :
        AppAdapter<RedPacketBean.ReceiveDetailsBean>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return ViewHolder()
        }

        private inner class ViewHolder : AppViewHolder(R.layout.item_red_packet_detail) {
            // 头像
            private val avatarView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_user_head) }

            // 用户名称
            private val nameView: TextView? by lazy { findViewById<TextView>(R.id.tv_user_name) }

            // 抢包时间
            private val timeView: TextView? by lazy { findViewById<TextView>(R.id.tv_create_time) }

            // 红包金额
            private val priceView: TextView? by lazy { findViewById<TextView>(R.id.tv_red_packet_price) }

            // 手气最佳
            private val bestLayout: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.ll_red_packet_best) }

            override fun onBind(position: Int) {
                val item: RedPacketBean.ReceiveDetailsBean = getItem(position)

                // The views are nullable lookups, so if the row layout lacks an id, that field is
                // simply not filled.
                avatarView?.let {
                    it.loadImage(item.receive_member.avatar)
                }

                nameView?.apply {
                    text = item.receive_member.nickname
                }


                priceView?.apply {
                    // The amount is shown exactly as toString gives it, with no formatting.
                    text = item.amount.toString() + ""
                }

                timeView?.apply {
                    text = item.update_time
                }

                // The badge needs both is_best == 1 and every share received. With num 5 and
                // receive_num 5 it shows, but with 4 of 5 received a best row still hides it; the
                // ?: false also hides it when redPacket or red_pack is null.
                if (item.is_best == 1) {
                    val isAllReceived = redPacket?.red_pack?.let { redPack ->
                        redPacket!!.red_pack.num == redPack.receive_num
                    } ?: false
                    if (isAllReceived) {
                        bestLayout?.visibility = VISIBLE
                    } else {
                        bestLayout?.visibility = GONE
                    }
                } else {
                    // GONE is set explicitly so that a row bound earlier with the badge visible
                    // does not keep showing it.
                    bestLayout?.visibility = GONE
                }
            }
        }
    }
}
