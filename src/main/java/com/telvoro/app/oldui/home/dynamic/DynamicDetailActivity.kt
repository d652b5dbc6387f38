/*
 * Shows one dynamic by its id and its comments. The id comes in through the intent extra that the
 * start helpers set. initData then sends two independent POST requests with it: one fetches the
 * dynamic, whose content becomes the screen title, and one fetches a page of comments for the base
 * list. Both are handed to addDisposable, and their callbacks do not depend on each other, so the
 * title and the list can arrive in either order.
 */
package com.telvoro.app.oldui.home.dynamic

import android.content.Context
import android.content.Intent
import com.telvoro.app.adapter.CommentAdapter
import com.telvoro.app.entity.home.DynamicCommentListBean
import com.telvoro.app.entity.home.DynamicInfoBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.URL
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

/**
 * One dynamic (post) opened from a list or a notice: its text as the title, its comments as the list.
 */
class DynamicDetailActivity : AppListActivity<CommentAdapter, DynamicCommentListBean.DynamicCommentBean>() {

    companion object {
        /**
         * Intent extra key shared by start and the lazy dynamicId below; both must use this same
         * constant.
         */
        private const val DYNAMIC_ID = "dynamic_id"

        @JvmStatic
        fun start(context: Context, dynamicId: String?) {
            // A null id is stored as is; the activity later reads it back as an empty string.
            context.startActivity(Intent(context, DynamicDetailActivity::class.java).putExtra(DYNAMIC_ID, dynamicId))
        }

        @JvmStatic
        fun start(context: Context, item: DynamicInfoBean?) = start(context, item?.dynamic_id)

        @JvmStatic
        fun open(context: Context, item: DynamicInfoBean?) = start(context, item)

        @JvmStatic
        fun openById(context: Context, dynamicId: String?) = start(context, dynamicId)
    }

    /**
     * Read once on first use. A missing extra becomes an empty string, and that empty string is
     * still sent as the id parameter of both requests.
     */
    private val dynamicId: String by lazy { getString(DYNAMIC_ID) ?: "" }

    override fun createAdapter(): AppAdapter<DynamicCommentListBean.DynamicCommentBean> = CommentAdapter(this)

    /**
     * The detail request only sets the title from content; its error only shows a toast and leaves
     * the list alone.
     */
    override fun initData() {
        addDisposable(HttpClient2.post(URL.Circle.dynamic_detail).param(StringDecoder.decode("", ""), dynamicId)
            .execute(object : ResponseCallback<DynamicInfoBean>() {
                override fun onSuccess(t: DynamicInfoBean) {
                    title = t.content
                }

                override fun onError(e: ApiException3) {
                    showToast(e.message)
                }
            }))
        // The comment request sends the id, the current page and the page size, each as a string.
        // Each call of initData fetches whatever page getPage returns at that moment.
        addDisposable(HttpClient2.post(URL.Circle.comment_list).param(StringDecoder.decode("", ""), dynamicId)
            .param(StringDecoder.decode("", ""), "" + getPage()).param(StringDecoder.decode("", ""), "" + getPageSize())
            .execute(object : ResponseCallback<DynamicCommentListBean>() {
                override fun onSuccess(t: DynamicCommentListBean) {
                    setListData(t.list)
                }

                override fun onError(e: ApiException3) {
                    // A failed comment page goes to the base class's onLoadFailed with the error
                    // message, not to a toast.
                    onLoadFailed(e.message)
                }
            }))
    }
}
