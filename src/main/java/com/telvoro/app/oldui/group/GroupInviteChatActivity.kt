/*
 * Shows a group the user was invited to and lets them join it or open its chat. initData reads the
 * group id, invite code, source and pay flag from the launching intent, then loadGroupInfo fetches
 * the group, keeps it in groupInfo and calls refreshViews to fill the screen. Tapping apply either
 * opens the chat, if GroupDataManager already has the group, or checks the member cap and calls
 * joinGroup. joinGroup posts the join request, sends a custom group message, saves the group
 * locally and opens the chat. Every later step reads groupInfo, so nothing acts until the fetch
 * has succeeded.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.domain.EaseGroup
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.im.ui.ChatActivity
import com.telvoro.common.app.AppActivity
import java.util.HashMap
import kotlin.jvm.JvmStatic
import unnamed.ApiException3
import unnamed.ChatSessionManager
import unnamed.GroupApi
import unnamed.GroupDataManager
import unnamed.HttpClient2
import unnamed.ImageLoader2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

/**
 * 群邀请
 */
class GroupInviteChatActivity : AppActivity() {

    private val headImageView: ImageView by lazy { findViewById(R.id.image) }
    private val groupNameView: TextView by lazy { findViewById(R.id.group_name) }
    private val groupTypeView by lazy { findViewById<ShapeTextView>(R.id.tv_group_type) }
    private val numberView: TextView by lazy { findViewById(R.id.number) }
    private val introduceView: TextView by lazy { findViewById(R.id.introduce) }
    private val generalSituationView: TextView by lazy { findViewById(R.id.general_situation) }
    private val payWayView: TextView by lazy { findViewById(R.id.tv_pay_way) }
    private val payPriceView: TextView by lazy { findViewById(R.id.tv_pay_price) }
    private val applyGroupLayout: LinearLayout by lazy { findViewById(R.id.apply_group) }
    private val backLayout: LinearLayout by lazy { findViewById(R.id.back_ll) }
    private val applyGroupText: TextView by lazy { findViewById(R.id.tv_apply_group) }

    /**
     * Stays null until loadGroupInfo succeeds, and onValidClick returns early while it is null.
     */
    private var groupInfo: GroupInfoBean? = null
    /**
     * Starts as the intent extra, but refreshViews replaces it with the server's id field, so
     * joinGroup sends info.id, while membership checks and chat use groupid.
     */
    private var groupId: String? = null
    private var inviteCode: String? = null
    private var inviteSource: String? = null
    /**
     * Chooses which of the two endpoints joinGroup posts to.
     */
    private var needPay = false
    /**
     * Used as the cap when no group type matches the group's level, e.g. a group with num 2000 and
     * an unknown level is refused.
     */
    private var maxPeople = 2000

    override fun getLayoutId(): Int {
        return R.layout.group_invite_chat_activity
    }

    /**
     * Reads the extras that createIntent writes; a missing boolean extra defaults to false.
     */
    override fun initData() {
        groupId = intent.getStringExtra(StringDecoder.decode("", ""))
        inviteCode = intent.getStringExtra(StringDecoder.decode("", ""))
        inviteSource = intent.getStringExtra(StringDecoder.decode("", ""))
        needPay = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        loadGroupInfo()
    }

    override fun initView() {
        setOnClickListener(R.id.apply_group, R.id.back_ll)
    }

    private fun loadGroupInfo() {
        GroupApi.getInstance().getGroupInfo(null, groupId, object : ResponseCallback<GroupInfoBean>() {
            override fun onSuccess(result: GroupInfoBean) {
                // A result with an empty groupid is treated as a group that cannot be shown, so
                // the screen closes after the toast.
                if (TextUtils.isEmpty(result.groupid)) {
                    showToast(StringDecoder.decode("", ""))
                    finish()
                    return
                }
                groupInfo = result
                refreshViews()
            }

            // On failure only the message is shown, and groupInfo stays null, so the apply button
            // does nothing.
            override fun onError(ex: ApiException3) {
                showMessage(ex.message)
            }
        })
    }

    private fun refreshViews() {
        val info = groupInfo ?: return
        // From here on, joinGroup uses the server id rather than the id from the intent.
        groupId = info.id
        ImageLoader2.loadRounded(this, info.head_image, headImageView)
        groupNameView.text = info.group_name
        numberView.text = StringDecoder.decode("", "") + info.num + ""
        val groupType = GroupDataManager.getInstance().findGroupTypeByLevel(info.level)
        // If no group type matches the level, the badge keeps its layout appearance.
        groupType?.run {
            // colour holds the gradient start and end colours
            val colors = colour.split(Regex(StringDecoder.decode("", "")))
            // The first two split parts go through Color.parseColor, so they must be colour
            // strings such as "#FF8800".
            groupTypeView?.shapeDrawableBuilder?.setSolidGradientColors(
                Color.parseColor(colors[0]),
                Color.parseColor(colors[1])
            )?.intoBackground()
            groupTypeView.text = title
        }
        // An empty description leaves the layout's default text in place.
        groupInfo?.takeIf { !TextUtils.isEmpty(it.desc) }?.let {
            introduceView.text = it.desc
        }
        // Only allow == 4 shows the paid label with the price; any other value takes the run
        // branch and clears the price.
        groupInfo?.takeIf { it.allow == 4 }?.let {
            payWayView.text = StringDecoder.decode("", "")
            payPriceView.text = "(${it.price}${StringDecoder.decode("", "")}"
        } ?: run {
            payWayView.text = StringDecoder.decode("", "")
            payPriceView.text = ""
        }
        groupInfo?.run {
            // A member sees a different button label, and the back layout is hidden.
            if (GroupDataManager.getInstance().hasGroup(groupInfo!!.groupid)) {
                applyGroupText.text = StringDecoder.decode("", "")
                backLayout.visibility = View.GONE
            } else {
                applyGroupText.text = StringDecoder.decode("", "")
            }
        }
    }


    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.apply_group -> {
                groupInfo ?: return
                // If already a member, the chat opens directly with type 2 and no join request is
                // sent.
                if (GroupDataManager.getInstance().hasGroup(groupInfo!!.groupid)) {
                    startActivity(ChatActivity.createIntent(activity, groupInfo!!.groupid, 2))
                } else {
                    // If no type matches, maxPeople keeps its previous value, either 2000 or a cap
                    // set by an earlier tap.
                    GroupDataManager.getInstance().findGroupTypeByLevel(groupInfo!!.level)?.let {
                        maxPeople = it.people
                    }
                    // Example: with people 500 and num 500, the toast is shown and no request is
                    // made.
                    if (groupInfo!!.num >= maxPeople) {
                        showToast(StringDecoder.decode("", ""))
                        return
                    }
                    joinGroup(groupId, inviteCode)
                }
            }
            R.id.back_ll -> {
                finish()
            }
        }
    }

    private fun joinGroup(groupId: String?, inviteCode: String?) {
        // Both callbacks call hideLoading, so the indicator is cleared on success and on error.
        showLoading("")
        addDisposable(HttpClient2.post(if (!needPay) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), groupId)
            .param(StringDecoder.decode("", ""), inviteCode)
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(result: Any) {
                    hideLoading()
                    // Carries the current member's nickname and id plus two fixed values, attached
                    // to the custom message sent to the group.
                    val extensionParams: MutableMap<String, String> = HashMap()
                    extensionParams[StringDecoder.decode("", "")] =
                        UserInfoManager.getInstance().member.nickname
                    extensionParams[StringDecoder.decode("", "")] =
                        UserInfoManager.getInstance().member.id
                    extensionParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    extensionParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    ChatSessionManager.getInstance().sendCustomMessage(
                        StringDecoder.decode("", ""),
                        extensionParams, groupInfo!!.groupid, EMMessage.ChatType.GroupChat
                    )

                    //保存群到数据库
                    ChatSessionManager.getInstance().saveGroup(
                        EaseGroup(groupInfo!!.groupid).apply {
                            // The EaseGroup is keyed by groupid, while serverGroupId stores the
                            // numeric server id as a string.
                            groupName = groupInfo!!.group_name
                            avatar = groupInfo!!.head_image
                            serverGroupId = "" + groupInfo!!.id
                        }
                    )
                    // The chat opens first, then the invite screen finishes, so back does not
                    // return here.
                    startActivity(
                            ChatActivity.createIntent(
                                activity, groupInfo!!.groupid,
                                2
                            )
                        )
                        finish()
                }

                // On failure the screen stays open, and the user can tap apply again.
                override fun onError(ex: ApiException3) {
                    hideLoading()
                    showMessage(ex.message)
                }
            }))
    }

    companion object {
        /**
         * Builds the launch intent; needPay picks the join endpoint, and inviteCode is posted with
         * the join request.
         */
        @JvmStatic
        fun createIntent(context: Context?, groupId: String?, inviteCode: String?, inviteSource: String?, needPay: Boolean): Intent =
                Intent(context, GroupInviteChatActivity::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), inviteCode)
                    putExtra(StringDecoder.decode("", ""), groupId)
                    putExtra(StringDecoder.decode("", ""), inviteSource)
                    putExtra(StringDecoder.decode("", ""), needPay)
                }
    }

}
