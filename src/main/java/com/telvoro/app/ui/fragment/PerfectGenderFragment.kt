/*
 * Asks for a nickname and a gender, records both on the shared member object and in the attached
 * activity's parameters, then moves to the next step. Tapping a gender's picture or icon sets sex
 * to 1 or 2 and swaps the checked images. The commit button rejects names that are empty after
 * trimming or that MaskUtils flags.
 */
package com.telvoro.app.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.telvoro.app.R
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.common.app.AppFragment
import unnamed.MaskUtils
import unnamed.StringDecoder
import unnamed.UserInfoManager

class PerfectGenderFragment : AppFragment<PerfectInformationActivity>() {


    /**
     * This value is used if no gender is tapped before commit.
     */
    private var sex = 1

    companion object {
        fun create() : PerfectGenderFragment = PerfectGenderFragment()
    }

    private val nameEdit : EditText? by lazy {findViewById(R.id.tv_name)}
    private val manImage : ImageView? by lazy {findViewById(R.id.iv_man)}
    private val womenImage : ImageView? by lazy {findViewById(R.id.iv_women)}

    override fun getLayoutId(): Int = R.layout.perfect_gender_fragment

    override fun initData() {
       
    }

    override fun initView() {

        // Both the picture and the icon of each gender are registered, so tapping either selects
        // it.
        setOnClickListener(R.id.iv_man, R.id.iv_man_ic, R.id.iv_women, R.id.iv_women_ic,
            R.id.btn_commit)
    }

    override fun onValidClick(view: View) {
        when(view.id){
            R.id.iv_man, R.id.iv_man_ic ->
                run {
                    sex = 1
                    manImage?.setImageResource(R.drawable.perfect_gender_checkbox_true)
                    womenImage?.setImageResource(R.drawable.perfect_gender_checkbox_false)
                }
            R.id.iv_women, R.id.iv_women_ic ->
                run{
                    sex = 2
                    manImage?.setImageResource(R.drawable.perfect_gender_checkbox_false)
                    womenImage?.setImageResource(R.drawable.perfect_gender_checkbox_true)
                }

            R.id.btn_commit ->
                run{
                    // Trimming makes a whitespace-only name such as "  " count as empty.
                    val name = nameEdit?.text.toString().trim()
                    if(TextUtils.isEmpty(name)){
                        toast(StringDecoder.decode("", ""))
                        return
                    }
                    if(MaskUtils.isIllegal(name)){
                        toast(StringDecoder.decode("", ""))
                        return
                    }
                    // The member object stores sex as the string "1" or "2", while putParam below
                    // receives the Int.
                    UserInfoManager.instance.member.sex = sex.toString()
                    UserInfoManager.instance.member.nickname = name
                    // Called before onNextClick, so the activity has the chosen sex before it
                    // advances.
                    getAttachActivity()?.fillTagFragment(sex)
                    getAttachActivity()?.putParam(StringDecoder.decode("", ""), name)
                    getAttachActivity()?.putParam(StringDecoder.decode("", ""), sex)
                    getAttachActivity()?.onNextClick()
                }

        }
    }


}
