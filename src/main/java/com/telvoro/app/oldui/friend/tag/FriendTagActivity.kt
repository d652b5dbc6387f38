/*
 * Edits a friend tag: a name field plus a grid of member avatars with add and remove buttons,
 * which are then created, updated or deleted on the server. The screen runs in one of three modes,
 * picked from the launch extras in initData: a tag id that loads its members remotely, a
 * MemberTagBean passed in whole, or a list of preselected friends for a new tag. All modes share
 * the items list, which the grid adapter renders by item type: 0 is a member, 1 is the add button
 * and 2 is the remove button. Picking friends goes through SelectFriendsActivity with request code
 * 100, and onActivityResult merges the chosen friends back in. Create reports back through
 * EventBus, while update and delete return an activity result and finish.
 */
package com.telvoro.app.oldui.friend.tag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hjq.bar.TitleBar
import com.telvoro.app.R
import com.telvoro.app.adapter.FriendTagListAdapter
import com.telvoro.app.entity.BaseMultiItemEntity
import com.telvoro.app.entity.friend.CreateTagBean
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.friend.MemberTagBean
import com.telvoro.app.oldui.friend.FriendInfoActivity
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.zhouyou.http.cache.model.CacheMode
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.ScreenUtils
import unnamed.StringDecoder

/**
 * Also serves as its own TextWatcher for the name field, so the confirm view's enabled state
 * tracks the input.
 */
class FriendTagActivity : AppActivity(), TextWatcher {
    /**
     * When non-empty, this takes priority over tagBean in initData, initView, onValidClick and
     * resolveTagId.
     */
    private var tagId: String? = null
    private var tagName: String? = null
    private var adapter: FriendTagListAdapter? = null

    /**
     * A tag passed in whole by the edit entry point; it is only read when tagId is empty.
     */
    private var tagBean: MemberTagBean? = null
    /**
     * Friends preselected for a new tag; they are only used when neither tagId nor tagBean is set.
     */
    private var friendList: List<FriendBean>? = null

    private val nameInput: EditText by lazy { findViewById(R.id.et_tag_name) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val deleteView: TextView by lazy { findViewById(R.id.tv_delete_tag) }
    private val rightView: TextView by lazy { findViewById(R.id.tv_rightView) }


    companion object IntentBuilder {

        /** 修改标签名称进入 **/
        fun createIntent(context: Context?, tag: MemberTagBean?,showDelete:Boolean): Intent {
            // Edit entry: the tag object travels as a serializable extra, and showDelete can hide
            // the delete view even in edit mode.
            return Intent(context, FriendTagActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), tag)
                putExtra(StringDecoder.decode("", ""), showDelete)
            }
        }

        /** 选择好友进入 **/
        fun createFriendsIntent(context: Context?, friendList: List<FriendBean>?): Intent {
            // Create entry: the list is cast to Serializable, so callers need a list
            // implementation that really is serializable.
            return Intent(context, FriendTagActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), friendList as Serializable?)
            }
        }

        /** 通过id获取对象进行修改 **/
        fun createTagIntent(context: Context?, tagId: String?, tagName: String?): Intent {
            // Edit-by-id entry: only the id and name are passed, and the members are fetched later
            // by loadTagMembers.
            return Intent(context, FriendTagActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), tagId)
                putExtra(StringDecoder.decode("", ""), tagName)
            }
        }
    }

    /**
     * Grid data shared by the adapter, the click handlers and the submit methods; members come
     * first and the add and remove buttons follow them.
     */
    private val items = ArrayList<BaseMultiItemEntity>()
    override fun getLayoutId(): Int {
        return R.layout.activity_friend_tag
    }

    /**
     * Defaults to true, so the delete view's visibility is decided by mode unless an intent
     * explicitly passes false.
     */
    private var showDelete = true

    /**
     * Reads every launch extra, then picks the mode in order: a non-empty tagId, then a tagBean,
     * otherwise a new tag.
     */
    override fun initData() {
        tagId = intent.getStringExtra(StringDecoder.decode("", ""))
        tagName = intent.getStringExtra(StringDecoder.decode("", ""))
        tagBean = intent.getSerializableExtra(StringDecoder.decode("", "")) as MemberTagBean?
        friendList = intent.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>?
        showDelete = intent.getBooleanExtra(StringDecoder.decode("", ""),true)

        // Id mode: the delete view is shown and the members arrive asynchronously from
        // loadTagMembers.
        if (!TextUtils.isEmpty(tagId)) {
            setTitle(StringDecoder.decode("", ""))
            deleteView.visibility = View.VISIBLE

            loadTagMembers()
        }else{
            // Whole-object mode: when the tag has at least one member, the items are rebuilt as
            // those members followed by an add and a remove button; with no members the items are
            // left untouched.
            if (tagBean!=null){
                setTitle(StringDecoder.decode("", ""))
                deleteView.visibility = View.VISIBLE
                val bean = tagBean
                if (bean?.member_list!=null){
                    if(!bean.member_list.isEmpty()){
                        items.clear()
                        for (info in bean.member_list){
                            items.add(BaseMultiItemEntity(info,0))
                        }
                        //添加加号按钮
                        items.add(BaseMultiItemEntity(null,1))
                        //添加减号按钮
                        items.add(BaseMultiItemEntity(null,2))
                        adapter?.notifyDataSetChanged()
                    }
                }
            }else{
                //添加标签
                setTitle(StringDecoder.decode("", ""))
                deleteView.visibility = View.GONE

                // New-tag mode works the same way, using the preselected friends.
                if (friendList!=null){
                    if(!friendList.isNullOrEmpty()){
                        items.clear()
                        for (info in friendList!!){
                            items.add(BaseMultiItemEntity(info,0))
                        }
                        //添加加号按钮
                        items.add(BaseMultiItemEntity(null,1))
                        //添加减号按钮
                        items.add(BaseMultiItemEntity(null,2))
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        // Checked last so that it overrides the visibility set by any of the branches above.
        if (!showDelete){
            deleteView.visibility = View.GONE
        }
    }

    /**
     * Registers the clicks and the watcher before setting the text, so the setText calls trigger
     * afterTextChanged and set the confirm view's initial state.
     */
    override fun initView() {
        setOnClickListener(R.id.tv_rightView, R.id.tv_delete_tag)
        nameInput.addTextChangedListener(this)
        // Mirrors the mode order in initData: a tagId takes the passed name, a tagBean takes its
        // own name, and otherwise the field starts empty.
        if (!TextUtils.isEmpty(tagId)) {
            nameInput.setText(tagName)
        }else {
            if (tagBean!=null){
                nameInput.setText(tagBean?.getName())
            }else{
                nameInput.setText("")
            }
        }
        setupRecyclerView()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Enables the confirm view only for non-empty text; the text is checked as typed, without
     * trimming, while createTag and updateTag trim it before sending.
     */
    override fun afterTextChanged(s: Editable) {
        val trim = s.toString()
        rightView.isEnabled = !TextUtils.isEmpty(trim)
    }

    /**
     * Handles the friend picker started by the add button with request code 100.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==100&&resultCode==Activity.RESULT_OK){
            val result = data!!.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean>?
            val list = ArrayList<BaseMultiItemEntity>()
            if (!result.isNullOrEmpty()){
                for (info in result){
                    list.add(BaseMultiItemEntity(info,0))
                }
                // New friends are inserted at index 0, ahead of the existing members and buttons,
                // so the buttons stay at the end.
                items.addAll(0,list)
                // Ensures a remove button exists; e.g. items [+] plus two picked friends A and B
                // becomes [A,B,+], whose last item is type 1, so a remove button is appended to
                // give [A,B,+,-].
                if (items[items.size-1].itemType!=2){
                    //添加减号按钮
                    items.add(BaseMultiItemEntity(null,2))
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
    }

    /**
     * The confirm view creates a tag when the screen has no tag id and no tag object; otherwise it
     * updates the existing tag.
     */
    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.tv_rightView -> {
                if (TextUtils.isEmpty(tagId)&&tagBean==null) {
                    createTag()
                } else {
                    updateTag()
                }
            }
            R.id.tv_delete_tag -> {
                // Deletion is only sent after the user confirms in the dialog.
                ConfirmDialog.DialogBuilder(getActivity())
                        .setTitle(StringDecoder.decode("", ""))
                        .setMessage(StringDecoder.decode("", ""))
                        .setListener(object : ConfirmDialog.ConfirmListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                deleteTag()
                            }
                        })
                        .show()
            }
        }
    }

    /**
     * Sets up the grid and its click handling; the span count is derived from the screen width.
     */
    private fun setupRecyclerView() {
        // 列数按屏幕宽度计算
        val screenWidth = ScreenUtils.getScreenWidth(getActivity())-30
        // Integer division; e.g. a width of 1080 gives 1050/55 = 19, and avatar becomes 18
        // columns.
        val width = screenWidth/55
        val avatar = width-1

        //设置默认
        items.add(BaseMultiItemEntity(null,1))
        // The grid is created after the add button is appended to items, so the grid always has
        // that button to show.
        val manager =  GridLayoutManager(getActivity(), avatar)
        adapter = FriendTagListAdapter(items)
        recyclerView.setLayoutManager(manager)
        recyclerView.setAdapter(adapter)

        // Dispatches on item type: a member opens its profile, the add button opens the friend
        // picker, and the remove button switches every member into delete mode.
        adapter?.setOnItemClickListener { _, _, position ->
            val info = items[position]
            val type = info.itemType

            when (type){
                //点击头像
                0 -> {
                    val friendBean = info.data as FriendBean
                    val memberId = friendBean.member_id
                    //进入好友信息
                    FriendInfoActivity.start(getActivity(), memberId)
                }
                1 -> {
                    //添加按钮
                    val excludes = ArrayList<String>()
                    // Collects the friend_member_id of every current member so that the picker can
                    // exclude friends who are already in the tag.
                    for (index in items.indices){
                        if(items[index].itemType==0){
                            val friendBean = items[index].data as FriendBean
                            excludes.add(friendBean.friend_member_id)
                        }
                    }

                    startActivityForResult(SelectFriendsActivity.createIntent(getActivity(),1,excludes,false),100)
                }
                else -> {
                    //减号按钮
                    for (index in items.indices){
                        // Marks each member for deletion, which the adapter uses to show per-item
                        // child controls handled by the child click listener below.
                        if(items[index].itemType==0){
                            val friendBean = items[index].data as FriendBean
                            friendBean.setDelete(true)
                        }
                    }
                    //移除加减号
                    items.removeAt(items.size-1)
                    // Two items are removed from the end, assuming they are the add and remove
                    // buttons, so the grid shows only members while in delete mode.
                    items.removeAt(items.size-1)
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // A child click removes the item at that position; once the list is empty, an add button
        // is restored so the user can add members again.
        adapter?.setOnItemChildClickListener { _, _, position ->
            items.removeAt(position)
            if (items.isEmpty()){
                //设置默认
                items.add(BaseMultiItemEntity(null,1))
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The id of the tag being edited: tagId if it is non-empty, else the tagBean's id, else an
     * empty string.
     */
    private val resolveTagId: String?
        get() {
            return if (!TextUtils.isEmpty(tagId)) {
                tagId
            } else {
                if (tagBean != null) tagBean?.getId() else ""
            }
        }

    /**
     * Fetches the members of the tag named by resolveTagId, which is passed both as a parameter
     * and as a suffix of the path.
     */
    private fun loadTagMembers() {
        addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), resolveTagId)
                .path(StringDecoder.decode("", "") + resolveTagId)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<MemberTagBean>() {
                    override fun onSuccess(response: MemberTagBean) {
                        // Clearing first means a second delivery under this cache mode replaces
                        // the items instead of appending duplicates.
                        items.clear()
                        for (info in response.member_list){
                            items.add(BaseMultiItemEntity(info,0))
                        }
                        //添加按钮
                        items.add(BaseMultiItemEntity(null,1))
                        // The remove button is only added when there is at least one member to
                        // remove, while the add button is always present.
                        if(response.member_list.isNotEmpty()){
                            //移除按钮
                            items.add(BaseMultiItemEntity(null,2))
                        }
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onError(e: ApiException3) {
                        toast(e.message)
                    }
                }))
    }

    /**
     * Gathers the members from the type-0 items and resets their delete flags, then posts the
     * trimmed name and the member ids.
     */
    private fun createTag() {
        showLoading("")
        val memberIds = ArrayList<String>()
        val memberList = ArrayList<FriendBean>()
        // Buttons are skipped; only type-0 items hold a FriendBean.
        for (info in items){
            if (info.itemType==0){
                val friendBean = info.data as FriendBean
                friendBean.setDelete(false)
                memberIds.add(friendBean.friend_member_id)
                memberList.add(friendBean)
            }
        }

        // Removes leading and trailing characters up to and including a space, which covers
        // whitespace and control characters.
        val trim = nameInput.text.toString().trim { it <= ' ' }
        val paramsMap = HashMap<String, Any?>()
        paramsMap[StringDecoder.decode("", "")] = trim
        paramsMap[StringDecoder.decode("", "")] = memberIds

        addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                .json(Gson().toJson(paramsMap))
                .execute(object : ResponseCallback<CreateTagBean>() {
                    override fun onSuccess(response: CreateTagBean) {
                        hideLoading()
                        // Builds a local tag from the server's new id and member_id plus the
                        // submitted name and members, then posts it on EventBus so subscribers can
                        // refresh their lists before this screen finishes.
                        val tagBean = MemberTagBean()
                        tagBean.setId(response.friend_tag.id)
                        tagBean.setName(trim)
                        tagBean.setMember_id(response.friend_tag.member_id)
                        tagBean.setMember_list(memberList)

                        //通知列表刷新
                        EventBus.getDefault().post(tagBean)
                        finish()
                    }

                    override fun onError(e: ApiException3) {
                        hideLoading()
                        toast(e.message)
                    }
                }))
    }

    /**
     * Deletes the tag named by resolveTagId and returns RESULT_OK with the value 1 and the tag id,
     * which distinguishes this result from updateTag's value 0.
     */
    private fun deleteTag() {
        showLoading("")

        addDisposable(HttpClient2.delete(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), resolveTagId + "")
                .execute(object : ResponseCallback<List<FriendBean>>() {
                    override fun onSuccess(data: List<FriendBean>) {
                        hideLoading()
                        val intent = Intent()
                        intent.putExtra(StringDecoder.decode("", ""), 1)
                        intent.putExtra(StringDecoder.decode("", ""), resolveTagId)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onError(e: ApiException3) {
                        hideLoading()
                        toast(e.message)
                    }
                }))
    }

    /**
     * Sends the tag id, the trimmed name and the member ids for an existing tag, using the same
     * member collection as createTag.
     */
    private fun updateTag() {
        showLoading("")
        val memberIds = ArrayList<String>()
        val memberList = ArrayList<FriendBean>()
        for (info in items){
            if (info.itemType==0){
                val friendBean = info.data as FriendBean
                friendBean.setDelete(false)
                memberIds.add(friendBean.friend_member_id)
                memberList.add(friendBean)
            }
        }

        val trim = nameInput.text.toString().trim { it <= ' ' }
        val paramsMap = HashMap<String, Any?>()
        // The id comes from resolveTagId, so this works in both id mode and whole-object mode.
        paramsMap[StringDecoder.decode("", "")] = resolveTagId
        paramsMap[StringDecoder.decode("", "")] = trim
        paramsMap[StringDecoder.decode("", "")] = memberIds

        addDisposable(HttpClient2.put(StringDecoder.decode("", ""))
                .json(Gson().toJson(paramsMap))
                .execute(object : ResponseCallback<Any>() {
                    override fun onSuccess(response: Any) {
                        hideLoading()
                        // The result carries the value 0, the id, the new name and the member
                        // list, so the caller can update its copy without refetching.
                        val intent = Intent()
                        intent.putExtra(StringDecoder.decode("", ""), 0)
                        intent.putExtra(StringDecoder.decode("", ""), resolveTagId)
                        intent.putExtra(StringDecoder.decode("", ""), trim)
                        intent.putExtra(StringDecoder.decode("", ""), memberList as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onError(e: ApiException3) {
                        hideLoading()
                        toast(e.message)
                    }
                }))
    }

}
