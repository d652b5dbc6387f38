/*
 * Hosts SelectGroupFragment and returns the groups checked there to the caller. The fragment
 * pushes its count through setSelectedCount, which rewrites the right-hand text view and enables
 * it only when the count is non-zero. Tapping that view puts getSelectedGroups into the result
 * under EXTRA_SELECTED_GROUPS, sets RESULT_OK and finishes.
 */
package com.telvoro.app.oldui.friend.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.common.app.AppActivity
import java.io.Serializable
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder

/**
 * 选择群组
 */

class SelectGroupsActivity : AppActivity() {

    companion object {

        val EXTRA_SELECTED_GROUPS = StringDecoder.decode("", "")

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, SelectGroupsActivity::class.java)
        }
    }


    private var groupFragment: SelectGroupFragment? = null

    private var selectedCount = 0
    private val rightTextView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_rightView)
    }

    override fun initView() {
        setTitle(StringDecoder.decode("", ""))

        setOnClickListener(R.id.tv_rightView)

        // Runs with selectedCount 0, so the confirm view starts disabled.
        updateRightView()
    }

    override fun initData() {

        // Created in initData, so onValidClick's safe call puts a null extra if it runs before the
        // fragment exists.
        groupFragment = SelectGroupFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_select_group, groupFragment!!).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_groups
    }


    override fun onValidClick(v: View) {
        val intent = Intent()
            .putExtra(EXTRA_SELECTED_GROUPS, groupFragment?.getSelectedGroups() as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun getRightView(): TextView? {
        return rightTextView
    }

    fun updateRightView() {
        // A count of zero shows a separate label and disables the view, so an empty selection
        // cannot be confirmed. With a count of 3, the text is the decoded prefix followed by "3)".
        if (selectedCount != 0) {
            getRightView()!!.text = StringDecoder.decode("", "") + selectedCount + ")"
        } else {
            getRightView()!!.text = StringDecoder.decode("", "")
        }
        getRightView()!!.isEnabled = selectedCount != 0
    }

    fun setSelectedCount(selectedCount: Int) {
        this.selectedCount = selectedCount
        updateRightView()


    }
}
