/*
 * Shows a vertical list of either drawable resources or string entries in a RecyclerView through
 * DescriptionAdapter. The static starters wrap a single url or resource id into a one-item list
 * and put that list into an Intent extra. They add FLAG_ACTIVITY_NEW_TASK when the context is not
 * an Activity, which Android requires for starts from non-activity contexts. initData prefers the
 * integer list: it sets that list on the adapter and sets the same list again 300 ms later;
 * otherwise it falls back to the string list.
 */
package com.telvoro.common.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.common.R
import com.telvoro.common.app.AppActivity
import com.telvoro.common.ui.adapter.DescriptionAdapter
import unnamed.StringDecoder

class DescriptionActivity : AppActivity() {
    companion object {

        @JvmField
        val textKey = StringDecoder.decode("", "")
        @JvmField
        val imageKey = StringDecoder.decode("", "")

        fun startWithUrl(context: Context, url: String?) {
            // A null or empty url starts nothing.
            if (TextUtils.isEmpty(url)) {
                return
            }
            startWithStrings(context, arrayListOf(url!!))
        }

        @SuppressLint("ResourceType")
        fun startWithResId(context: Context, @DrawableRes resId: Int) {
            // A resource id of zero or less is ignored.
            if (resId <= 0) {
                return
            }
            startWithIds(context, arrayListOf(resId))
        }

        fun startWithStrings(context: Context, urls: ArrayList<String>?) {
            val intent = Intent(context, DescriptionActivity::class.java)
            intent.putStringArrayListExtra(StringDecoder.decode("", ""), urls)
            if (!(context is Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun startWithIds(context: Context, @DrawableRes resIds: ArrayList<Int>) {
            val intent = Intent(context, DescriptionActivity::class.java)
            intent.putIntegerArrayListExtra(StringDecoder.decode("", ""), resIds)
            if (!(context is Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    private val adapter: DescriptionAdapter by lazy { DescriptionAdapter(this) }

    override fun getLayoutId(): Int {
        return R.layout.description_activity
    }

    override fun initView() {
    }

    override fun initData() {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter

        val list = ArrayList<Any>()
        // Resource ids take priority: if both extras are present, the strings are never shown.
        val ids = integerArrayList(imageKey)
        if (ids != null && !ids.isEmpty()) {
            list.addAll(ids)
            adapter?.setData(list)

            // 300 毫秒后再次设置数据
            postDelayed({
                updateAdapter(this, list)
            }, 300)
            return
        }

        val texts = stringArrayList(textKey)
        // If neither extra holds items, setData is never called.
        if (texts != null && !texts.isEmpty()) {
            list.addAll(texts)
            adapter?.setData(list)
        }

    }

    /**
     * Takes the activity as a parameter instead of using this; its only effect is to set the
     * adapter data again.
     */
    private fun updateAdapter(activity: DescriptionActivity, list: ArrayList<Any>) {
        activity.adapter?.setData(list)
    }
}
