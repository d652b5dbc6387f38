/*
 * Birthday and current-address step of the profile-completion flow. The birthday lives only in its
 * TextView until commit, which validates it and hands it to the activity. The address dialog
 * instead writes province, city and area parameters into the activity as soon as a selection is
 * made. At commit the address is checked only through its displayed text. Commit advances the flow
 * only when both fields are non-empty.
 */
package com.telvoro.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.ui.activity.PerfectInformationActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.model.AreaBean
import com.telvoro.common.ui.dialog.AddressDialog
import com.telvoro.common.ui.dialog.DateDialog
import com.telvoro.maplib.MapManager
import java.util.Calendar
import java.util.Locale
import unnamed.StringDecoder
import unnamed.UserInfoManager

class PerfectBirthdayFragment : AppFragment<PerfectInformationActivity>() {

    private val birthdayView by lazy {
        findViewById<View>(R.id.tv_birthday) as TextView?
    }

    private val addressView by lazy {
        findViewById<View>(R.id.tv_current_address) as TextView?
    }

    override fun getLayoutId(): Int = R.layout.perfect_birthday_fragment

    companion object {
        /**
         * 创建 [PerfectBirthdayFragment] 对象
         */
        fun newInstance() = PerfectBirthdayFragment().apply {
            arguments = Bundle()
        }
    }
    override fun initView() {
        setOnClickListener(R.id.tv_current_address,R.id.tv_birthday,R.id.btn_commit)

        // Needs an attached activity at this point, because of the !! cast. The stored birthday is
        // prefilled only when the activity reports hasInitialPage and the birthday is non-empty.
        if((getAttachActivity()!! as PerfectInformationActivity).hasInitialPage() ){
           val birthday =  UserInfoManager.getInstance().member.birthday

            if(!TextUtils.isEmpty(birthday)){
                birthdayView?.text = birthday
            }
        }

    }

    override fun initData() {

    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.tv_birthday ->{
                // The selectable years run from 100 years ago to 18 years ago, and the picker
                // opens 20 years back. Only those birth years can be chosen.
                val year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)
                DateDialog.Builder(requireContext(), year - 100, year - 18)
                    .setTitle(StringDecoder.decode("", ""))
                    .setDefaultYear(year-20)
                    .setListener(object: DateDialog.DateListener{
                        override fun onSelected(
                            dialog: BaseDialog?,
                            year: Int,
                            month: Int,
                            day: Int
                        ) {
                            // Month and day are zero-padded to two digits. For example, month 3
                            // and day 9 append -03-09, while month 11 stays 11.
                            val stringBuffer = StringBuffer(year.toString())
                                .append("-" + if (month >= 10) month.toString() else "0$month")
                                .append("-" + if (day >= 10) day.toString() else "0$day")
                            birthdayView?.text = stringBuffer.toString()
                        }
                    }).show()
            }

            R.id.btn_commit ->{
                var birthday = birthdayView?.text.toString()
                if (TextUtils.isEmpty(birthday)) {
                    toast(StringDecoder.decode("", ""))
                    return
                }

                val address = addressView?.text
                if (TextUtils.isEmpty(address.toString())) {
                    toast(StringDecoder.decode("", ""))
                    return
                }

                // Only the birthday is put here; the address parameters were already put when the
                // address was selected.
                getAttachActivity()?.putParam(StringDecoder.decode("", ""),birthday)
                getAttachActivity()?.onNextClick()
            }

            R.id.tv_current_address ->{
                val member = UserInfoManager.getInstance().member
                var province = member.province
                var city = member.city
                var district = member.district


                // The last location from MapManager is used only when the member has no province
                // and a location exists. City and district then also come from that location,
                // replacing the member's values.
                if(TextUtils.isEmpty(province) && MapManager.getInstance().location!=null){
                    province = MapManager.getInstance().location?.province
                    city = MapManager.getInstance().location?.city
                    district = MapManager.getInstance().location?.district
                }

                // Requires an attached activity because of the !! assertion.
                AddressDialog.Builder(getAttachActivity()!!)
                    .setDefaultArea(province,city,district)
                    .setListener(object: AddressDialog.OnListener{
                        override fun onSelected(
                            dialog: BaseDialog?,
                            province: AreaBean?,
                            city: AreaBean?,
                            area: AreaBean?
                        ) {
                            // A missing area shows as empty text, so the line then ends with a
                            // space after the city.
                            addressView?.text = "${province?.label} ${city?.label} ${area?.label ?: ""}"
                            getAttachActivity()?.putParam(StringDecoder.decode("", ""),province!!.value?:"")
                            getAttachActivity()?.putParam(StringDecoder.decode("", ""),city!!.value?:"")
                            // When no area is selected, a decoded fallback value is put in its
                            // place rather than skipping the parameter.
                            if (area != null){
                                getAttachActivity()?.putParam(StringDecoder.decode("", ""),area.value?:"")
                            }else{
                                getAttachActivity()?.putParam(StringDecoder.decode("", ""),StringDecoder.decode("", ""))
                            }
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                            // Cancelling only runs the default behaviour. The earlier address text
                            // and any parameters already put remain unchanged.
                            super.onCancel(dialog)
                        }

                    })
                    .show()
            }

            else ->{

            }
        }
    }

}
