/*
 * Lets the user choose a topic, either from a server-provided recommendation list or by creating
 * one from typed text, and returns the selection to the caller. New topics can be added only while
 * the selection is empty. initData reads any earlier selection from the launching intent, attaches
 * adapters over selectedTopics and recommendTopics to two flex-wrapped RecyclerViews, and starts
 * requestTopics. Every change edits these lists in place and then calls notifyDataSetChanged. Each
 * recommended TopicBean's isAdd flag tracks whether its id is in the selection. onRightClick sends
 * selectedTopics back with RESULT_OK and finishes.
 */
package com.telvoro.app.oldui.home.dynamic

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.bar.TitleBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.telvoro.app.R
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.common.app.AppActivity
import com.zhouyou.http.cache.model.CacheMode

import java.io.Serializable

import unnamed.ApiException3
import unnamed.AppPermissions
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class AddTopicActivity : AppActivity() {
    private val topicEditText by lazy { findViewById<EditText>(R.id.et_topic) }
    private val addTopicView by lazy { findViewById<TextView>(R.id.tv_add_topic) }
    private val selectedTopicList by lazy { findViewById<RecyclerView>(R.id.rcv_selected_topic) }
    private val recommendTopicList by lazy { findViewById<RecyclerView>(R.id.rcv_recommend_topic) }

    private var addTagAdapter: AddTagListAdapter? = null
    private var recommendAdapter: RecommendTagListAdapter? = null
    private val recommendTopics = mutableListOf<TopicBean>()
    /**
     * Reassigned once in initData before the adapter is built from it. Later code edits this same
     * list, so the reference must not change after that.
     */
    private var selectedTopics = mutableListOf<TopicBean>()

    /**
     * Builds the selected-topic adapter first because the recommendation click handler and the
     * delete handler both refer to the adapters.
     */
    override fun initData() {
        //获取已经选中的话题
        selectedTopics = intent.getSerializableExtra(StringDecoder.decode("", "")) as MutableList<TopicBean>? ?: mutableListOf()

        addTagAdapter = AddTagListAdapter(R.layout.item_tag_list_layout,selectedTopics)
        addTagAdapter!!.addChildClickViewIds(R.id.iv_delete)
        // The position is an index into selectedTopics because that list backs this adapter. The
        // id is read before removal so the matching recommendation can be found afterwards.
        addTagAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val topicId = selectedTopics!![position].id
            selectedTopics!!.removeAt(position)
            adapter.notifyDataSetChanged()
            //将推荐列表中 对应的设置为false
            recommendTopics.forEach {
                if (topicId == it.id){
                    it.run { isAdd = false }
                }
            }
            recommendAdapter!!.notifyDataSetChanged()
        }
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP //自动换行
        selectedTopicList.layoutManager = layoutManager
        selectedTopicList.adapter = addTagAdapter

        recommendAdapter = RecommendTagListAdapter(R.layout.item_tag_list_layout,recommendTopics)
        val layoutManager1 = FlexboxLayoutManager(this)
        layoutManager1.flexWrap = FlexWrap.WRAP //自动换行
        recommendTopicList.layoutManager = layoutManager1
        recommendTopicList.adapter = recommendAdapter
        // Tapping a recommendation selects it, highlights it and adds the same object to
        // selectedTopics.
        recommendAdapter!!.setOnItemClickListener { adapter, view, position ->
            //判断是否已经有存在
            if (recommendTopics[position].isAdd){
                return@setOnItemClickListener
            }
            //最多只能选择一个话题
            if (selectedTopics.size < 1) {
                val topicBean = recommendTopics[position]
                topicBean.isAdd = true
                selectedTopics.add(topicBean)
                addTagAdapter!!.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
            } else {
                showToast(StringDecoder.decode("", ""))
            }
        }
        requestTopics() //推荐话题

        topicEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Trimming drops leading and trailing spaces and control characters, so input such
                // as "   " becomes empty and keeps the add button disabled.
                val newName = editable.toString().trim { it <= ' ' }
                setAddButtonEnabled(!TextUtils.isEmpty(newName))
            }
        })

        // 设置点击事件监听器
        addTopicView.setOnClickListener { clickView ->
            if (!AppPermissions.isValidClick()) return@setOnClickListener
            // Typed topics follow the same limit as recommendations: while one topic is selected,
            // the request is never sent.
            if (selectedTopics.size >= 1) {
                showToast(StringDecoder.decode("", ""))
                return@setOnClickListener
            }
            showLoading("")
            val service = HttpClient2.post(StringDecoder.decode("", ""))
            // Sends the trimmed text, which is non-empty because the button is enabled only for
            // non-blank input.
            val request = service.param(
                StringDecoder.decode("", ""),
                topicEditText.text.toString().trim { it <= ' ' }
            )

            addDisposable(request.execute(object : ResponseCallback<TopicBean>() {
                override fun onSuccess(entity: TopicBean) {
                    hideLoading()
                    // When the returned id equals the decoded constant, only a toast is shown and
                    // nothing is added.
                    if (StringDecoder.decode("", "") == entity.id)  showToast(
                        StringDecoder.decode(
                            "", ""
                        )
                    )
                    else {
                        selectedTopics!!.add(entity)
                        addTagAdapter!!.notifyDataSetChanged()
                        // Clearing the field triggers afterTextChanged with empty text, which
                        // disables the add button again.
                        topicEditText.setText("")
                    }
                }

                override fun onError(error: ApiException3) {
                    hideLoading()
                    toast(error.message)
                }
            }))
        }
    }

    /**
     * The button's enabled state ends up equal to the argument.
     */
    private fun setAddButtonEnabled(
        enabled: Boolean
    ) {
        if (!enabled) {
            addTopicView!!.isEnabled = false
        } else {
            addTopicView!!.isEnabled = true
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_topic

    override fun initView() {}

    /**
     * 添加话题列表
     */
    private fun requestTopics(){
        showLoading("")
        // With CACHEANDREMOTEDISTINCT, onSuccess may run for cached data and again for a differing
        // network result. The list is therefore rebuilt, not appended to, on each call.
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .cacheKey(StringDecoder.decode("", ""))
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<List<TopicBean>>() {
                    override fun onSuccess(entity: List<TopicBean>) {
                        hideLoading()
                        recommendTopics.clear()
                        recommendTopics.addAll(entity)
                        //已经选中的话题
                        val selectedIds = mutableListOf<String>()
                        selectedTopics?.forEach { topic ->
                            selectedIds.add(topic.id)
                        }
                        recommendTopics.forEach {
                            if (selectedIds.contains(it.id)) {
                                it.run { isAdd = true }
                            }
                        }
                        recommendAdapter!!.notifyDataSetChanged()
                    }

                    override fun onError(error: ApiException3) {
                        hideLoading()
                        toast(error.message)
                    }
                })
        )
    }
    /**
     * Returns the current selection, possibly empty, under the same extra key that initData reads.
     * The caller can pass the result back in on its next launch.
     */
    override fun onRightClick(titleBar: TitleBar) {
        if (!AppPermissions.isValidClick()) return
        val intent = Intent()
        intent.putExtra(StringDecoder.decode("", ""), selectedTopics as Serializable?)
        setResult(RESULT_OK, intent)
        finish()
    }
    /**
     * Draws the selected topics with their delete icon visible. Taps on that icon reach the
     * child-click handler set up in initData.
     */
    private inner class AddTagListAdapter(
        layoutResId: Int,
        data: MutableList<TopicBean>?
    ) : BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(
            holder: BaseViewHolder,
            item: TopicBean
        ) {
            val llTagView = holder.getView<LinearLayout>(R.id.ll_tag_view)
            val tvTagName = holder.getView<TextView>(R.id.tv_tag_name)
            val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
            ivDelete.visibility = View.VISIBLE
            tvTagName.text = item.topic_title
        }
    }
    /**
     * Shares the item layout with the selected list but hides the delete icon. The text is white
     * when the topic is selected and dimmer white otherwise, so notifyDataSetChanged refreshes the
     * highlight after isAdd changes.
     */
    private inner class RecommendTagListAdapter(
        layoutResId: Int,
        data: MutableList<TopicBean>?
    ) : BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(
            holder: BaseViewHolder,
            item: TopicBean
        ) {
            val llTagView = holder.getView<ShapeLinearLayout>(R.id.ll_tag_view)
            val tvTagName = holder.getView<TextView>(R.id.tv_tag_name)
            val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
            llTagView.shapeDrawableBuilder.setStrokeColor(ContextCompat.getColor(activity,R.color.white20)).intoBackground()
            tvTagName.text = item.topic_title
            if (item.isAdd){
                tvTagName.setTextColor(ContextCompat.getColor(activity,R.color.white))
            }else{
                tvTagName.setTextColor(ContextCompat.getColor(activity,R.color.white65))
            }
            ivDelete.visibility = View.GONE
        }
    }

}
