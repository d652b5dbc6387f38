/*
 * Shows tags in a wrapping flex layout where taps toggle selection. On commit it passes the
 * selected tags' ids to the host PerfectInformationActivity and asks it to advance. setTags may
 * run before or after the view exists.
 */
package com.telvoro.app.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.telvoro.app.R
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.app.ui.adapter.PerfectTagAdapter
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.model.TagsBean
import unnamed.StringDecoder

class PerfectTagFragment : AppFragment<PerfectInformationActivity>() {

    /**
     * Holds the last list given to setTags so that initView can load it later.
     */
    private var tags: List<TagsBean>? = null
    private val recyclerView by lazy { findViewById(R.id.recyclerView) as RecyclerView? }
    private val adapter by lazy { PerfectTagAdapter(requireContext()) }

    override fun onValidClick(v: View) {
        if(v.id == R.id.btn_commit){
            val tagIds = adapter.tagList
            // With nothing selected, a toast is shown and the activity is not advanced.
            if(tagIds.size < 1){
                toast(StringDecoder.decode("", ""))
                return
            }
            val tags = mutableListOf<String>()
            tagIds.forEach{
                // A tag with a null id contributes an empty string, so the list has one entry per
                // selected tag.
                tags.add(it.id.orEmpty())
            }
            // The ids are stored before onNextClick, so the next step can read them.
            getAttachActivity()?.putParam(StringDecoder.decode("", ""), tags)
            getAttachActivity()?.onNextClick()
        }
    }

    fun setTags(tags: List<TagsBean>?) {
        this.tags = tags
        // A page not shown yet gets its tags in initView
        if (isAdded) adapter.setData(tags)
    }

    override fun getLayoutId(): Int {
        return R.layout.perfect_tag_fragment
    }

    override fun initView() {
        setOnClickListener(R.id.btn_commit)
        val manager = FlexboxLayoutManager(context).also { it.flexWrap = FlexWrap.WRAP }
        recyclerView?.layoutManager = manager
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // Each tap flips that position's selection; the commit reads the result back from
                // adapter.tagList.
                adapter.toggleTag(position)
            }
        })
        recyclerView?.adapter = adapter
        adapter.setData(tags)
    }

    override fun initData() {

    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        fun create(): PerfectTagFragment {
            return PerfectTagFragment()
        }
    }

}
