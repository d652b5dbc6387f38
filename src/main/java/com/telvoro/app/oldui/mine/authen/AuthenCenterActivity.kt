/*
 * Lists the current member's authentication entries, taken from the member cached in
 * UserInfoManager rather than from the network. initView attaches a private adapter to the
 * RecyclerView, and initData fills it with a copy of the member's auth list. Each row shows an
 * entry's title and, when there is one, its reason.
 */
package com.telvoro.app.oldui.mine.authen

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.model.AuthBean
import unnamed.UserInfoManager

/**
 * Authentication centre: the current member's authentications (title, and the reason when one
 * was refused), as cached with the member.
 */
@Route(path = "/app/AuthenCenterActivity")
class AuthenCenterActivity : AppActivity() {

    /**
     * Nullable because findViewById may find nothing; every use goes through ?. so a missing view
     * is simply skipped.
     */
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.rv_authen) }
    private val adapter by lazy { AuthAdapter(this) }

    override fun getLayoutId(): Int = R.layout.authen_center_activity

    override fun initView() {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
    }

    override fun initData() {
        // With no member or no auth list, setData gets null. toMutableList makes a new list, so
        // the adapter never holds the member's own list.
        adapter.setData(UserInfoManager.getInstance().getMember()?.auth?.toMutableList())
    }

    private class AuthAdapter(context: Context) : AppAdapter<AuthBean>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder = ViewHolder()

        inner class ViewHolder : AppViewHolder(R.layout.authen_center_item) {
            private val titleView: TextView? = findViewById(R.id.tv_authen_title)
            private val reasonView: TextView? = findViewById(R.id.tv_authen_reason)

            override fun onBind(position: Int) {
                val bean = getItem(position)
                titleView?.text = bean.title
                reasonView?.text = bean.reason
                // Hides the reason row when the reason is null or empty, so such entries show only
                // a title. It is set on every bind because holders are reused between rows.
                reasonView?.visibility = if (TextUtils.isEmpty(bean.reason)) View.GONE else View.VISIBLE
            }
        }
    }
}
