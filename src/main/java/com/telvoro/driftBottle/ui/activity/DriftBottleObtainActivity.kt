/*
 * Shows one drift bottle: its message, the sender's avatar and name, a place stamp and the
 * distance to it. initData reads a bottle id from the intent extras and calls loadBottle, which
 * requests that bottle and fills the views. The change button calls loadBottle again with an empty
 * id. The last loaded bottle is kept in a field, and the reply and pay actions use it. A
 * successful reply closes this screen.
 */
package com.telvoro.driftBottle.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import com.hjq.bar.TitleBar
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.HttpData
import com.telvoro.driftBottle.databinding.DriftBottleObtainlActivityBinding
import com.telvoro.driftBottle.http.api.DriftBottleObtainApi
import com.telvoro.driftBottle.http.model.DriftBottleIndex
import com.telvoro.maplib.MapUtils
import unnamed.AppRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.Http
import unnamed.HttpCallback2
import com.bumptech.glide.load.MultiTransformation
import unnamed.StringDecoder

class DriftBottleObtainActivity : AppBindingActivity<DriftBottleObtainlActivityBinding>() {

    /**
     * Last bottle returned by the server; it stays null until the first successful load, and the
     * reply and pay actions read it.
     */
    private var bottle: DriftBottleIndex? = null


    override fun initData() {
        // A missing extra becomes an empty id, so the request is still made.
        val stringExtra  = getString(StringDecoder.decode("", ""))
        loadBottle((stringExtra ?: ""))
    }

    override fun initView() {

        setOnClickListener(binding.btnCallback, binding.btnChange)
    }

    override fun onClick(view: View) {
        super.onClick(view)

        when (view) {
            binding.btnCallback -> {
                // The bottle is passed as it stands, so it can still be null if nothing has loaded
                // yet.
                DriftBottleReplyActivity.start(this,bottle,object : BaseActivity.ResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        // Only a successful reply closes this screen; any other result leaves the
                        // bottle on show.
                        if (resultCode == Activity.RESULT_OK) {
                            finish()
                        }
                    }

                })
            }
            binding.btnChange -> {
                loadBottle("")
            }
        }

    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)

        // If no bottle has loaded, bottle?.id is null and toString turns it into the text "null".
        AppRouter.openPay(bottle?.id.toString(),1)


    }

    /**
     * The id is sent as given, and an empty id is also sent to the server as the bottle id. Views
     * change only when the response carries a bottle, and the stored bottle is replaced before any
     * view is updated.
     */
    fun loadBottle(id: String) {
        Http.with(this).api(DriftBottleObtainApi().setBottleID(id))
            .request(object : HttpCallback2<HttpData<DriftBottleIndex>>(this) {

                @SuppressLint("")
                override fun onSucceed(data: HttpData<DriftBottleIndex>?) {
                    data?.data?.let {
                        this@DriftBottleObtainActivity.bottle = it
                        binding.tvMessage.text = it.content
                        // Distance is worked out from the bottle's latitude and longitude strings
                        // and added to the location text further down.
                        val location = MapUtils.formatDistanceFromStrings(it.latitude, it.longitude)
                        // Avatar, name, stamp and location are updated only when member_info is
                        // present; otherwise they keep their earlier values.
                        it.member_info?.let { member ->
                            GlideApp.with(this@DriftBottleObtainActivity.context)
                                .load(member.avatar)
                                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                                .into(binding.ivAvatar)
                            binding.tvName.text = member.nickname
                            // stamp gathers the city and then the district, while tvStamp keeps
                            // the last non-empty one. With city "A" and district "B", stamp is
                            // "AB" and tvStamp shows "B".
                            var stamp = ""
                            if (member.cityname?.isNotEmpty() == true) {
                                stamp = (stamp + member.cityname)
                                binding.tvStamp.text = member.cityname
                            }
                            if (member.districtname?.isNotEmpty() == true) {
                                stamp = (stamp + member.districtname)
                                binding.tvStamp.text = member.districtname
                            }
                            // The stamp text and its icon are shown or hidden together, depending
                            // on whether either name was present.
                            binding.tvStamp.visibility = if (stamp.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.ivStamp.visibility = if (stamp.isNotEmpty()) View.VISIBLE else View.GONE
                            // The distance comes after the place names, with a decoded separator
                            // between them, and only when the distance text is not empty.
                            binding.tvLocation.text = stamp + (if (location!!.isNotEmpty()) StringDecoder.decode("", "") + location else "")
                        }
                    }
                }

            })
    }


    class Launcher {
        fun newIntent(activity: AppActivity, id: String): Intent {
            val intent = Intent(activity, DriftBottleObtainActivity::class.java)
            // The id is stored as a string extra; an empty string is a valid value here.
            intent.putExtra(StringDecoder.decode("", ""), id)
            return intent
        }
    }

    companion object {
        @JvmField
        val launcher = Launcher()
    }

}
