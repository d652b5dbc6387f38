/*
 * Lets the user choose tags for a friend. The friend's current tags appear as chips in a flex
 * layout, and the full tag list fetched from the server appears as a checkable list. Tapping a
 * list row flips its selected flag and either adds a chip at the front or removes the chip with
 * the same id, so the chips and the flags change together. New tags arrive through the event bus,
 * and edits or deletions arrive through an activity result; both change the shared tags list
 * behind the adapter. The right-hand button returns the chips' tags, in chip order, as the result.
 */
package com.telvoro.app.oldui.friend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.telvoro.app.R
import com.telvoro.app.entity.friend.FriendInfoBean
import com.telvoro.app.entity.friend.MemberTagBean
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.model.MemberBean
import com.zhouyou.http.cache.model.CacheMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class FriendSetTagActivity : AppActivity() {

    companion object Launcher {

        /**
         * The friend is stored as a serializable extra under the decoded key, and initData reads
         * it back with the same decode call.
         */
        fun newIntent(context: Context?, friend: FriendInfoBean?): Intent {
            val intent = Intent(context, FriendSetTagActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), friend)

            return intent
        }
    }

    val flexTagView: FlexboxLayout? by lazy { findViewById<FlexboxLayout>(R.id.flex_tag) }
    val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    val rightTextView: TextView? by lazy { findViewById<TextView>(R.id.tv_rightView) }

    /**
     * This is built in initData over the tags list itself, so the list is refreshed by changing
     * tags and then calling notifyDataSetChanged.
     */
    var adapter: SelectTagListAdapter? = null
    var friendInfo: FriendInfoBean? = null
    val tags: MutableList<MemberTagBean> = ArrayList()
    /**
     * These are the ids of the friend's tags when the screen opens. They only set each loaded
     * tag's selected flag, and later taps never update them.
     */
    val selectedTagIds: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.friend_set_tag_activity
    }

    override fun initData() {
        // The friend must be present in the extras, because the next lines dereference it with !!
        // and would throw without it.
        friendInfo = getSerializable(StringDecoder.decode("", "")) as FriendInfoBean?
        // 初始化选中数据
        friendInfo!!.friend.tag?.forEach { selectedTagIds.add(it.id) }
        // 初始化显示数据
        if (friendInfo!!.friend.tag != null && friendInfo!!.friend.tag.isNotEmpty()) {
            friendInfo!!.friend.tag.forEach {
                flexTagView!!.addView(createTagView(it))
            }
        }

        // The adapter shares the tags list, which stays empty until loadTags succeeds.
        adapter = SelectTagListAdapter(R.layout.item_select_tag_layout, tags)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
        adapter!!.setOnItemClickListener { quickAdapter, view, position ->
            onTagItemClick(quickAdapter, view, position)
        }

        // This has to run after the adapter is created, because the success callback calls
        // notifyDataSetChanged on it.
        loadTags()
    }

    private fun loadTags() {
        addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .cacheKey(StringDecoder.decode("", ""))
            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
            .execute(object : ResponseCallback<List<MemberTagBean>>() {
                override fun onSuccess(it: List<MemberTagBean>) {
                    // Each success call clears and refills tags, so if the callback is delivered
                    // again (cached data, then remote data) the second delivery replaces the first
                    // instead of adding to it.
                    tags.clear()
                    it.forEach {
                        // A tag is checked when its id was among the friend's tags. For example,
                        // friend tags [a, c] and loaded tags [a, b, c] leave a and c checked and b
                        // unchecked.
                        it.isSelected = selectedTagIds.contains(it.id)
                        tags.add(it)
                    }
                    adapter!!.notifyDataSetChanged()
                }

                override fun onError(e: ApiException3) {
                    toast(e.message)
                }
            }))
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        setOnClickListener(R.id.tv_rightView, R.id.ll_add_tag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled. Type 0 copies the new name and members
        // onto the first tag with that id, type 1 removes that tag, and any other type changes
        // nothing. If no id matches, the list is left as it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val type = data!!.getIntExtra(StringDecoder.decode("", ""), 0)
            val id = data.getStringExtra(StringDecoder.decode("", ""))
            val name = data.getStringExtra(StringDecoder.decode("", ""))
            val memberdList = data.getSerializableExtra(StringDecoder.decode("", "")) as List<com.telvoro.app.entity.friend.FriendBean>?
            // type 0更新成员 1删除
            if (type == 0) {
                for (tag in tags) {
                    if (id == tag.id) {
                        tag.name = name
                        tag.member_list = memberdList
                        break
                    }
                }
                adapter!!.notifyDataSetChanged()
            } else if (type == 1) {
                val iterator = tags.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (id == next.id) {
                        iterator.remove()
                        break
                    }
                }
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    // 创建一个标签
    @Subscribe
    fun onCreateTagEvent(tag: MemberTagBean) {
        // New tags go in at position 0, so they show at the top of the list.
        tags.add(0, tag)
        adapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initView, so tag events stop being delivered once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.tv_rightView -> {
                // 获取已选中标签数据
                val selectedTags: ArrayList<MemberTagBean> = ArrayList()
                // The result follows chip order, and newly tapped tags are inserted at index 0.
                // For example, starting chips [a], then tapping b and then c, gives [c, b, a].
                for (index in 0 until flexTagView!!.childCount) {
                    val tagView = flexTagView!!.getChildAt(index)
                    selectedTags.add(tagView.tag as MemberTagBean)
                }
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("", ""), selectedTags)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.ll_add_tag -> {
                // This is started with startActivity, not for a result, so it sends nothing back
                // to onActivityResult.
                startActivity(SelectFriendsActivity.newIntent(this, 3, ArrayList(), true))
            }
        }
    }

    private fun onTagItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tag = tags[position]
        // The flag is flipped first, and the chip is then added or removed so that it matches the
        // new state.
        tag.isSelected = !tag.isSelected
        if (tag.isSelected) {
            // 添加到已选中的列表里面
            flexTagView!!.addView(createTagView(tag), 0)
        } else {
            // Only the first chip whose tag id matches is removed. The labelled break ends the
            // scan right after the removal, so the shifted indexes are never read.
            loop@ for (index in 0 until flexTagView!!.childCount) {
                val tagView = flexTagView!!.getChildAt(index)
                val data: MemberTagBean = tagView.tag as MemberTagBean
                if (tag.id == data.id) {
                    flexTagView!!.removeViewAt(index)
                    break@loop
                }
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    // 创建标签控件
    private fun createTagView(bean: MemberTagBean): View {
        // The parent is passed only for layout params and the view is not attached; callers add it
        // themselves. The bean stored in the view's tag is what later id matching and the confirm
        // result read back.
        val tagView = LayoutInflater.from(this).inflate(R.layout.item_tag_layout, flexTagView, false)
        val tagNameTV = tagView.findViewById<TextView>(R.id.tv_tag_name)
        tagNameTV.text = bean.name
        tagView.tag = bean
        return tagView
    }


    inner class SelectTagListAdapter(layoutId: Int, data: MutableList<MemberTagBean>?) :
            BaseQuickAdapter<MemberTagBean, BaseViewHolder>(layoutId, data) {
        /**
         * The checkbox image follows isSelected, which loadTags and onTagItemClick set. Rebinding
         * after notifyDataSetChanged shows the current state.
         */
        override fun convert(helper: BaseViewHolder, item: MemberTagBean) {
            val ivSelect = helper.getView<ImageView>(R.id.iv_select)
            if (item.isSelected) {
                ivSelect.setImageResource(R.drawable.checkbox_checked_ic)
            } else {
                ivSelect.setImageResource(R.drawable.checkbox_normal_ic)
            }
            helper.setText(R.id.tv_tag_name, item.name)

        }

    }
}
