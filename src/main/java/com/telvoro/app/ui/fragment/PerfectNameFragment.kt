/*
 * Reads a name from a text field and rejects it with a toast when it is blank after trimming or
 * when MaskUtils.isIllegal flags it. Otherwise the name is passed to the host activity and set as
 * the nickname of the member held by UserInfoManager. Then the activity moves to its next page.
 */
package com.telvoro.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.telvoro.app.R
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.common.app.AppFragment
import unnamed.MaskUtils
import unnamed.StringDecoder
import unnamed.UserInfoManager

class PerfectNameFragment : AppFragment<PerfectInformationActivity>() {
    private val commitButton by lazy { findViewById<Button>(R.id.btn_commit) as Button? }
    private val nameEdit by lazy { findViewById<EditText>(R.id.tv_name) as EditText? }

    override fun getLayoutId(): Int {
        return R.layout.perfect_name_fragment
    }

    override fun initView() {
        setOnClickListener(R.id.btn_commit)
    }

    override fun initData() {

    }

    override fun onClick(view: View) {
        val id = view.getId()
        if (id == R.id.btn_commit) {
            val s = nameEdit?.text.toString().trim()
            if (TextUtils.isEmpty(s)) {
                toast(StringDecoder.decode("", ""))
                return
            }
            if (MaskUtils.isIllegal(s)) {
                toast(StringDecoder.decode("", ""))
                return
            }
            val activity = attachActivity
            activity?.putParam(StringDecoder.decode("", "")
                    , s)
            // The member's nickname is updated right away, before the activity is advanced.
            UserInfoManager.getInstance().getMember().setNickname(s)
            val activity1 = attachActivity
            activity1?.onNextClick()
        }
    }

    companion object {
        fun newInstance(): PerfectNameFragment {
            val fragment = PerfectNameFragment()
            val bundle = Bundle()
            // The fragment is given an empty Bundle; nothing in this fragment reads arguments from
            // it.
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
