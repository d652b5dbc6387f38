/*
 * Collects the user's current address and hometown through two region-picker dialogs, and only
 * lets the user move on once both are filled. Clicks on the two text views and the commit button
 * all reach onValidClick, which branches on the view id. Each dialog starts from saved member
 * data. Each selection is written both to its text view and to the attached activity through
 * putParam, under keys produced by StringDecoder.
 */
package com.telvoro.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.model.AreaBean
import com.telvoro.common.ui.dialog.AddressDialog
import com.telvoro.maplib.MapManager
import unnamed.StringDecoder
import unnamed.UserInfoManager

class PerfectCityFragment : AppFragment<PerfectInformationActivity>() {


    companion object {
        /**
         * Gives the fragment an empty argument Bundle, so arguments is non-null from creation.
         */
        fun create() : PerfectCityFragment = PerfectCityFragment().apply { arguments = Bundle() }
    }

    /**
     * Each view is looked up on first access, which must come after the layout is inflated. A null
     * result is cached, and every later use is skipped through safe calls.
     */
    private val commitButton : Button? by lazy{ findViewById(R.id.btn_commit)}
    private val hometownView : TextView? by lazy{ findViewById(R.id.tv_hometown)}
    private val currentAddressView : TextView? by lazy { findViewById(R.id.tv_current_address) }
    override fun getLayoutId(): Int {
        return R.layout.perfect_city_fragment
    }

    override fun initData() {

    }

    override fun initView() {
        setOnClickListener(R.id.tv_current_address, R.id.tv_hometown, R.id.btn_commit)
        // The !! throws if the fragment is not attached. When the activity reports hasInitialPage,
        // the commit button gets a decoded label instead of the one from the layout.
        if(getAttachActivity()!!.hasInitialPage()){
            commitButton?.setText(StringDecoder.decode("", ""))
        }

    }

    override fun onValidClick(view: View){
        when(view.id){
            R.id.btn_commit ->
                run{
                    // The address text is only written by the dialog callback below, so this check
                    // effectively tests whether an address was picked. The hometown check below
                    // works the same way.
                    if(TextUtils.isEmpty(currentAddressView?.text.toString())){
                        toast(StringDecoder.decode("", ""))
                        return
                    }
                    if(TextUtils.isEmpty(hometownView?.text.toString())){
                        toast(StringDecoder.decode("", ""))
                        return
                    }

                    // Reached only when both checks pass; the activity decides what the next step
                    // is.
                    getAttachActivity()?.onNextClick()
                }
            R.id.tv_current_address ->
                run{
                    val bean = UserInfoManager.instance.member
                    var province = bean.province
                    var city = bean.city
                    var district = bean.district
                    // Without a saved province, start from the last known location
                    if(TextUtils.isEmpty(province)){
                        // If no location is known either, the member's own empty values are passed
                        // as the dialog defaults.
                        if(MapManager.getInstance().location != null){
                            province = MapManager.getInstance().location?.province
                            city = MapManager.getInstance().location?.city
                            district = MapManager.getInstance().location?.district
                        }
                    }

                    val builder = AddressDialog.Builder(getAttachActivity()!!)
                    builder.setDefaultArea(province, city, district)
                        .setListener(object : AddressDialog.OnListener{
                        override fun onSelected(
                            dialog: BaseDialog?,
                            province: AreaBean?,
                            city: AreaBean?,
                            district: AreaBean?
                        ) {
                            // Missing labels are joined with spaces. For example, province "A",
                            // city "B" and no district give "A B " with a trailing space.
                            var message = province?.label + " " + city?.label + " " + (district?.label ?: "")
                            currentAddressView?.setText(message)
                            // The !! throws if the dialog reports no province or city. A null
                            // value is stored as an empty string.
                            getAttachActivity()?.putParam(StringDecoder.decode("", ""),
                                province!!.value ?: "")
                            getAttachActivity()?.putParam(StringDecoder.decode("", ""), city!!.value ?: "")
                            // When no district is chosen, a decoded constant is still stored under
                            // the district key. This overwrites any district left from an earlier
                            // pick.
                            if(district != null){
                                getAttachActivity()?.putParam(StringDecoder.decode("", ""), district.value ?: "")
                            }else{
                                getAttachActivity()?.putParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            }

                        }

                        // Cancelling only runs the default handler, so the text and parameters
                        // keep their previous values.
                        override fun onCancel(dialog: BaseDialog?) {
                            super.onCancel(dialog)
                        }
                    }
                    ).show()
                }

            R.id.tv_hometown ->
                run{
                    val bean = UserInfoManager.instance.member
                    val builder = AddressDialog.Builder(getAttachActivity()!!)
                    // The hometown picker starts from the member's hometown fields and, unlike the
                    // address picker, has no location fallback.
                    builder.setDefaultArea(bean?.home_town_province, bean?.home_town_city, bean?.home_town_district)
                        .setListener(object : AddressDialog.OnListener {
                            override fun onSelected(
                                dialog: BaseDialog?,
                                province: AreaBean?,
                                city: AreaBean?,
                                district: AreaBean?
                            ) {

                                // Uses the same label joining as the current-address picker.
                                var message = province?.label + " " + city?.label + " " + (district?.label ?: "")

                                hometownView?.setText(message)
                                getAttachActivity()?.putParam(StringDecoder.decode("", ""),
                                    province!!.value ?: "")
                                getAttachActivity()?.putParam(StringDecoder.decode("", ""), city!!.value ?: "")
                                // As with the address, a missing district still overwrites the
                                // district parameter with a decoded constant.
                                if(district != null){
                                    getAttachActivity()?.putParam(StringDecoder.decode("", ""), district.value ?: "")
                                }else{
                                    getAttachActivity()?.putParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                }

                            }

                            override fun onCancel(dialog: BaseDialog?) {
                                super.onCancel(dialog)
                            }


                        }
                        ).show()
                }
        }
    }
}
