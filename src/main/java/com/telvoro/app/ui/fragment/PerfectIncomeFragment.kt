/*
 * Shows a single-choice list inside PerfectInformationActivity, records the chosen value in the
 * activity on commit, then moves the activity on. The host fills the list through setStepAndNames
 * for steps 0 and 1, or through setBeans for step 2. The stored step later decides which params
 * onClick writes. Both setters retry every 500 ms until the fragment is added.
 */
package com.telvoro.app.ui.fragment

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.http.model.PerfectBean
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.app.ui.adapter.PerfectIncomeAdapter
import com.telvoro.base.BaseAdapter
import com.telvoro.common.app.AppFragment
import unnamed.StringDecoder

class PerfectIncomeFragment : AppFragment<PerfectInformationActivity>() {
    private var step = 0
    private var names: MutableList<String>? = null
    private var beans: List<PerfectBean>? = null
    /**
     * Views are looked up lazily and cast to nullable, so each later use goes through ?. and is
     * skipped when the layout has no such view.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) as RecyclerView? }
    private val commitButton by lazy { findViewById<Button>(R.id.btn_commit) as Button? }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) as TextView? }
    private val adapter by lazy { PerfectIncomeAdapter(requireContext()) }

    override fun getLayoutId(): Int {
        return R.layout.perfect_income_fragment
    }

    override fun initView() {
        setOnClickListener(R.id.btn_commit)
        // A tap only moves the adapter's highlighted row; the value is read from the adapter at
        // commit time.
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                adapter.updateSelection(position)
            }
        })
        recyclerView?.adapter = adapter
        // The commit button's label is replaced only when the host activity reports
        // hasInitialPage.
        if ((attachActivity!! as PerfectInformationActivity).hasInitialPage()){
            commitButton?.text = StringDecoder.decode("", "")
        }
    }

    override fun initData() {

    }

    override fun onClick(view: View) {
        val id = view.getId()
        if (id == R.id.btn_commit) {
            // Steps 0 and 1 store the selected text itself. Step 2 uses the selected index to look
            // up the matching bean and stores its id and name; if beans or that field is null, an
            // empty string is stored instead.
            when (step) {
                0 -> {
                    val activity = attachActivity
                    activity?.putParam(StringDecoder.decode("", "")
                            , adapter.getSelectedItem())
                }
                1 -> {
                    val activity1 = attachActivity
                    activity1?.putParam(StringDecoder.decode("", "")
                            , adapter.getSelectedItem())
                }
                2 -> {
                    val activity2 = attachActivity
                    activity2?.putParam(StringDecoder.decode("", "")
                            , beans?.get(adapter.getSelectedIndex())?.id?:"")
                    val activity3 = attachActivity
                    activity3?.putParam(StringDecoder.decode(""
                            ,""), beans?.get(adapter.getSelectedIndex())?.name?:"")
                }
            }
            // The activity is advanced after every commit; a step outside 0 to 2 writes no param
            // before this call.
            val activity = attachActivity
            activity?.onNextClick()
        }
    }

    fun setStepAndNames(step: Int, names: MutableList<String>?) {
        // Until the fragment is added, the call reschedules itself with the same arguments every
        // 500 ms.
        if (!isAdded) {
            // Not attached yet, try again shortly
            postDelayed({ setStepAndNames(step, names) }, 500)
            return
        }
        this.step = step
        when(step) {
            0 -> {
                titleView?.text = StringDecoder.decode(""
                        ,"")
                this.names = names
            }
            1 -> {
                titleView?.text = StringDecoder.decode("","")
                this.names = names
            }
            // Step 2 leaves names as it was, so the adapter is refilled with the list held from an
            // earlier call.
            2 -> {}
        }
        // With more than four names, the fifth row (index 4) is preselected. For example, six
        // names select index 4, while four names leave the adapter's selection untouched.
        if ((this.names?.size ?:0)>4){
            adapter.updateSelection(4)
        }
        adapter.setData(this.names)
    }

    fun setBeans(beans: List<PerfectBean>?) {
        if (!isAdded) {
            // Not attached yet, try again shortly
            postDelayed({ setBeans(beans) }, 500)
            return
        }
        step = 2
        titleView?.text = StringDecoder.decode("","") + getString(R.string.app_name) + StringDecoder.decode("","")
        // Names are rebuilt in bean order, so a list position is also that bean's index in beans;
        // step 2 in onClick relies on this.
        names = ArrayList<String>()
        this.beans = beans
        if (beans != null && !beans.isEmpty()) {
            for (bean in this.beans!!) {
                names?.add(bean.name ?: "")
            }
        }
        adapter.setData(names)
    }

    companion object {
        fun newInstance(): PerfectIncomeFragment {
            return PerfectIncomeFragment()
        }
    }
}
