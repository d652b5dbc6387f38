/*
 * Lets the user write a new bottle message and post it together with the current map coordinates.
 * The stamp label shows the signed-in member's city. Pressing send with an empty text shows a
 * toast and sends nothing. Otherwise the request is posted, and on success the screen sets
 * RESULT_OK and closes. Launcher opens this screen for a result and hands the caller's callback
 * on.
 */
package com.telvoro.driftBottle.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.http.model.HttpData
import com.telvoro.driftBottle.databinding.DriftBottleInputActivityBinding
import com.telvoro.driftBottle.http.api.DriftBottleInputApi
import com.telvoro.maplib.MapManager
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.UserInfoManager

class DriftBottleInputActivity : AppBindingActivity<DriftBottleInputActivityBinding>() {


    override fun initData() {
        // Fills the stamp with the member's city, read from UserInfoManager when the data is set
        // up.
        binding.tvStamp.text  = UserInfoManager.instance.member.city

    }

    override fun initView() {
        setOnClickListener(binding.btnSend)
    }

    override fun onValidClick(view: View) {
        super.onValidClick(view)
        when (view) {
            binding.btnSend -> {
                val text = binding.editText.text.toString()
                // Only a completely empty string is rejected; text made only of spaces is still
                // sent.
                if (text.isEmpty()) {
                    ToastUtils.show(StringDecoder.decode("", ""))
                    return
                }

                // Longitude and latitude are read from MapManager at the moment of sending, not
                // when the screen opens.
                Http.post(this).api(DriftBottleInputApi().setContent(text)
                    .setLongitude(MapManager.getInstance().longitude)
                    .setLatitude(MapManager.getInstance().getLatitude()))
                    .request(object : HttpCallback2<HttpData<String>>(this) {


                        override fun onSucceed(param: HttpData<String>?) {
                            super.onSucceed(param)
                            // RESULT_OK is set before finish so the caller's ResultCallback
                            // receives it; on failure the screen stays open.
                            setResult(Activity.RESULT_OK)
                            finish()

                        }



                    })
            }
        }
    }


    class Launcher {

        fun start(activity: AppActivity, callback: BaseActivity.ResultCallback) {


            // Goes through AppActivity.startActivityForResult so that the given callback runs when
            // this screen closes.
            activity.startActivityForResult(Intent(activity, DriftBottleInputActivity::class.java),callback)
        }



    }
    companion object {
        @JvmField
        val launcher = Launcher()
    }

}
