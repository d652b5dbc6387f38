/*
 * Drives two linked picker wheels: the first lists PerfectBean entries and the second lists the
 * children of whichever first-column entry is snapped. setBeans fills both wheels, and each snap
 * on the first wheel swaps the second wheel's data through its snap listener. On commit, the
 * centred second-column item's name is sent to the host activity, which is then advanced. When the
 * second column is empty, the first column's centred item is used instead.
 */
package com.telvoro.app.ui.fragment

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.http.model.PerfectBean
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.app.ui.adapter.JobAdapter
import com.telvoro.common.app.AppFragment
import com.telvoro.common.manager.PickerLayoutManager
import unnamed.StringDecoder

class PerfectJobFragment : AppFragment<PerfectInformationActivity>() {
    private var beans: List<PerfectBean>? = null
    private var pully1Adapter: JobAdapter? = null
    private var jobAdapter: JobAdapter? = null
    private var pully1LayoutManager: PickerLayoutManager? = null
    private var pully2LayoutManager: PickerLayoutManager? = null
    private val commitButton by lazy { findViewById<Button>(R.id.btn_commit) as Button? }
    private val pully2Recycler by lazy { findViewById<RecyclerView>(R.id.pully2) as RecyclerView? }
    private val pully1Recycler by lazy { findViewById<RecyclerView>(R.id.pully1) as RecyclerView? }

    override fun getLayoutId(): Int {
        return R.layout.perfect_job_fragment
    }

    override fun initView() {
        setOnClickListener(R.id.btn_commit)
        // Each wheel shows five rows. A snap here replaces the second wheel's data with the
        // children of the bean at that position. The position indexes beans because pully1Adapter
        // is filled from the same list.
        pully1LayoutManager = PickerLayoutManager.Builder(requireContext()).setVisibleCount(5)
                .setListener(object : PickerLayoutManager.OnSnapListener {
                    override fun onSnapPositionChanged(recyclerView: RecyclerView, position: Int) {
                        if (beans != null) {
                            jobAdapter?.setData(beans!![position].children)
                        }
                    }
                })
                .build()
        pully1Recycler?.layoutManager = pully1LayoutManager
        pully1Adapter = JobAdapter(requireContext())
        pully1Recycler?.adapter = pully1Adapter
        pully2LayoutManager = PickerLayoutManager.Builder(requireContext()).setVisibleCount(5)
                .setListener(object : PickerLayoutManager.OnSnapListener {
                    // The second wheel needs no snap handling, since its position is read directly
                    // at commit.
                    override fun onSnapPositionChanged(recyclerView: RecyclerView, position: Int) {}
                })
                .build()
        pully2Recycler?.layoutManager = pully2LayoutManager
        jobAdapter = JobAdapter(requireContext())
        pully2Recycler?.adapter = jobAdapter
        if ((attachActivity!! as PerfectInformationActivity).hasInitialPage()){
            commitButton?.text = StringDecoder.decode("", "")
        }
    }

    override fun initData() {

    }

    override fun onClick(view: View) {
        val id = view.getId()
        if (id == R.id.btn_commit) {
            var bean: PerfectBean? = null
            // Fall back to the first column when the second one has no entries
            if (jobAdapter?.count == 0) {
                if ((pully1Adapter?.count?:0) > 0) {
                    bean = pully1Adapter?.getItem(pully1LayoutManager?.currentPosition?:0)
                }
            } else {
                bean = jobAdapter?.getItem(pully2LayoutManager?.currentPosition?:0)
            }
            // When neither column yields an item, the user gets a toast and the activity is not
            // advanced.
            if (bean == null) {
                toast(StringDecoder.decode("", ""))
                return
            }
            val activity = attachActivity
            activity?.putParam(
                    StringDecoder.decode("", ""), bean.name?:"")
            val activity1 = attachActivity
            activity1?.onNextClick()
        }
    }

    fun setBeans(beans: List<PerfectBean>?) {
        // beans is stored before the attach check, so the snap listener already sees the new list.
        // While the fragment is not added, the call retries every 500 ms.
        this.beans = beans
        if (!isAdded) {
            // Not attached yet, try again shortly
            postDelayed({ setBeans(beans) }, 500)
            return
        }
        pully1Adapter?.setData(this.beans)
        // The second wheel starts with the children of the first bean. A null or empty list leaves
        // the second wheel's data unchanged.
        if (this.beans != null && !this.beans!!.isEmpty()) {
            jobAdapter?.setData(this.beans!![0].children)
        }
    }

    companion object {
        fun newInstance(): PerfectJobFragment {
            return PerfectJobFragment()
        }
    }
}
