/*
 * Shows the sender of a drift bottle passed in through the launch intent and posts a typed reply
 * to it. The companion start method puts the bottle into the intent extras, and initData reads it
 * back to fill in the avatar, name, stamp and location. The send button goes through onValidClick,
 * which checks the text before calling sendReply. A successful reply opens
 * DriftBottleOpenActivity, returns RESULT_OK to the caller and closes this screen.
 */
package com.telvoro.driftBottle.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.HttpData
import com.telvoro.driftBottle.databinding.DriftBottleReplyActivityBinding
import com.telvoro.driftBottle.http.api.DriftBottleReplyApi
import com.telvoro.driftBottle.http.model.DriftBottleIndex
import com.telvoro.maplib.MapUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.Http
import unnamed.HttpCallback2
import com.bumptech.glide.load.MultiTransformation
import unnamed.StringDecoder
import unnamed.ToastUtils

class DriftBottleReplyActivity : AppBindingActivity<DriftBottleReplyActivityBinding>() {

  /**
   * Null until initData reads it from the intent, and sendReply reads its id, so initData has to
   * run before any send.
   */
  var bottleIndex: DriftBottleIndex? = null

  override fun initView() {
    setOnClickListener(binding.btnSend)
  }

  @SuppressLint("")
  override fun initData() {
    // The key has to match the one start uses in putExtra; otherwise this stays null and the
    // member block below is skipped.
    bottleIndex = getSerializable(StringDecoder.decode("", "")) as DriftBottleIndex?
    val lat = bottleIndex?.latitude
    val lng = bottleIndex?.longitude
    // Only shown when the helper returns a non-empty string; lat and lng may be null here.
    val distance = MapUtils.formatDistanceFromStrings(lat, lng)
    bottleIndex?.member_info?.let { member ->
      GlideApp.with(context).load(member.avatar).transform(MultiTransformation(CenterCrop(), CircleCrop())).into(binding.ivAvatar)
      // City and district are joined with no separator, so city "A" and district "B" give "AB";
      // the stamp keeps the last non-empty one, so the district wins.
      var location = ""
      if (!member.cityname.isNullOrEmpty()) {
        location += member.cityname
        binding.tvStamp.text = member.cityname
      }
      if (!member.districtname.isNullOrEmpty()) {
        location += member.districtname
        binding.tvStamp.text = member.districtname
      }
      // Both stamp views are hidden when neither name is present.
      binding.tvStamp.isVisible = location.isNotEmpty()
      binding.ivStamp.isVisible = location.isNotEmpty()
      // The distance comes after a decoded separator and only when it is non-empty.
      binding.tvLocation.text = "$location${if (distance.isNotEmpty()) StringDecoder.decode("", "") + distance else ""}"
      binding.tvName.text = member.nickname
    }
  }

  override fun onValidClick(view: View) {
    super.onValidClick(view)
    if (view == binding.btnSend) {
      val content = binding.editText.text.toString()
      when {
        // Empty input only shows a toast and sends nothing; text made only of spaces is not empty
        // and is sent.
        content.isEmpty() -> {
          ToastUtils.show(StringDecoder.decode("", ""))
          return
        }

        else -> {
          sendReply(content)
        }
      }
    }
  }

  fun sendReply(content: String) {
    // The type argument is a fixed decoded value, and the bottle id is sent as a string.
    Http.post(this).api(DriftBottleReplyApi().setBottleID("${bottleIndex?.id}").setContent(content).setType(StringDecoder.decode("", ""))).request(object : HttpCallback2<HttpData<String>>(this@DriftBottleReplyActivity) {
      override fun onSucceed(data: HttpData<String>?) {
        // Opens the open-bottle screen first, then sets RESULT_OK for the caller's ResultCallback,
        // then finishes; no failure handler is overridden here.
        startActivity(DriftBottleOpenActivity::class.java)
        setResult(RESULT_OK)
        finish()
      }

    })
  }

  companion object {
    //漂流瓶
    fun start(activity: AppActivity, index: DriftBottleIndex?, callback: BaseActivity.ResultCallback) {
      // The caller's callback gets the result that sendReply sets.
      val intent = Intent(activity, DriftBottleReplyActivity::class.java)
      intent.putExtra(StringDecoder.decode("", ""), index)
      activity.startActivityForResult(intent, callback)
    }
  }
}
