/*
 * Shows the author of a post with a grid of six fixed reward amounts, lets the user pick one, and
 * sends the reward after a pay-password prompt. initData reads the DynamicInfoBean passed by
 * start, fills the header and builds rewardPrices, which priceAdapter shows three to a row. The
 * item click listener keeps selectedIndex and each item's selected flag in step. onValidClick
 * reads selectedIndex on confirm, and MemberApi.dynamicReward reports back through RewardCallback,
 * which holds this activity. dynamicInfo is lateinit and is first set in initData, so the click
 * handlers need initData to have run.
 */
package com.telvoro.app.oldui.home.dynamic

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeEditText
import com.telvoro.app.R
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.http.api.MemberApi
import com.telvoro.app.oldui.friend.FriendApplyActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.PayPasswordDialog
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 赠送打赏
 */

class GiveRewardActivity : AppActivity() {

    private val avatarView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_user_head) }
    private val nickNameView: TextView? by lazy { findViewById<TextView>(R.id.tv_nick_name) }
    private val rewardNumView: TextView? by lazy { findViewById<TextView>(R.id.tv_give_reward_num) }
    private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val messageEdit: ShapeEditText? by lazy { findViewById<ShapeEditText>(R.id.et_leave_message) }

    /**
     * Set only from the intent extra in initData. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dynamicInfo: DynamicInfoBean
    /**
     * Index into rewardPrices of the chosen amount. It starts at 0 to match the first entry, which
     * is created with selected = true.
     */
    private var selectedIndex = 0
    /**
     * Passed to priceAdapter as its data. The click listener rewrites the selected flags here and
     * then calls notifyDataSetChanged.
     */
    private val rewardPrices = ArrayList<RewardAmount>()

    private val priceAdapter by lazy { RewardPriceAdapter(R.layout.item_reward_amount_layout, rewardPrices) }

    override fun getLayoutId(): Int {
        return R.layout.activity_give_reward
    }

    override fun initView() {
        setOnClickListener(R.id.tv_confirm, R.id.tv_back, R.id.tv_apply_friend)
    }

    override fun initData() {
        // Reads the extra with the same decoded key that start writes it under. The non-null cast
        // fails if the extra is absent or of another type.
        dynamicInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as DynamicInfoBean
        ImageLoader2.loadCircle(activity, dynamicInfo.avatar, avatarView!!)
        nickNameView?.text = dynamicInfo.nickname
        rewardNumView?.text = StringDecoder.decode("", "") + dynamicInfo.reward_num + StringDecoder.decode("", "")

        // These are the six fixed amounts. Only the first starts selected, so confirming without a
        // tap rewards that amount.
        rewardPrices.add(RewardAmount(StringDecoder.decode("", ""), true))
        rewardPrices.add(RewardAmount(StringDecoder.decode("", ""), false))
        rewardPrices.add(RewardAmount(StringDecoder.decode("", ""), false))
        rewardPrices.add(RewardAmount(StringDecoder.decode("", ""), false))
        rewardPrices.add(RewardAmount(StringDecoder.decode("", ""), false))
        rewardPrices.add(RewardAmount(StringDecoder.decode("", ""), false))

        // Three columns, so the six amounts lay out as two rows.
        recyclerView?.layoutManager = GridLayoutManager(this, 3)
        recyclerView?.adapter = priceAdapter
        // Single selection: every item's flag is rewritten so only the tapped position is true.
        // For example, tapping position 4 after the default clears 0 and sets 4, and selectedIndex
        // becomes 4.
        priceAdapter.setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            val size = rewardPrices.size
            for (i in 0 until size) {
                rewardPrices[i].selected = i == position
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                // The price string is sent to the reward call exactly as built in initData. The
                // dialog only shows it with a decoded suffix added.
                val price = rewardPrices[selectedIndex].price
                val payPasswordDialog = PayPasswordDialog.Builder(activity)
                val priceStr = price + StringDecoder.decode("", "")
                payPasswordDialog.setTitle(StringDecoder.decode("", ""))
                        .setMessage(priceStr)
                        .setListener(object : PayPasswordDialog.Listener {
                            override fun onConfirm(dialog: BaseDialog?, password: String) {
                                // Runs only after the dialog returns a password. The message text,
                                // the selected price and the password go to the reward call, and
                                // RewardCallback handles the result.
                                MemberApi.dynamicReward(activity, dynamicInfo.id, messageEdit?.text.toString(), price, password, RewardCallback(this@GiveRewardActivity))
                            }
                        })
                        .show()
            }
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_apply_friend -> {
                // Opens a friend request to the post's author, using member_id and nickname from
                // the passed DynamicInfoBean.
                startActivity(FriendApplyActivity.newIntent(activity, dynamicInfo.member_id, dynamicInfo.nickname, StringDecoder.decode("", "")))
            }
        }
    }

    private fun formatAmount(priceStr: String): String {
        if (!TextUtils.isEmpty(priceStr)) {
            val split = priceStr.split(Regex(StringDecoder.decode("", ""))).toTypedArray()
            if (split.isEmpty()) {
                return priceStr + StringDecoder.decode("", "")
            } else if (split.size == 1) {
                return split[0] + StringDecoder.decode("", "")
            } else if (split[1].length == 1) {
                return "${priceStr}0"
            } else if (split[1].length == 2) {
                return priceStr
            }
        }
        return StringDecoder.decode("", "")
    }


    /**
     * One selectable amount. selected is a var so the grid can flip it in place without replacing
     * the item.
     */
    data class RewardAmount(
        val price: String,
        var selected: Boolean
    )

    class RewardPriceAdapter(layoutId: Int, datas: MutableList<RewardAmount>) :
        BaseQuickAdapter<RewardAmount, BaseViewHolder>(layoutId, datas) {


        /**
         * The row's selected state and the check icon both follow item.selected. When the item is
         * not selected the icon is GONE, so it takes no space.
         */
        override fun convert(holder: BaseViewHolder, item: RewardAmount) {
            val rlItemView = holder.getView<RelativeLayout>(R.id.rl_item_view)
            val tvRewardAmount = holder.getView<TextView>(R.id.tv_reward_amount)
            val ivSelectd = holder.getView<ImageView>(R.id.iv_selected)
            rlItemView.isSelected = item.selected
            tvRewardAmount.text = item.price + StringDecoder.decode("", "")
            if (item.selected) {
                ivSelectd.visibility = View.VISIBLE
            } else {
                ivSelectd.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Entry point for opening this screen. The extra key used here must match the one initData
         * reads.
         */
        fun start(context: Context, dynamicInfo: DynamicInfoBean) {
            val intent = Intent(context, GiveRewardActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), dynamicInfo)
            context.startActivity(intent)
        }
    }
}
