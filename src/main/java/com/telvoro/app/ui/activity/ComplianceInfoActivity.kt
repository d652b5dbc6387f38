/*
 * Shows a list of ComplianceData items in a RecyclerView through ComplianceAdapter. Callers launch
 * it with start, which puts a title and the list into the intent under decoded keys. initData then
 * reads the list back and hands it to the adapter.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.app.entity.ComplianceData
import com.telvoro.app.ui.adapter.ComplianceAdapter
import com.telvoro.common.app.AppActivity
import java.util.ArrayList
import unnamed.StringDecoder

class ComplianceInfoActivity : AppActivity() {
    val recyclerView: RecyclerView? by lazy { findViewById(R.id.recyclerView) }
    companion object {
        fun start(activity: Activity, title: String?, list: ArrayList<ComplianceData>?) {
            val intent = Intent(activity, ComplianceInfoActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), title)
            intent.putExtra(StringDecoder.decode("", ""), list)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.compliance_info_activity
    }

    /**
     * Created on first access in initView, with this activity as its context.
     */
    private val adapter: ComplianceAdapter by lazy {
        ComplianceAdapter(this)
    }


    override fun initView() {
        setTitle(getString(StringDecoder.decode("", "")))
        recyclerView?.run {
            adapter = this@ComplianceInfoActivity.adapter
        }
    }

    override fun initData() {
        // Expects the extra that start stored under the same key, cast back to
        // ArrayList<ComplianceData>.
        val list = getSerializable(StringDecoder.decode("", "")) as ArrayList<ComplianceData>
        adapter.setData(list)
    }
}
