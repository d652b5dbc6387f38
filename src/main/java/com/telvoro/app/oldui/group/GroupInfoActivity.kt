/*
 * Shows and edits one chat group's settings screen: the header, the member grid, the announcement,
 * and per-group switches for pinning, mute, nickname display and nearby visibility. Group data
 * arrives either as a GroupInfoBean extra or as a bare group id that loadGroupInfo resolves.
 * bindGroupInfo then fills the views and sets the owner state, and loadGroupDetail fetches the
 * members; it needs groupInfo and groupId to be set already. Owner and admin flags gate most edit
 * actions and choose between HTTP endpoints. Member changes come back through onActivityResult
 * with request codes 100 and 101 and are copied into friendList, memberItems and the member count
 * text.
 */
package com.telvoro.app.oldui.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.domain.EaseGroup
import com.hyphenate.easeui.domain.EaseGroupUser
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.utils.PreferenceManager
import com.hyphenate.exceptions.HyphenateException
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvoro.app.R
import com.telvoro.app.adapter.FriendTagListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.app.entity.group.GroupTypeBean
import com.telvoro.app.entity.group.InviteGroupBean
import com.telvoro.app.event.QuitGroupEvent
import com.telvoro.app.oldui.chat.ChatRecordSearchActivity
import com.telvoro.app.oldui.chat.ChatSelectBackgroundActivity
import com.telvoro.app.oldui.friend.ComplaintActivity
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.ui.dialog.PayPasswordDialog
import com.telvoro.common.ui.dialog.SinglePickersDialog
import com.telvoro.common.ui.dialog.InputDialogs
import com.telvoro.maplib.RouteActivity
import com.telvoro.widget.layout.SettingBar
import com.zhouyou.http.cache.model.CacheMode
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import unnamed.ChatSessionManager
import unnamed.GroupApi
import unnamed.GroupDataManager
import unnamed.HttpClient2
import unnamed.Logger
import unnamed.ImageLoader2
import unnamed.ImageSelectHelper
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.ApiException3
import unnamed.ResponseCallback
import unnamed.ScreenUtils
import unnamed.StringUtils2
import unnamed.StringDecoder
import unnamed.UploadHelper
import unnamed.UserInfoManager
import unnamed.ChatHelper

class GroupInfoActivity : AppActivity() {

    /**
     * Together with pageSize, asks loadGroupDetail for a single page of up to 2000 members.
     */
    private val pageNum = 1
    private val pageSize = 2000
    /**
     * groupId is the string form of groupInfo.id and goes to the HTTP endpoints. hxGroupId is
     * groupInfo.groupid and is the id passed to EMClient, to the preferences and to the local
     * group tables.
     */
    private var groupId: String? = null
    private var hxGroupId: String? = null
    /**
     * Null until the intent extra, loadGroupInfo or an EventBus post supplies it; many handlers
     * dereference it with !!.
     */
    private var groupInfo: GroupInfoBean? = null
    /**
     * Starts false, and in this class it is written only through setAdminFlag.
     */
    private var isAdmin = false
    /**
     * Copy-on-write list, so anyone iterating it keeps a snapshot while members are added or
     * removed.
     */
    private val friendList: MutableList<FriendBean> = CopyOnWriteArrayList()
    private var memberAdapter: FriendTagListAdapter? = null
    /**
     * Backing list of memberAdapter. The adapter holds this same reference, so the list is changed
     * in place and then followed by notifyDataSetChanged. Item type 0 is a member, 1 is the add
     * button and 2 is the remove button.
     */
    private val memberItems: MutableList<BaseMultiItemEntity> = mutableListOf()
    private val memberIds: MutableList<String> = mutableListOf()
    private var currentMember: MemberBean? = null
    /**
     * Parsed in initData from the preference JSON and written back whole on each switch toggle.
     */
    private var topChatIds: MutableList<String?>? = null
    private var noBotherIds: MutableList<String?>? = null
    /**
     * Default cap, replaced in bindGroupInfo by the people count of the group type that matches
     * the group's level; onActivityResult checks new selections against it.
     */
    private var memberLimit = 2000
    /**
     * Column count of the member grid, recomputed in initGroupMemberView; removeMembers limits the
     * grid to two rows of this size.
     */
    private var spanCount = 5
    /**
     * Set from groupInfo.isGroupOwner in bindGroupInfo.
     */
    private var isOwner = false

    /**
     * Each view is resolved on first access, so none may be read before the layout from
     * getLayoutId is in place.
     */
    val refreshLayout: SmartRefreshLayout? by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    val imageView: ImageView? by lazy { findViewById<ImageView>(R.id.image) }
    val groupNameView: TextView? by lazy { findViewById<TextView>(R.id.group_name) }
    val editIcon: ImageView? by lazy { findViewById<ImageView>(R.id.iv_edit) }
    val memberNumView: TextView? by lazy { findViewById<TextView>(R.id.group_member_num) }
    val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    val upgradeBar: SettingBar? by lazy { findViewById<SettingBar>(R.id.settingBar_upgrade) }
    val locationBar: SettingBar? by lazy { findViewById<SettingBar>(R.id.settingBar_location) }
    val nicknameBar: SettingBar? by lazy { findViewById<SettingBar>(R.id.settingBar_nickname) }
    val complaintBar: SettingBar? by lazy { findViewById<SettingBar>(R.id.settingBar_complaint) }
    val introduceView: TextView? by lazy { findViewById<TextView>(R.id.group_introduce) }
    val noticeView: TextView? by lazy { findViewById<TextView>(R.id.group_notice) }
    val manageView: TextView? by lazy { findViewById<TextView>(R.id.group_manage) }
    val noDisturbSwitch: Switch? by lazy { findViewById<Switch>(R.id.no_disturbing) }
    val topSwitch: Switch? by lazy { findViewById<Switch>(R.id.message_top) }
    val showNicknameSwitch: Switch? by lazy { findViewById<Switch>(R.id.show_group_nickname) }
    val dissolveView: TextView? by lazy { findViewById<TextView>(R.id.group_dissolve) }
    val invitationLayout: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.group_invitation_ll) }
    val assistantLayout: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.group_assistant_ll) }
    val manageLayout: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.group_manage_ll) }
    val showNearSwitch: Switch? by lazy { findViewById<Switch>(R.id.show_near_group) }

    override fun getLayoutId(): Int = R.layout.group_information_activity

    /**
     * The grid is set up first so memberAdapter exists before any load result arrives. With a bean
     * extra, the screen binds at once and loads members cache-first; with only an id, it waits for
     * loadGroupInfo(0).
     */
    override fun initData() {
        initGroupMemberView()
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?
        if (groupInfo != null) {
            hxGroupId = groupInfo!!.groupid
            bindGroupInfo()
            // FIRSTCACHE shows cached members before the server answers.
            loadGroupDetail(CacheMode.FIRSTCACHE)
        } else {
            hxGroupId = intent.getStringExtra(StringDecoder.decode("", ""))
            // 0 selects the cache-first mode, in which errors stay silent; see loadGroupInfo.
            loadGroupInfo(0)
        }
        loadAnnouncement()
        // Each switch gets its stored state before its listener is attached, so restoring the
        // state does not fire the toggle handlers and rewrite the preferences.
        showNicknameSwitch!!.isChecked = PreferenceManager.getInstance().getIsShowGroupUserName(hxGroupId)
        showNicknameSwitch!!.setOnCheckedChangeListener { b, c -> onShowNicknameToggled(b, c) }
        val topJson = PreferenceManager.getInstance().getTopChatListJson()
        // Gson returns null for a null or empty JSON string. The fallback then gives an empty
        // mutable list that the toggle handlers can change.
        topChatIds = Gson().fromJson(topJson, object : TypeToken<MutableList<String?>>() {}.type) ?: mutableListOf()
        topSwitch!!.isChecked = topChatIds!!.contains(hxGroupId)
        topSwitch!!.setOnCheckedChangeListener { b, c -> onTopChatToggled(b, c) }
        val noBotherJson = PreferenceManager.getInstance().getNoBotherChatListJson()
        noBotherIds = Gson().fromJson(noBotherJson, object : TypeToken<MutableList<String?>>() {}.type) ?: mutableListOf()
        noDisturbSwitch!!.isChecked = noBotherIds!!.contains(hxGroupId)
        noDisturbSwitch!!.setOnCheckedChangeListener { b, c -> onNoBotherToggled(b, c) }
    }

    override fun initView() {
        // Undone in onDestroy; the two @Subscribe methods receive posts while the activity lives.
        EventBus.getDefault().register(this)
        setOnClickListener(R.id.image, R.id.ll_edit, R.id.group_space, R.id.group_elite, R.id.group_album,
            R.id.group_file, R.id.group_sign, R.id.live_playback, R.id.settingBar_upgrade, R.id.settingBar_location,
            R.id.group_invitation_ll, R.id.group_assistant_ll, R.id.group_manage_ll, R.id.settingBar_nickname,
            R.id.settingBar_background, R.id.settingBar_record_find, R.id.settingBar_record_clear,
            R.id.settingBar_record_get, R.id.settingBar_complaint, R.id.group_dissolve_ll, R.id.group_notice_ll,
            R.id.group_introduce_ll, R.id.show_near_group, R.id.group_member_num)
        // Pull-to-refresh reloads from the server only. Load-more is turned off because members
        // arrive in one page.
        refreshLayout!!.setOnRefreshListener { onRefreshLoad() }
        refreshLayout!!.setEnableLoadMore(false)
        // currentMember supplies the fallback nickname in editNickname.
        currentMember = UserInfoManager.getInstance().getMember()
    }

    /**
     * Request 100 comes from the add-member picker and request 101 from the remove screen, both
     * opened from grid clicks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val friends = data!!.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>? ?: return
            if (friends.isEmpty()) return
            // Example with memberLimit 2000 and 8 current members: room is 1992. Picking 3 gives
            // 11 members, which is over 10, so inviteFriends sends invitations. Picking 2 gives
            // exactly 10, so addMembers adds them directly.
            val room = memberLimit - friendList.size
            // Group already full: nothing is sent.
            if (room == 0) {
                toast(StringDecoder.decode("", ""))
            } else if (friends.size > room) {
                // The toast states how many more members can join.
                toast(StringDecoder.decode("", "") + room + StringDecoder.decode("", ""))
            } else if (friendList.size + friends.size > 10) {
                inviteFriends(friends)
            } else {
                addMembers(friends)
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val friends = data!!.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>? ?: return
            if (friends.isEmpty()) return
            removeMembers(friends)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Replaces groupInfo without rebinding the views; later handlers read the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupInfoEvent(bean: GroupInfoBean?) {
        groupInfo = bean
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupUserEvent(s: String) {
        // Reloads members from the server only when groupInfo is known, since loadGroupDetail
        // dereferences it.
        if (s == StringDecoder.decode("", "") && groupInfo != null) loadGroupDetail(CacheMode.ONLYREMOTE)
    }

    /**
     * Name, avatar, introduction and upgrade are owner-only, while notice and manager settings
     * also accept admins. A tap without permission either returns silently or shows an error.
     */
    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.group_album -> startActivity(GroupAlbumActivity.createIntent(activity, hxGroupId))
            R.id.group_assistant_ll -> { if (!isOwner) { showError(StringDecoder.decode("", "")); return } }
            R.id.group_dissolve_ll -> showDissolveDialog()
            R.id.group_file -> startActivity(GroupFilesActivity.createIntent(activity, hxGroupId))
            R.id.group_introduce_ll -> { if (!isOwner) return; editIntroduce() }
            R.id.group_invitation_ll -> startActivity(GroupInviteCodeActivity.createIntent(activity, groupInfo))
            R.id.group_manage_ll -> {
                if (!isOwner && !isAdmin) { showError(StringDecoder.decode("", "")); return }
                startActivity(GroupSetManagerActivity.createIntent(activity, groupInfo))
            }
            // Opens the member list screen. It passes 8, the group's server id, two fixed flags,
            // the owner's member id, and whether groupInfo.friends is 0.
            R.id.group_member_num -> if (groupInfo != null) {
                val intent = Intent(activity, GroupSelectActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), 8)
                intent.putExtra(StringDecoder.decode("", ""), groupInfo!!.id)
                intent.putExtra(StringDecoder.decode("", ""), false)
                intent.putExtra(StringDecoder.decode("", ""), true)
                intent.putExtra(StringDecoder.decode("", ""), groupInfo!!.member_id)
                intent.putExtra(StringDecoder.decode("", ""), groupInfo!!.friends == 0)
                startActivity(intent)
            }
            R.id.group_notice_ll -> { if (!isOwner && !isAdmin) { showError(StringDecoder.decode("", "")); return }; editNotice() }
            R.id.group_sign -> toast(StringDecoder.decode("", ""))
            R.id.group_space -> toast(StringDecoder.decode("", ""))
            R.id.image -> { if (!isOwner) return; pickGroupAvatar() }
            R.id.live_playback -> toast(StringDecoder.decode("", ""))
            R.id.ll_edit -> { if (!isOwner) return; editGroupName() }
            R.id.settingBar_background -> startActivity(ChatSelectBackgroundActivity.createIntent(activity, hxGroupId))
            R.id.settingBar_complaint -> startActivity(ComplaintActivity.newIntent(activity, groupId, 2))
            // Coordinates are stored as strings and are parsed before they go to the route screen.
            R.id.settingBar_location -> if (groupInfo != null) RouteActivity.start(activity,
                StringUtils2.parseDouble(groupInfo!!.latitude), StringUtils2.parseDouble(groupInfo!!.longitude),
                groupInfo!!.address)
            R.id.settingBar_nickname -> editNickname()
            R.id.settingBar_record_clear -> clearChatRecords()
            R.id.settingBar_record_find -> startActivity(ChatRecordSearchActivity.createIntent(activity, hxGroupId))
            R.id.settingBar_record_get -> fetchChatHistory()
            R.id.settingBar_upgrade -> { if (!isOwner) return; showUpgradeDialog() }
            // The switch has already flipped when this click runs, so isChecked is the new value.
            // groupInfo.show is set before the request, and updateGroupField flips the switch back
            // on failure.
            R.id.show_near_group -> if (groupInfo != null) {
                val show = if (showNearSwitch!!.isChecked) 1 else 0
                // objectToMap copies the group's fields, so the whole record is sent with the one
                // changed value.
                val params = groupInfo!!.objectToMap()
                params[StringDecoder.decode("", "")] = show
                groupInfo!!.show = show
                updateGroupField(StringDecoder.decode("", ""), params)
            }
        }
    }

    /**
     * Example: a screen width of 360 gives (360 - 30) / 55 - 1 = 5 columns.
     */
    private fun initGroupMemberView() {
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        spanCount = (screenWidth - 30) / 55 - 1
        val layoutManager = NonScrollGridLayoutManager(activity, spanCount)
        memberAdapter = FriendTagListAdapter(memberItems)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = memberAdapter
        // The position indexes memberItems directly, because the adapter shares that list.
        memberAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = memberItems[position]
                when (item.itemType) {
                    // Opening a member's profile is allowed when groupInfo.friends is 0 or the
                    // user is owner or admin; that result is passed as the check flag.
                    0 -> ChatHelper.openFriendInfoChecked(activity, (item.data as FriendBean).member_id,
                        groupInfo!!.friends == 0 || isAdmin || isOwner)
                    1 -> {
                        // The current member ids go to the picker, and its selection returns to
                        // onActivityResult with code 100.
                        val ids = ArrayList(friendList.map { it.member_id })
                        startActivityForResult(SelectFriendsActivity.newIntent(activity, 1, ids, false), 100)
                    }
                    else -> {
                        // The remove screen gets the group's server id and the owner id, and its
                        // selection returns with code 101.
                        val intent = GroupMemberRemoveActivity.createIntent(activity, 1, groupInfo!!.id)
                        intent.putExtra(StringDecoder.decode("", ""), groupInfo!!.member_id)
                        startActivityForResult(intent, 101)
                    }
                }
            }
        })
    }

    /**
     * Without group data, only an owner or admin may invite. With it, managers always may, and
     * others only when info.invite is 0.
     */
    private fun checkInviteAllowed(): Boolean {
        val info = groupInfo
        if (info == null) return isOwner || isAdmin
        if (isOwner || isAdmin) return true
        return info.invite == 0
    }

    private fun isManager(): Boolean = isOwner || isAdmin

    /**
     * Posts the full map as JSON, and key chooses the follow-up. On success, one key copies the
     * new name into the header and the local chat group record and posts an event. On error, a key
     * reverts the nearby switch. Loading stays visible until either callback runs.
     */
    private fun updateGroupField(key: String, map: Map<String, Any?>) {
        showLoading("")
        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .json(Gson().toJson(map))
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    hideLoading()
                    if (StringDecoder.decode("", "") == key) {
                        groupNameView!!.text = map[StringDecoder.decode("", "")] as String?
                        val hxGroup = ChatSessionManager.getInstance().getGroupById(hxGroupId)
                        // The local group record gets the same name as the header.
                        hxGroup.groupName = groupNameView!!.text.toString()
                        hxGroup.save()
                        EventBus.getDefault().post(StringDecoder.decode("", ""))
                    }
                    toast(StringDecoder.decode("", ""))
                }
                override fun onError(e: ApiException3) {
                    showError(e.message)
                    hideLoading()
                    if (StringDecoder.decode("", "") == key) showNearSwitch!!.isChecked = !showNearSwitch!!.isChecked
                }
            }))
    }

    /**
     * Posts the group id and the current member id. On success it posts QuitGroupEvent, deletes
     * the local group and group-user rows for hxGroupId, returns RESULT_OK and closes;
     * dissolveGroup ends the same way.
     */
    private fun quitGroup() {
        showLoading("")
        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), "${groupInfo!!.id}")
            .param(StringDecoder.decode("", ""), "${UserInfoManager.getInstance().getMember().id}")
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    hideLoading()
                    EventBus.getDefault().post(QuitGroupEvent(hxGroupId))
                    LitePal.deleteAll(EaseGroup::class.java, StringDecoder.decode("", ""), hxGroupId)
                    LitePal.deleteAll(EaseGroupUser::class.java, StringDecoder.decode("", ""), hxGroupId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                override fun onError(e: ApiException3) {
                    showError(e.message)
                    hideLoading()
                }
            }))
    }

    /**
     * A one-item picker. Selecting it dissolves the group for the owner and quits it for anyone
     * else, with no further confirmation.
     */
    private fun showDissolveDialog() {
        val items = mutableListOf<String>()
        val title: String
        if (isOwner) {
            items.add(getString(R.string.group_dissolve)); title = StringDecoder.decode("", "")
        } else {
            items.add(StringDecoder.decode("", "")); title = StringDecoder.decode("", "")
        }
        SinglePickersDialog.Builder<String>(this)
            .setTitle(title)
            .setData(items)
            .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                override fun onSelected(index: Int, item: String) {
                    if (isOwner) dissolveGroup() else quitGroup()
                }
            }).show()
    }

    /**
     * Sends the removed member ids as a JSON array string. On success it posts one custom group
     * message per removed member, drops those members from friendList by member_id, and rebuilds
     * memberItems from scratch.
     */
    private fun removeMembers(friends: List<FriendBean>) {
        showLoading("")
        val members = friends.map { JsonObject().also { m -> m.addProperty(StringDecoder.decode("", ""), it.member_id) } }
        addDisposable(HttpClient2.delete(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), "${groupInfo!!.id}")
            .param(StringDecoder.decode("", ""), Gson().toJson(members))
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    hideLoading()
                    for (f in friends) {
                        val msgMap = hashMapOf<String, String>()
                        msgMap.put(StringDecoder.decode("", ""), f.nickname)
                        msgMap.put(StringDecoder.decode("", ""), f.member_id)
                        msgMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        msgMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        ChatSessionManager.getInstance().sendCustomMessage(StringDecoder.decode("", ""), msgMap,
                            hxGroupId, EMMessage.ChatType.GroupChat)
                    }
                    // Iterates a snapshot so removals do not disturb the loop; members are matched
                    // by member_id, not by object identity.
                    for (item in friendList.toList()) {
                        for (removed in friends) {
                            if (item.member_id == removed.member_id) friendList.remove(item)
                        }
                    }
                    memberNumView!!.text = StringDecoder.decode("", "") + friendList.size
                    // Owner goes first, admins right after, everyone else at the end
                    val newMembers = mutableListOf<BaseMultiItemEntity>()
                    // Tracks the last admin slot. Example: members A (regular), O (owner) and B
                    // (admin) give [A], then [O, A] with adminIndex 0, then [O, B, A] with
                    // adminIndex 1.
                    var adminIndex = -1
                    for (f in friendList) {
                        val entity = BaseMultiItemEntity(f, 0)
                        if (f.member_id == groupInfo!!.member_id) { f.isGroupOwner = true; newMembers.add(0, entity); adminIndex++ }
                        else { f.isGroupOwner = false; if (f.is_admin == 1) { newMembers.add(adminIndex + 1, entity); adminIndex++ } else newMembers.add(entity) }
                    }
                    memberItems.clear()
                    // Both buttons are rebuilt here: add always, and remove only while members
                    // remain.
                    memberItems.add(BaseMultiItemEntity(null, 1))
                    if (friendList.isNotEmpty()) memberItems.add(BaseMultiItemEntity(null, 2))
                    // Limits the grid to two rows. Example with spanCount 5 and both buttons:
                    // there are 10 cells, so members from index 8 on are cut, leaving 8 members
                    // and 2 buttons. Only the display list is cut; friendList keeps everyone.
                    if (newMembers.size > spanCount * 2) {
                        val subList = newMembers.subList(spanCount * 2 - memberItems.size, newMembers.size)
                        subList.clear()
                    }
                    // Members go in front of the buttons.
                    memberItems.addAll(0, newMembers)
                    memberAdapter!!.notifyDataSetChanged()
                    Logger.log(StringDecoder.decode("", "") + groupId)
                }
                override fun onError(e: ApiException3) {
                    hideLoading()
                    showError(e.message)
                }
            }))
    }

    /**
     * Shows the chosen square image right away and then uploads the file; AvatarUploadCallback
     * receives the upload result.
     */
    private fun pickGroupAvatar() {
        ImageSelectHelper.pickSquareImage(activity, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // A cancelled or empty selection leaves the avatar unchanged.
                if (result.isEmpty()) return
                val path = ImageSelectHelper.getRealPath(result[0])
                ImageLoader2.loadRounded(activity, path, imageView!!)
                UploadHelper.uploadPath(activity, path, AvatarUploadCallback(this@GroupInfoActivity))
            }
            override fun onCancel() {}
        })
    }

    /**
     * Copies groupInfo into the ids, header, owner-only controls, member limit, address and
     * introduction. It must run before loadGroupDetail, which reads groupId.
     */
    private fun bindGroupInfo() {
        groupId = "${groupInfo!!.id}"
        hxGroupId = groupInfo!!.groupid
        ImageLoader2.loadRounded(activity, groupInfo!!.head_image, imageView!!)
        groupNameView!!.text = groupInfo!!.group_name
        memberNumView!!.text = StringDecoder.decode("", "") + groupInfo!!.num
        isOwner = groupInfo!!.isGroupOwner
        if (isOwner) {
            showNearSwitch!!.visibility = View.VISIBLE
            editIcon!!.visibility = View.VISIBLE
            dissolveView!!.text = StringDecoder.decode("", "")
        } else {
            showNearSwitch!!.visibility = View.GONE
            editIcon!!.visibility = View.GONE
            dissolveView!!.text = StringDecoder.decode("", "")
        }
        // When no type matches, memberLimit and the upgrade bar text stay as they were.
        val type = GroupDataManager.getInstance().findGroupTypeByLevel(groupInfo!!.level)
        if (type != null) {
            upgradeBar?.setRightText(type.people.toString())
            memberLimit = type.people
        }
        locationBar?.setRightText(groupInfo!!.address)
        // An empty or null description shows a fallback text.
        if (TextUtils.isEmpty(groupInfo!!.desc)) {
            introduceView!!.text = StringDecoder.decode("", "")
        } else {
            introduceView!!.text = groupInfo!!.desc
        }
        showNearSwitch!!.isChecked = groupInfo!!.show == 1
        // Owners are not offered a complaint about their own group.
        if (isOwner) complaintBar!!.visibility = View.GONE else complaintBar!!.visibility = View.VISIBLE
    }

    /**
     * Offers only types with a higher level. Example: levels 1 (200), 2 (500) and 3 (2000) with
     * current level 1 give choices 2 and 3, current "200" and max "2000". The max is taken from
     * the last entry of the list. At the top level the list is empty and only a toast shows.
     */
    private fun showUpgradeDialog() {
        val types = GroupDataManager.getInstance().getGroupTypes()
        val currentLevel = groupInfo!!.level
        val newTypes = mutableListOf<GroupTypeBean>()
        var currentPeople = ""
        var maxPeople = ""
        for ((idx, type) in types.withIndex()) {
            if (type.level == currentLevel) currentPeople = type.people.toString()
            if (idx == types.size - 1) maxPeople = type.people.toString()
            if (type.level > currentLevel) newTypes.add(type)
        }
        if (newTypes.isEmpty()) { toast(StringDecoder.decode("", "")); return }
        GroupUpgradeDialog.Builder(getContext())
            .setGroupList(newTypes)
            .setRemark(currentPeople, maxPeople)
            .setListener(object : GroupUpgradeDialog.OnSelectListener {
                override fun onSelect(type: GroupTypeBean) {
                    // Choosing a type asks for the payment password with the type's price;
                    // GroupLevelPayListener handles the confirmation.
                    PayPasswordDialog.Builder(getContext())
                        .setMessage("${type.price}" + StringDecoder.decode("", ""))
                        .setListener(GroupLevelPayListener(this@GroupInfoActivity, type))
                        .show()
                }
            }).show()
    }

    /**
     * Used when the group would exceed 10 members. Sends friend_member_id values, and non-managers
     * use a different endpoint. On success, each invited friend gets a one-to-one custom message
     * with the returned key and end values and the group's id, name, avatar and description.
     * friendList and the grid are not changed here.
     */
    private fun inviteFriends(friends: List<FriendBean>) {
        showLoading(StringDecoder.decode("", ""))
        val ids = friends.map { it.friend_member_id }
        val params = hashMapOf<String, Any?>()
        params[StringDecoder.decode("", "")] = groupId
        params[StringDecoder.decode("", "")] = ids
        val url = if (!isOwner && !isAdmin) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        addDisposable(HttpClient2.put(url)
            .json(Gson().toJson(params))
            .execute(object : ResponseCallback<InviteGroupBean>() {
                override fun onSuccess(data: InviteGroupBean) {
                    val extra = if (!isOwner && !isAdmin) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                    for (f in friends) {
                        val msgMap = hashMapOf<String, String>()
                        msgMap.put(StringDecoder.decode("", ""), data.key)
                        msgMap.put(StringDecoder.decode("", ""), data.end)
                        msgMap.put(StringDecoder.decode("", ""), groupInfo!!.id)
                        msgMap.put(StringDecoder.decode("", ""), groupInfo!!.group_name)
                        msgMap.put(StringDecoder.decode("", ""), groupInfo!!.head_image)
                        msgMap.put(StringDecoder.decode("", ""), groupInfo!!.desc)
                        msgMap.put(StringDecoder.decode("", ""), extra)
                        msgMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        ChatSessionManager.getInstance().sendCustomMessage(StringDecoder.decode("", ""), msgMap,
                            f.friend_member_id, EMMessage.ChatType.Chat)
                    }
                    hideLoading()
                    toast(StringDecoder.decode("", ""))
                }
                override fun onError(e: ApiException3) {
                    showError(e.message)
                    hideLoading()
                }
            }))
    }

    /**
     * Used when the group stays at 10 members or fewer. Each friend's member_id is overwritten
     * with friend_member_id first, so later member_id comparisons in removal and profile clicks
     * match. The member list is serialized to a JSON string nested inside the JSON body.
     */
    private fun addMembers(friends: List<FriendBean>) {
        showLoading(StringDecoder.decode("", ""))
        val members = friends.map {
            it.member_id = it.friend_member_id
            JsonObject().also { m ->
                m.addProperty(StringDecoder.decode("", ""), it.friend_member_id)
                m.addProperty(StringDecoder.decode("", ""), it.avatar)
                m.addProperty(StringDecoder.decode("", ""), it.nickname)
            }
        }
        val params = hashMapOf<String, Any?>()
        params[StringDecoder.decode("", "")] = groupId
        params[StringDecoder.decode("", "")] = Gson().toJson(members)
        val url = if (!isOwner && !isAdmin) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        addDisposable(HttpClient2.put(url)
            .json(Gson().toJson(params))
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    val newEntities = mutableListOf<BaseMultiItemEntity>()
                    for (f in friends) {
                        newEntities.add(BaseMultiItemEntity(f, 0))
                        // A local group member record and a custom group notice are written for
                        // each added member.
                        ChatSessionManager.getInstance().saveGroupMember(hxGroupId, f.member_id, f.nickname, f.remark_name)
                        val msgMap = hashMapOf<String, String>()
                        msgMap.put(StringDecoder.decode("", ""), f.general_name)
                        msgMap.put(StringDecoder.decode("", ""), f.friend_member_id)
                        msgMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        msgMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        ChatSessionManager.getInstance().sendCustomMessage(StringDecoder.decode("", ""), msgMap,
                            hxGroupId, EMMessage.ChatType.GroupChat)
                    }
                    // New members go before the trailing add/remove buttons
                    var insertPos = memberItems.size
                    // Example: memberItems [m1, m2, m3, add, remove] has size 5. With invite
                    // allowed and manager rights, insertPos becomes 3, just before the add button.
                    // With neither, the new members go at the end.
                    if (checkInviteAllowed()) insertPos -= 1
                    if (isManager()) insertPos -= 1
                    memberItems.addAll(insertPos, newEntities)
                    // friendList and the count include every added friend; this path does not cap
                    // the grid to two rows.
                    friendList.addAll(friends)
                    memberNumView!!.text = StringDecoder.decode("", "") + friendList.size
                    memberAdapter!!.notifyDataSetChanged()
                    Logger.log(StringDecoder.decode("", "") + groupId)
                    hideLoading()
                    toast(StringDecoder.decode("", ""))
                }
                override fun onError(e: ApiException3) {
                    showError(e.message)
                    hideLoading()
                }
            }))
    }

    /**
     * After confirmation, the local conversation for hxGroupId is created if missing and then
     * emptied.
     */
    private fun clearChatRecords() {
        if (groupInfo == null) return
        SinglePickersDialog.Builder<String>(activity)
            .setTitle(StringDecoder.decode("", "") + groupInfo!!.group_name + StringDecoder.decode("", ""))
            .setItems(*arrayOf(StringDecoder.decode("", "")))
            .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                override fun onSelected(index: Int, item: String) {
                    EMClient.getInstance().chatManager().getConversation(
                        hxGroupId, EaseCommonUtils.getConversationType(2), true
                    ).clearAllMessages()
                    // A read placeholder message is saved as a received, successful message. It
                    // has a single-space body and a flag attribute, so the conversation keeps one
                    // message after clearing.
                    val msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT)
                    msg.addBody(EMTextMessageBody(" "))
                    msg.setFrom(UserInfoManager.getInstance().getMember().id)
                    msg.to = groupInfo!!.groupid
                    msg.setUnread(false)
                    msg.setMsgTime(System.currentTimeMillis())
                    msg.setLocalTime(System.currentTimeMillis())
                    msg.setChatType(EMMessage.ChatType.GroupChat)
                    msg.setAttribute(StringDecoder.decode("", ""), true)
                    msg.status = EMMessage.Status.SUCCESS
                    EMClient.getInstance().chatManager().saveMessage(msg)
                    toast(StringDecoder.decode("", ""))
                }
            }).show()
    }

    /**
     * Deletes the group by its server id, and success cleans up the same way as quitGroup.
     */
    private fun dissolveGroup() {
        showLoading("")
        addDisposable(HttpClient2.delete(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), "${groupInfo!!.id}")
            .execute(object : ResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    hideLoading()
                    EventBus.getDefault().post(QuitGroupEvent(hxGroupId))
                    LitePal.deleteAll(EaseGroup::class.java, StringDecoder.decode("", ""), hxGroupId)
                    LitePal.deleteAll(EaseGroupUser::class.java, StringDecoder.decode("", ""), hxGroupId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                override fun onError(e: ApiException3) {
                    showError(e.message)
                    hideLoading()
                }
            }))
    }

    /**
     * Uses the callback form of startActivityForResult. A non-empty returned text updates both the
     * view and groupInfo.desc; an empty one changes nothing.
     */
    private fun editIntroduce() {
        startActivityForResult(GroupSetIntroduceActivity.createIntent(activity, groupInfo), object : BaseActivity.ResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val desc = data.getStringExtra(StringDecoder.decode("", ""))
                    if (!TextUtils.isEmpty(desc)) {
                        introduceView!!.text = desc
                        groupInfo!!.desc = desc
                    }
                }
            }
        })
    }

    /**
     * The name is limited to 10 characters, and an unchanged name only shows a toast.
     * groupInfo.group_name is set before the request is sent.
     */
    private fun editGroupName() {
        InputDialogs.InputDialog(this)
            .setTitle(StringDecoder.decode("", ""))
            .setMaxLength(10)
            .setText(groupNameView!!.text.toString())
            .setListener(object : InputDialogs.InputDialogListener {
                override fun onConfirm(dialog: BaseDialog?, content: String) {
                    if (content == groupInfo!!.group_name) toast(StringDecoder.decode("", ""))
                    else {
                        val params = groupInfo!!.objectToMap()
                        params[StringDecoder.decode("", "")] = content
                        groupInfo!!.group_name = content
                        updateGroupField(StringDecoder.decode("", ""), params)
                    }
                }
            }).show()
    }

    /**
     * Prefills from the nickname bar, and empty input falls back to the current member's own
     * nickname. SettingUpdateCallback gets the same params map.
     */
    private fun editNickname() {
        InputDialogs.InputDialog(this)
            .setTitle(StringDecoder.decode("", ""))
            .setMaxLength(10)
            .setText(nicknameBar?.rightText.toString())
            .setListener(object : InputDialogs.InputDialogListener {
                override fun onConfirm(dialog: BaseDialog?, content: String) {
                    var nick = content
                    if (TextUtils.isEmpty(nick)) nick = currentMember!!.nickname
                    val params = hashMapOf<String, Any?>()
                    params[StringDecoder.decode("", "")] = groupInfo!!.id
                    params[StringDecoder.decode("", "")] = nick
                    addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                        .json(Gson().toJson(params))
                        .execute(SettingUpdateCallback(this@GroupInfoActivity, params)))
                }
            }).show()
    }

    /**
     * Only the notice view is updated; groupInfo is left as it was.
     */
    private fun editNotice() {
        startActivityForResult(GroupSetNoticeActivity.createIntent(activity, groupInfo), object : BaseActivity.ResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val notice = data.getStringExtra(StringDecoder.decode("", ""))
                    if (!TextUtils.isEmpty(notice)) noticeView!!.text = notice
                }
            }
        })
    }

    /**
     * After confirmation, asks the chat server for up to 500 group messages, and
     * ClearHistoryCallback gets the result. The loading indicator is shown here and is not hidden
     * in this method.
     */
    private fun fetchChatHistory() {
        if (groupInfo == null) return
        SinglePickersDialog.Builder<String>(activity)
            .setTitle(StringDecoder.decode("", "") + groupInfo!!.group_name + StringDecoder.decode("", ""))
            .setItems(*arrayOf(StringDecoder.decode("", "")))
            .setOnSelectListener(object : SinglePickersDialog.SelectListener<String> {
                override fun onSelected(index: Int, item: String) {
                    showLoading(StringDecoder.decode("", ""))
                    EMClient.getInstance().chatManager().asyncFetchHistoryMessage(
                        hxGroupId, EMConversation.EMConversationType.GroupChat, 500, "",
                        ClearHistoryCallback(this@GroupInfoActivity)
                    )
                }
            }).show()
    }

    /**
     * fetchTimeout 1 means pull-to-refresh: server only, with errors shown. Any other value reads
     * the cache first and stays silent on errors. On success, the group is saved to local chat
     * storage, an event is posted, the views are rebound, and members reload with the same cache
     * policy.
     */
    private fun loadGroupInfo(fetchTimeout: Int) {
        GroupApi.getInstance().getGroupInfo(hxGroupId, "",
            if (fetchTimeout == 1) CacheMode.ONLYREMOTE else CacheMode.FIRSTCACHE,
            object : ResponseCallback<GroupInfoBean>() {
                override fun onSuccess(data: GroupInfoBean) {
                    // finishRefresh is called on both paths, so the refresh spinner always stops.
                    refreshLayout!!.finishRefresh(true)
                    groupInfo = data
                    val hxGroup = EaseGroup("${data.id}", data.groupid, data.head_image, data.group_name, data.member_id)
                    ChatSessionManager.getInstance().saveGroup(hxGroup)
                    EventBus.getDefault().post(StringDecoder.decode("", ""))
                    bindGroupInfo()
                    if (fetchTimeout == 1) loadGroupDetail(CacheMode.ONLYREMOTE)
                    else loadGroupDetail(CacheMode.FIRSTCACHE)
                }
                override fun onError(e: ApiException3) {
                    refreshLayout!!.finishRefresh(false)
                    if (fetchTimeout == 1) showError(e.message)
                }
            })
    }

    /**
     * Reads one page of members for groupId. The cache key includes the group id, so groups do not
     * share cached lists. Requires groupInfo, and MemberListCallback receives the mode and this
     * activity.
     */
    private fun loadGroupDetail(cacheMode: CacheMode) {
        addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), groupId)
            .param(StringDecoder.decode("", ""), "$pageNum")
            .param(StringDecoder.decode("", ""), "$pageSize")
            .cacheKey(StringDecoder.decode("", "") + groupInfo!!.id)
            .cacheMode(cacheMode)
            .execute(MemberListCallback(cacheMode, this)))
    }

    /**
     * The announcement call blocks, so it runs on a new thread and hands its result back through
     * runOnUiThread. On failure the stack trace is printed and the notice view keeps its text.
     */
    private fun loadAnnouncement() {
        Thread {
            try {
                val announcement = EMClient.getInstance().groupManager().fetchGroupAnnouncement(hxGroupId)
                runOnUiThread { showAnnouncement(announcement) }
            } catch (e: HyphenateException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * A null or empty announcement shows a fallback text.
     */
    private fun showAnnouncement(desc: String?) {
        if (TextUtils.isEmpty(desc)) {
            noticeView!!.text = StringDecoder.decode("", "")
        } else {
            noticeView!!.text = desc
        }
    }

    /**
     * Stored per group id; nothing else is refreshed.
     */
    private fun onShowNicknameToggled(button: CompoundButton, checked: Boolean) {
        PreferenceManager.getInstance().setIsShowGroupUserName(hxGroupId, checked)
    }

    /**
     * Adds or removes hxGroupId in the pinned list, saves the whole list as JSON and posts an
     * event.
     */
    private fun onTopChatToggled(button: CompoundButton, checked: Boolean) {
        val ids = topChatIds!!
        if (checked) ids.add(hxGroupId)
        else ids.remove(hxGroupId)
        PreferenceManager.getInstance().setTopChatListJson(Gson().toJson(topChatIds))
        EventBus.getDefault().post(StringDecoder.decode("", ""))
    }

    /**
     * The push setting changes on a background thread because the SDK call blocks and may throw.
     * The preference list is saved right away, whatever that call's outcome.
     */
    private fun onNoBotherToggled(button: CompoundButton, checked: Boolean) {
        val ids = noBotherIds!!
        if (checked) ids.add(hxGroupId)
        else ids.remove(hxGroupId)
        Thread { updatePushService(checked) }.start()
        PreferenceManager.getInstance().setNoBotherChatListJson(Gson().toJson(noBotherIds))
        EventBus.getDefault().post(StringDecoder.decode("", ""))
    }

    /**
     * disable true turns off push for this group; errors are only printed.
     */
    private fun updatePushService(disable: Boolean) {
        try {
            val ids = arrayListOf(hxGroupId)
            EMClient.getInstance().pushManager().updatePushServiceForGroup(ids, disable)
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
    }

    /**
     * Forces a server reload of the group info and then of the members.
     */
    private fun onRefreshLoad() {
        loadGroupInfo(1)
    }

    companion object {
        /**
         * Static accessors that give code outside the class read and write access to private
         * state; they return the live lists, not copies.
         */
        @JvmStatic fun peekGroupInfo(a: GroupInfoActivity): GroupInfoBean? = a.groupInfo
        @JvmStatic fun peekFriendList(a: GroupInfoActivity): MutableList<FriendBean> = a.friendList
        @JvmStatic fun peekMemberIds(a: GroupInfoActivity): MutableList<String> = a.memberIds
        @JvmStatic fun peekCurrentMember(a: GroupInfoActivity): MemberBean? = a.currentMember
        @JvmStatic fun peekMemberItems(a: GroupInfoActivity): MutableList<BaseMultiItemEntity> = a.memberItems
        @JvmStatic fun peekMemberAdapter(a: GroupInfoActivity): FriendTagListAdapter? = a.memberAdapter
        @JvmStatic fun peekSpanCount(a: GroupInfoActivity): Int = a.spanCount
        @JvmStatic fun peekMemberLimit(a: GroupInfoActivity): Int = a.memberLimit
        @JvmStatic fun setAdminFlag(a: GroupInfoActivity, admin: Boolean) { a.isAdmin = admin }
        @JvmStatic fun isAdminFlag(a: GroupInfoActivity): Boolean = a.isAdmin
        @JvmStatic fun isOwnerFlag(a: GroupInfoActivity): Boolean = a.isOwner
        @JvmStatic fun isInviteAllowed(a: GroupInfoActivity): Boolean = a.checkInviteAllowed()
        @JvmStatic fun isManagerOf(a: GroupInfoActivity): Boolean = a.isManager()
        @JvmStatic fun updateGroupFieldAction(a: GroupInfoActivity, key: String, map: Map<String, Any?>) = a.updateGroupField(key, map)

        @JvmStatic
        fun newIntent(context: Context?, bean: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupInfoActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            return intent
        }

        @JvmStatic
        fun newIntentById(context: Context?, groupId: String?): Intent {
            val intent = Intent(context, GroupInfoActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), groupId)
            return intent
        }
    }
}
