/*
 * Shows a paged list of dynamic posts for one topic and keeps it in step with post updates sent
 * over EventBus. `newInstance` stores the topic id and name in the arguments, and `initView` reads
 * them back before the base list setup runs. `initData` posts a page request with the topic, a
 * page timestamp, the page size and the current map location. On success it drops items whose ids
 * were already shown, copies nested hobby fields onto each item and hands the rest to
 * `setListData`. `onUpdateDynamicEvent` patches or removes the matching row while the fragment is
 * registered, from `initView` until `onDestroy`.
 */
package com.telvoro.app.oldui.home.dynamic

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.adapter.DynamicListAdapter
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.app.entity.home.TopicDetailList
import com.telvoro.app.event.UpdateDynamicEvent
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListFragment
import com.telvoro.common.other.DividerViewItemLine
import com.telvoro.maplib.MapManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ApiException3
import unnamed.AppPermissions
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class TopicDetailFragment : AppListFragment<DynamicListAdapter, DynamicInfoBean>() {

    /**
     * Reset on page 1 and then replaced by each response's `page_query_timestamp`, so every later
     * page request sends the timestamp returned by the previous page.
     */
    private var pageTimestamp: String? = null

    private var topicId: String = StringDecoder.decode("", "")
    private var topicName: String = StringDecoder.decode("", "")
    
    // 用于存储已加载项的ID，避免重复加载
    private val loadedItemIds = mutableListOf<String>()

    companion object {
        // The argument keys written here must match the keys `initView` reads, or the topic id and
        // name fall back to their defaults.
        fun newInstance(topicId: String, topicName: String): TopicDetailFragment {
            val fragment = Bundle()
            fragment.putString(StringDecoder.decode("", ""), topicId)
            fragment.putString(StringDecoder.decode("", ""), topicName)
            val TopicDetailFragment = TopicDetailFragment()
            TopicDetailFragment.arguments = fragment
            return TopicDetailFragment
        }
    }

    override fun createAdapter(): AppAdapter<DynamicInfoBean> {
        return DynamicListAdapter(requireContext(), 0)
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        super.onItemClick(recyclerView, itemView, position)
        // Runs after the base click handling, so only the navigation to the detail screen is
        // blocked when the click check fails.
        if (!AppPermissions.isValidClick()) return
        DynamicDetailActivity.open(requireContext(), adapter?.getItem(position))
    }

    override fun initData() {
        super.initData()
        // A refresh starts again from page 1 and drops the timestamp carried over from the
        // previous pass.
        if (page == 1) pageTimestamp = ""

        // Because this is a safe call, the whole request chain is neither built nor sent when
        // `attachActivity` is null.
        attachActivity?.addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), pageTimestamp)
                .param(StringDecoder.decode("", ""), topicId)
                .param(StringDecoder.decode("", ""), page.toString())
                .param(StringDecoder.decode("", ""), pageSize.toString())
                .param(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""), MapManager.getInstance().longitude.toString())
                .param(StringDecoder.decode("", ""), MapManager.getInstance().getLatitude().toString())
                .param(StringDecoder.decode("", ""), topicName)
                .execute(object : ResponseCallback<TopicDetailList>() {
                    override fun onSuccess(result: TopicDetailList) {
                        pageTimestamp = result.page_query_timestamp
                        // Filtering comes first, so the hobby fields are copied only onto items
                        // that will actually be shown.
                        val newItems = filterNewItems(result)
                        newItems.forEach { item -> 
                            item.member_hobby?.let { hobby ->
                                item.hobby_id = hobby.hobby_id
                                item.hobby_name = hobby.hobby_name
                                item.hobby_active_image_url = hobby.hobby_active_image_url
                            }
                        }

                        // If every returned item was a duplicate, an empty list is passed here for
                        // this page.
                        setListData(newItems, "")
                    }

                    override fun onError(w: ApiException3) {
                        // Errors on later pages are silent. A first-page error shows a toast,
                        // clears any old rows and shows the empty state with the same message.
                        if (page == 1) {
                            showToast(w.message)
                            if ((adapter?.count ?: 0) > 0) {
                                setListData(mutableListOf(), "")
                            }
                            showEmpty(w.message)
                        }
                    }
                })
        )

    }

    override fun initView() {
        // Reads the arguments before `super.initView()`, so the topic id and name are set before
        // the base list setup runs.
        topicId = getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        topicName = getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        super.initView()
        recyclerView?.addItemDecoration(
            DividerViewItemLine(
                resources.getColor(R.color.transparent),
                resources.getDimension(R.dimen.dp_15).toInt()
            )

        )

        // Paired with `unregister` in `onDestroy`.
        EventBus.getDefault().register(this)

    }
    
    /**
     * 过滤掉已加载的项目，返回新内容
     */
    private fun filterNewItems(result: TopicDetailList): List<DynamicInfoBean> {
        // For example, if the ids seen so far are {a, b} and page 2 returns [b, c, c], the result
        // is [c] and the seen ids become {a, b, c}. Duplicates inside a single response are
        // dropped as well.
        val newItems = mutableListOf<DynamicInfoBean>()

        // 第一页时清空已加载的ID
        if (page == 1) {
            loadedItemIds.clear()
        }
        
        // 筛选未加载过的内容
        result.list?.forEach { item ->
            if (!loadedItemIds.contains(item.id)) {
                loadedItemIds.add(item.id)
                newItems.add(item)
            }
        }
        
        return newItems
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 更新动态状态
     */
    @Subscribe
    fun onUpdateDynamicEvent(event: UpdateDynamicEvent) {
        //根据id 修改动态
        val size = adapter?.data!!.size
        // `size` is read once before the loop. A deletion breaks out at once, so the loop never
        // indexes past the shortened list. An update does not break, so every row with the same id
        // is patched.
        for (i in 0 until size) {
            if (adapter?.getItem(i) == null) {
                continue
            }
            if (adapter?.getItem(i)?.id != event.id) {
                continue
            }
            if (event.isDeleteDynamic) {
                adapter?.removeItem(i)
                break
            } else {
                // Changes the item in place, then `notifyItemChanged` redraws only that row.
                adapter?.getItem(i)?.comment_num = event.commentNum
                adapter?.getItem(i)?.is_like = event.isLike
                adapter?.getItem(i)?.like_num = event.likeNum
                adapter?.getItem(i)?.forwarding_num = event.shareNum
                adapter?.notifyItemChanged(i)
            }
        }
    }
}
