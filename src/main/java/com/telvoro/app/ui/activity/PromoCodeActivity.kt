/*
 * Shows the signed-in member's promotion page. initData starts a cached request for the member's
 * promo record. Its callback hands the result to update, which fills the name line, avatar, a QR
 * code of the share URL and an optional image banner. update also stores the record and shareUrl,
 * which the share button later reads, so sharing before any response arrives uses the initial
 * empty shareUrl and falls back to the displayed name for the description.
 */
package com.telvoro.app.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.telvoro.app.R
import com.telvoro.common.http.model.PicshowBean
import com.telvoro.app.entity.mine.PromoCodeBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.URL
import com.telvoro.common.http.model.MemberBean
import com.telvoro.common.ui.adapter.IBannerAdapter
import com.telvoro.common.ui.dialog.ShareDialog
import com.zhouyou.http.cache.model.CacheMode
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ImageLoader2
import unnamed.QrCodeUtils2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

@Route(path = "/app/PromoCodeActivity")
class PromoCodeActivity : AppActivity() {

    /**
     * Each view is looked up lazily on first access, so it must not be touched before the layout
     * from getLayoutId has been inflated.
     */
    val bannerView: Banner<PicshowBean, IBannerAdapter<PicshowBean>>? by lazy { findViewById<Banner<PicshowBean, IBannerAdapter<PicshowBean>>>(R.id.banner) }

    val avatarView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_spread_avatar) }
    val userNameView: TextView? by lazy { findViewById<TextView>(R.id.tv_user_name) }
    val inviteCodeView: TextView? by lazy { findViewById<TextView>(R.id.tv_invite_code) }
    val shareCodeView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_share_code) }
    val shareNowView: TextView? by lazy { findViewById<TextView>(R.id.id_share_now_tv) }

    /**
     * Replaced with a new QR bitmap on every update call.
     */
    var qrBitmap: Bitmap? = null

    var promoCode: PromoCodeBean? = null
    var nickname: String? = ""
    /**
     * Starts empty and is overwritten by each update; the share dialog reads whatever value is
     * current when the button is tapped.
     */
    var shareUrl: String = ""

    override fun getLayoutId(): Int {
        return R.layout.promo_code_activity
    }

    override fun initData() {
        val member = UserInfoManager.getInstance().getMember()!!
        requestPromoCode(member)
        // The invite code comes from the cached member, so it shows at once rather than waiting
        // for the network response.
        inviteCodeView!!.text = member.ping_id
    }

    override fun initView() {
        setOnClickListener(shareNowView)
    }

    override fun onDestroy() {
        // Glide's in-memory cache is cleared before the base teardown, which releases the banner
        // and avatar bitmaps it holds.
        Glide.get(this).clearMemory()
        super.onDestroy()
    }

    override fun onValidClick(v: View) {
        if (v === shareNowView) {
            // The share card uses the launcher icon as its image. The description prefers the
            // member's ad_text and otherwise uses the trimmed text of the name view.
            val iconBitmap =
                BitmapFactory.decodeResource(resources, R.mipmap.launcher_ic)
            ShareDialog.Builder(activity)
                .setShareInfo(
                    shareUrl, StringDecoder.decode("", "") + getString(R.string.app_name),
                    promoCode?.member?.ad_text ?: userNameView!!.text.toString()
                        .trim(),
                    iconBitmap
                )
                .show()
        }
    }

    /**
     * The cache key appends member.id, so different accounts never read each other's cached
     * record. With CACHEANDREMOTEDISTINCT, onSuccess can fire for the cached copy and again for
     * the network copy if it differs, so update must tolerate repeated calls.
     */
    fun requestPromoCode(member: MemberBean) {
        addDisposable(
            HttpClient2.get(StringDecoder.decode("", ""))
                .cacheKey(StringDecoder.decode("", "") + member.id)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .execute(object : ResponseCallback<PromoCodeBean>() {
                    override fun onSuccess(bean: PromoCodeBean) {
                        update(bean)
                    }

                    override fun onError(e: ApiException3) {
                        toast(e.message)
                    }
                })
        )
    }

    @SuppressLint("SetTextI18n")
    fun update(bean: PromoCodeBean) {
        promoCode = bean
        nickname = bean.member?.nickname

        userNameView!!.text =
            StringDecoder.decode("", "") + bean.member?.nickname + StringDecoder.decode("", "") + getString(R.string.app_name)
        shareUrl = bean.share_url
        ImageLoader2.loadCircleWithPlaceholder(
            this,
            URL.checkUrl(bean.member?.avatar),
            R.drawable.ic_default_avatar,
            avatarView!!
        )
        // The code is rendered at 600 by 600 pixels from the freshly stored shareUrl.
        qrBitmap = QrCodeUtils2.createQrBitmap(shareUrl, 600, 600, null)
        shareCodeView!!.setImageBitmap(qrBitmap)
        // The banner is configured only for a non-empty playlist; otherwise it is left as
        // inflated.
        if (bean.playlist != null && bean.playlist!!.size > 0) {
            bannerView!!.setAdapter(
                IBannerAdapter(bean.playlist!!)
                    .setOnBindListener(object :
                        IBannerAdapter.OnBindListener<PicshowBean>() {
                        override fun onBind(data: PicshowBean, imageView: ImageView?) {
                            // Skips image loads for pages bound while the activity is finishing.
                            if (!isFinishing) {
                                ImageLoader2.loadWithSize(
                                    activity,
                                    URL.checkUrl(data.pic),
                                    imageView!!,
                                    800
                                )
                            }
                        }
                    })
            )
            // ViewPager2 rejects a limit of 0, so a single item is skipped. For 4 items the limit
            // is 3, which keeps every page alive.
            if (bean.playlist!!.size > 1) {
                bannerView!!.viewPager2.offscreenPageLimit = bean.playlist!!.size - 1
            }
            bannerView!!.setIndicator(CircleIndicator(this))
            // Ties banner auto-play to this activity's lifecycle; pages then rotate every 5000 ms.
            bannerView!!.addBannerLifecycleObserver(this)
            bannerView!!.setLoopTime(5000L).start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result shows the toast, whatever the requestCode.
        if (resultCode == Activity.RESULT_OK) {
            toast(StringDecoder.decode("", ""))
        }
    }
}
