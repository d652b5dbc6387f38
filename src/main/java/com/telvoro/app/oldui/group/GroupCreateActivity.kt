/*
 * Builds a group chat from a name, an avatar, a location, a group type and a member list, and
 * submits it to the server after a payment password dialog. initView draws a generated letter
 * avatar that follows the name field until a picked picture is uploaded. initData takes the
 * default location from MapManager and the first members from the launching intent. memberItems is
 * the shared state behind the member grid. Submission runs in a fixed order: submitGroup
 * validates, uploads the avatar if needed and opens showPayDialog, whose confirm calls
 * createGroup; on success createGroup notifies members, saves the group locally, posts an EventBus
 * event and finishes with RESULT_OK.
 */
package com.telvoro.app.oldui.group

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeAddress
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.domain.EaseGroup
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telvoro.app.R
import com.telvoro.app.adapter.FriendTagListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.group.GroupCreateBean
import com.telvoro.app.entity.group.GroupTypeBean
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.ui.dialog.PayPasswordDialog
import com.telvoro.maplib.ChooseMapActivity
import com.telvoro.maplib.MapManager
import java.util.Random
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.AvatarUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.ChatSessionManager
import unnamed.AppPermissions
import unnamed.HttpClient2
import unnamed.ImageSelectHelper
import com.bumptech.glide.load.MultiTransformation
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.ResponseCallback
import unnamed.RoundedCornersTransform
import unnamed.ScreenUtils
import unnamed.StringDecoder
import unnamed.UploadHelper
import unnamed.UserInfoManager
import unnamed.setGone
import unnamed.setVisible

/**
 * 创建群聊
 */
class GroupCreateActivity : AppActivity() {
    /**
     * Internal, like nameEditText and the avatar fields below, so HeadUploadCallback can read and
     * redraw the avatar on this screen.
     */
    internal val headView: ImageView? by lazy { findViewById(R.id.iv_group_head) }
    private val groupTypeView: TextView? by lazy { findViewById(R.id.group_type) }
    private val locationView: TextView? by lazy { findViewById(R.id.group_location) }
    private val membersNumView: TextView? by lazy { findViewById(R.id.members_num) }
    private val membersLayout: LinearLayout? by lazy { findViewById(R.id.ll_members) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.mRecyclerView) }
    internal val nameEditText: EditText? by lazy { findViewById(R.id.group_name) }
    
    /**
     * Backs the member grid adapter. Friends are stored as type 0 and updateMembers always appends
     * one type 1 add entry last, so the member count shown is size minus one. This class only ever
     * adds types 0 and 1.
     */
    private val memberItems: MutableList<BaseMultiItemEntity> = ArrayList()
    
    private var friendAdapter: FriendTagListAdapter? = null
    /**
     * Stays null until an upload succeeds; submitGroup uploads avatarBitmap first whenever this is
     * empty.
     */
    internal var avatarUrl: String? = null
    /**
     * Starts from MapManager in initData and is replaced when a point is picked on the map.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var location: String? = null
    private var selectedFriends: List<FriendBean>? = null
    internal var avatarBitmap: Bitmap? = null
    /**
     * Picked once in initView so every regenerated letter avatar keeps the same background.
     */
    internal var avatarColor = 0
    /**
     * True while the avatar is generated from the name; HeadUploadCallback clears it after a
     * picked image uploads, so typing no longer overwrites that image.
     */
    internal var autoAvatar = false

    override fun getLayoutId(): Int {
        return R.layout.group_create_activity
    }

    override fun initView() {
        setOnClickListener(R.id.tv_rightView, R.id.iv_add_group_head, R.id.group_type_ll, R.id.group_location_ll)
        // nextInt(3) yields 0, 1 or 2, so one of the three fixed colour values is chosen at
        // random.
        avatarColor = intArrayOf(-14498127, -237456, -8943880).get(Random().nextInt(3))
        avatarBitmap = AvatarUtil.createTextAvatar(activity, avatarColor, StringDecoder.decode("", ""))
        // The first avatar is shown before any name is typed, centre-cropped with dp_16 rounded
        // corners.
        GlideApp.with(context).load(avatarBitmap!!)
            .transform(MultiTransformation(CenterCrop(), RoundedCornersTransform(context.resources.getDimension(R.dimen.dp_16).toInt())))
            .into(headView!!)
        autoAvatar = true
        nameEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Only while autoAvatar is set, the avatar is rebuilt from the first character of the
            // name. For example, typing "Team" draws "T". Clearing the field falls back to the
            // default label.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (autoAvatar) {
                    avatarBitmap = if (s.length > 0) {
                        if (nameEditText!!.getText().toString() == StringDecoder.decode("", "")) AvatarUtil.createTextAvatar(
                            activity,
                            avatarColor,
                            StringDecoder.decode("", "")
                        ) else AvatarUtil.createTextAvatar(
                            activity, avatarColor, nameEditText!!.getText().toString().substring(0, 1)
                        )
                    } else {
                        AvatarUtil.createTextAvatar(activity, avatarColor, StringDecoder.decode("", ""))
                    }
                    GlideApp.with(activity).load(avatarBitmap)
                        .transform(
                            CenterCrop(), RoundedCornersTransform(resources.getDimension(R.dimen.dp_16).toInt())
                        ).into(headView!!)
                }
            }
        })
    }

    @SuppressLint("")
    override fun initData() {
        // Unchecked cast; a missing extra gives null, and updateMembers then shows only the add
        // entry.
        selectedFriends = getIntent().getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>?
        latitude = MapManager.getInstance().getLatitude()
        longitude = MapManager.getInstance().longitude
        // Province, city and district are joined with no separator.
        location = MapManager.getInstance().province + MapManager.getInstance().city + MapManager.getInstance().district
        locationView!!.setText(location)
        
        // RecycleView
        val spanCount = (ScreenUtils.getScreenWidth(activity) - 30) / 55 - 1
        val manager = GridLayoutManager(activity, spanCount)
        friendAdapter = FriendTagListAdapter(memberItems)
        friendAdapter!!.setAddMemberIcon(R.drawable.ic_add_group_create)
        recyclerView!!.setLayoutManager(manager)
        recyclerView!!.setAdapter(friendAdapter)
        // The delete icon removes the friend at that position and refreshes the count, which again
        // excludes the trailing add entry.
        friendAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!AppPermissions.isValidClick()) return
                when (view.getId()) {
                    R.id.iv_delete -> {
                        memberItems.removeAt(position)
                        membersNumView!!.setText("(" + (memberItems.size - 1) + "/" + memberLimit + ")")
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // Clicking the add entry (type 1) opens the friend picker; clicking a type 2 entry removes
        // it the same way the delete icon does.
        friendAdapter!!.setOnItemClickListener { adapter, view, position ->
            when (memberItems.get(position).itemType) {
                1 -> {
                    // Ids of the members already listed, excluding the current user, are handed to
                    // the picker as the existing selection.
                    val selectedIds: MutableList<String> = ArrayList()
                    for (i in memberItems.indices) {
                        if (memberItems.get(i).itemType == 0) {
                            val friendBean = memberItems.get(i).data as FriendBean
                            if (UserInfoManager.getInstance().getMember().getId() != friendBean.getFriend_member_id())
                                selectedIds.add("" + friendBean.getFriend_member_id())
                        }
                    }
                    startActivityForResult(SelectFriendsActivity.newIntent(activity, 1, selectedIds, true),
                        object : BaseActivity.ResultCallback {
                            override fun onResult(resultCode: Int, data: Intent?) {
                                if (resultCode == RESULT_OK && data != null) {
                                    val friends = data.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>?
                                    if (friends!!.size > maxMembers)
                                        toast(StringDecoder.decode("", "") + maxMembers + StringDecoder.decode("", ""))
                                    // The picker result replaces the whole member list rather than
                                    // adding to it.
                                    updateMembers(friends)
                                }
                            }
                        }
                    )
                }
                2 -> {
                    memberItems.removeAt(position)
                    membersNumView!!.setText("(" + (memberItems.size - 1) + "/" + memberLimit + ")")
                    adapter.notifyDataSetChanged()
                }
            }
        }
        updateMembers(selectedFriends)
    }

    @SuppressLint("")
    private fun updateMembers(selectedFriends: List<FriendBean>?) {
        // Rebuilds from scratch: each friend is marked deletable and added as type 0, then the add
        // entry is appended. For example, 3 friends give 4 items and the label "(3/limit)".
        memberItems.clear()
        if (selectedFriends != null && !selectedFriends.isEmpty()) {
            for (friendBean in selectedFriends) {
                friendBean.setDelete(true)
                memberItems.add(BaseMultiItemEntity(friendBean, 0))
            }
        }
        memberItems.add(BaseMultiItemEntity(null, 1))
        // memberLimit is 0 until a group type is chosen, so the label reads like "(3/0)" at first.
        membersNumView!!.setText("(" + (memberItems.size - 1) + "/" + memberLimit + ")")
        friendAdapter!!.notifyDataSetChanged()
    }

    /**
     * Checks the name, then the members, then makes sure an avatar URL exists before asking for
     * the payment password.
     */
    private fun submitGroup() {
        // 名称处理
        val source = nameEditText!!.getText().toString()
        // Trims the name by hand: every character with code 32 or lower is dropped from both ends.
        // For example, "  ab " becomes "ab", and an all-blank name ends empty.
        var beginIndex = 0
        var endIndex = source.length - 1
        var startTrim = false
        while (beginIndex <= endIndex) {
            val spaceFlag = if (startTrim) source.get(endIndex).code <= 32 else source.get(beginIndex).code <= 32
            if (!startTrim) {
                if (!spaceFlag) {
                    startTrim = true
                } else {
                    beginIndex++
                }
            } else {
                if (!spaceFlag) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        val s = source.subSequence(beginIndex, endIndex + 1).toString()
        if (TextUtils.isEmpty(s)) {
            toast(getString(R.string.input_group_name))
            return
        }

        // 成员处理
        if (TextUtils.isEmpty(s)) {
            toast(getString(R.string.input_group_name))
            return
        }
        // One JSON object is built per type 0 friend, and the current user's own entry is skipped.
        val membeId: MutableList<JsonObject> = ArrayList()
        for (entity in memberItems) {
            if (entity.itemType == 0 && entity.data is FriendBean) {
                val friendBean = entity.data as FriendBean
                if (UserInfoManager.getInstance().getMember().getId() == friendBean.getFriend_member_id()) continue
                val memberObject = JsonObject()
                memberObject.addProperty(StringDecoder.decode("", ""), friendBean.getFriend_member_id())
                memberObject.addProperty(StringDecoder.decode("", ""), friendBean.getAvatar())
                memberObject.addProperty(StringDecoder.decode("", ""), friendBean.getNickname())
                membeId.add(memberObject)
            }
        }
        // The checks run in order: no members, more than maxMembers (9), then more than
        // memberLimit. Before a group type is chosen memberLimit is 0, so any non-empty list stops
        // at the third check.
        if (membeId.size == 0) {
            toast(StringDecoder.decode("", ""))
            return
        } else if (membeId.size > maxMembers) {
            toast(StringDecoder.decode("", "") + maxMembers + StringDecoder.decode("", ""))
            return
        } else if (membeId.size > memberLimit) {
            toast(StringDecoder.decode("", "") + memberLimit + StringDecoder.decode("", ""))
            return
        }
        // An empty avatarUrl means the generated bitmap has not been uploaded yet. It is uploaded
        // first, and the pay dialog opens only after the upload succeeds.
        if (TextUtils.isEmpty(avatarUrl)) {
            UploadHelper.uploadBitmap(activity, avatarBitmap!!, object : UploadHelper.UploadCallback() {
                override fun onStart() {
                    showLoading(StringDecoder.decode("", ""))
                }

                override fun onSuccess(url: List<String>) {
                    hideLoading()
                    avatarUrl = url.get(0)
                    showPayDialog(s, membeId)
                }

                override fun onFailure(message: String?) {
                    hideLoading()
                    toast(message)
                }
            })
        } else {
            showPayDialog(s, membeId)
        }
    }

    /**
     * groupType is assigned together with memberLimit, and submitGroup only gets here with a
     * non-zero memberLimit, so a price is available once a type has been committed.
     */
    private fun showPayDialog(s: String, membeId: MutableList<JsonObject>) {
        PayPasswordDialog.Builder(context)
            .setMessage(groupType?.price.toString() + StringDecoder.decode("", ""))
            .setListener(object : PayPasswordDialog.Listener {
                // The text entered in the dialog is forwarded as mark and becomes one of the
                // request fields.
                override fun onConfirm(dialog: BaseDialog?, mark: String) {
                    createGroup(mark, s, membeId)
                }
            })
            .show()
    }

    /**
     * Posts one JSON body holding the trimmed name, the coordinates, the location text, mark, the
     * group level, the member list and the avatar URL.
     */
    private fun createGroup(mark: String, s: String, membeId: MutableList<JsonObject>) {
        // 群主创建群组
        showLoading(StringDecoder.decode("", ""))
        val parameters = HashMap<String, Any?>()
        parameters.put(StringDecoder.decode("", ""), s)
        parameters.put(StringDecoder.decode("", ""), longitude)
        parameters.put(StringDecoder.decode("", ""), latitude)
        parameters.put(StringDecoder.decode("", ""), location)
        parameters.put(StringDecoder.decode("", ""), mark)
        // The level falls back to 0 when no type is chosen or the type has no level.
        parameters.put(StringDecoder.decode("", ""), (if (groupType?.level == null) 0 else groupType?.level)!!)
        // The member list is serialized to a string first, so the body carries JSON text inside a
        // JSON field.
        parameters.put(StringDecoder.decode("", ""), Gson().toJson(membeId))
        parameters.put(StringDecoder.decode("", ""), avatarUrl)
        addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(parameters))
                .execute(object : ResponseCallback<GroupCreateBean>() {
                    override fun onSuccess(response: GroupCreateBean) {
                        hideLoading()
                        // 发送群提示消息通知
                        for (entity in memberItems) {
                            if (entity.itemType != 0) continue
                            if (entity.data !is FriendBean) continue
                            val friendBean = entity.data as FriendBean
                            val map: MutableMap<String, String> = HashMap()
                            map.put(StringDecoder.decode("", ""), friendBean.getNickname())
                            map.put(StringDecoder.decode("", ""), friendBean.getFriend_member_id())
                            map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            ChatSessionManager.getInstance().sendCustomMessage(
                                StringDecoder.decode("", ""), map, response.group_id, EMMessage.ChatType.GroupChat
                            )
                        }

                        // 群信息持久化以及发送EventBus事件
                        val groupInfo = EaseGroup(response.group_id)
                        // The saved group keeps both ids from the response: group_id as its key
                        // and groupid as the server id.
                        groupInfo.setServerGroupId(response.groupid)
                        groupInfo.setAvatar(avatarUrl)
                        groupInfo.setGroupName(s)
                        ChatSessionManager.getInstance().saveGroup(groupInfo)
                        // The event is posted before setResult and finish, so listeners learn of
                        // the group while this screen closes.
                        EventBus.getDefault().post(StringDecoder.decode("", ""))
                        setResult(RESULT_OK, getIntent())
                        finish()
                    }

                    // A failed request leaves the form as it was, so the user can submit again.
                    override fun onError(t: ApiException3) {
                        toast(t.message)
                        hideLoading()
                    }
                })
        )
    }

    /**
     * groupType and memberLimit are set only from the type dialog; maxMembers is a fixed cap
     * checked whatever the type.
     */
    private var groupType: GroupTypeBean? = null
    private var memberLimit = 0
    private val maxMembers = 9
    override fun onValidClick(view: View) {
        when (view.getId()) {
            R.id.tv_rightView -> submitGroup()
            // The picked image is shown at once from its local path, then uploaded;
            // HeadUploadCallback stores the URL and stops name-driven redraws.
            R.id.iv_add_group_head -> ImageSelectHelper.pickSquareImage(
                activity, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.size > 0) {
                            val path = ImageSelectHelper.getRealPath(result.get(0))
                            GlideApp.with(activity)
                                .load(path)
                                .transform(
                                    CenterCrop(), RoundedCornersTransform(resources.getDimension(R.dimen.dp_16).toInt())
                                ).into(headView!!)
                            UploadHelper.uploadPath(activity, path, HeadUploadCallback(this@GroupCreateActivity))
                        }
                    }

                    override fun onCancel() {}
                })
            // Committing a type sets the member limit and refreshes the count. The member section
            // is shown only when the limit is non-zero and hidden otherwise.
            R.id.group_type_ll -> GroupCreateDialog.Builder(this)
                .setOnCommitListener(object : GroupCreateDialog.OnCommitListener {
                    @SuppressLint("")
                    override fun onCommit(result: GroupTypeBean?, dialog: BaseDialog?) {
                        if (result != null) {
                            groupType = result
                            groupTypeView?.setText("" + result.people)
                            memberLimit = result.people
                            membersNumView?.setText("(" + (memberItems.size - 1) + "/" + memberLimit + ")")
                            if (memberLimit != 0) {
                                membersLayout?.setVisible()
                                recyclerView?.setVisible()
                            } else {
                                membersLayout?.setGone()
                                recyclerView?.setGone()
                            }
                        }
                    }
                }).show()
            // A picked place replaces the coordinates, and the location text becomes the city name
            // followed by the place title.
            R.id.group_location_ll -> ChooseMapActivity.launch(activity, object : ChooseMapActivity.PoiSelectListener {
                override fun onPoiSelected(poi: PoiItem?, code: RegeocodeAddress?) {
                    latitude = poi?.getLatLonPoint()?.latitude!!
                    longitude = poi!!.getLatLonPoint()?.longitude!!
                    location = poi.getCityName() + poi.getTitle()
                    locationView!!.setText(location)
                }
            })
        }
    }
}
