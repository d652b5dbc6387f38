/*
 * Shows one topic's detail screen: a blurred, darkened header, five feed tabs in a pager, a join
 * button and a button to post into the topic. A caller opens it either through the Launcher with a
 * TopicBean and shared-element views, or with only an id through createIntent. initView draws the
 * header at once from any passed bean and fixes topicId, which initData then sends to fetch fresh
 * topic data. The join request and a successful post launched with request code 101 both end by
 * refreshing the current tab's TopicDetailFragment.
 */
package com.telvoro.app.oldui.home.dynamic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.entity.LocalMedia
import com.telvoro.app.databinding.TopicDetailActivityBinding
import com.telvoro.app.entity.home.TopicBean
import com.telvoro.app.entity.home.TopicDetailList
import com.telvoro.base.BaseDialog
import com.telvoro.base.FragmentPagerAdapter
import com.telvoro.common.app.AppBindingActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.vip.ui.activity.VipRightsActivity

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import unnamed.ApiException3
import unnamed.BlurTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.HttpClient2
import unnamed.HttpRequest
import unnamed.HttpRequest2
import unnamed.ImageSelectHelper
import com.bumptech.glide.load.MultiTransformation
import unnamed.ResponseCallback
import unnamed.RoundedCornersTransform
import unnamed.ScreenUtils
import unnamed.ShareHelper
import unnamed.StringDecoder
import unnamed.UserInfoManager

class TopicDetailActivity : AppBindingActivity<TopicDetailActivityBinding>() {

    companion object Launcher {

        @JvmField
        val coverTransitionName: String = StringDecoder.decode("", "")

        @JvmField
        val titleTransitionName: String = StringDecoder.decode("", "")

        /**
         * Opens the screen with a shared-element animation that moves the caller's cover and title
         * views into this screen. The bean goes in as an extra, and `activity!!` throws if the
         * caller passes null.
         */
        fun startActivity(
            activity: Activity?,
            bean: TopicBean?,
            coverView: ImageView,
            titleView: TextView
        ) {
            val intent = Intent(activity, TopicDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity!!,
                Pair<View, String>(coverView, StringDecoder.decode("", "")),
                Pair<View, String>(titleView, StringDecoder.decode("", ""))
            )
            ContextCompat.startActivity(activity, intent, options.toBundle())
        }

        @JvmStatic
        fun createIntent(context: Context?, id: String?): Intent {
            val intent = Intent(
                context,
                TopicDetailActivity::class.java
            )
            intent.putExtra(StringDecoder.decode("", ""), id)
            return intent
        }
    }

    /**
     * Set in initView from the id extra, or from the passed bean's id when there is one. It is
     * used by the fetch, the join request and every pager page.
     */
    private var topicId: String? = null
    /**
     * Filled only by a successful fetch, and shown as the title once the app bar is fully
     * collapsed.
     */
    private var topicTitle: String? = null
    private var topic: TopicBean? = null
    /**
     * True when the fetched bean's is_join equals 1. It picks the join button text and whether the
     * tvMine tab is shown.
     */
    private var joined = false
    override fun initData() {
        // Fetches the topic by the topicId field, so initView must already have set it. The
        // request is registered through addDisposable.
        addDisposable((HttpClient2.get(StringDecoder.decode("", "")).param(StringDecoder.decode("", ""), topicId) as HttpRequest).execute(
            object : ResponseCallback<TopicBean?>() {
                @SuppressLint("")
                override fun onSuccess(bean: TopicBean?) {
                    if (bean != null) {
                        joined = bean.is_join ==1
                        topic = bean
                        topicTitle = bean.topic_title
                        GlideApp.with(context).load(bean.background_img).
                        transform(MultiTransformation(CenterCrop(),
                            RoundedCornersTransform(ScreenUtils.dp2px(activity, 13f)))).into(getBinding().ivTopicCover)
                        GlideApp.with(context).load(bean.background_img).
                        transform(MultiTransformation(BlurTransformation(context, 25f),CenterCrop())).into(getBinding().ivImage)
                        // Dims the blurred background: a scale of 1 + (-0.3) = 0.7 on R, G and B
                        // turns a channel value of 200 into 140, while alpha stays at 1.
                        val colorMatrix = ColorMatrix()
                        colorMatrix.setSaturation(1f)
                        //背景图压暗 30%
                        val mSaturation =1f + -0.3f
                        colorMatrix.setScale(mSaturation,mSaturation,mSaturation,1f)
                        val filter = ColorMatrixColorFilter(colorMatrix)
                        getBinding().ivImage.colorFilter = filter
                        getBinding().tvTopicName.text = bean.topic_title
                        // The member count is appended to a fixed decoded prefix.
                        getBinding().tvTopicDesc.text = StringDecoder.decode("", "") + bean.num
                        getBinding().tvTopicContent.text = bean.topic_subtitle
                        getBinding().btnJoin.text = if (joined) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                        getBinding().tvMine.visibility = if (joined) View.VISIBLE else View.GONE
                    }
                }

                // A failed fetch is ignored, so any header that initView drew from the passed bean
                // stays as it was.
                override fun onError(e: ApiException3?) {}
            }))
    }

    @SuppressLint("")
    override fun initView() {
        // Reads the plain id extra first; a passed bean below overrides it with its own id.
        topicId = getString(StringDecoder.decode("", ""))
        topic = getSerializable(StringDecoder.decode("", "")) as TopicBean?
        if (topic != null) {
            topicId = topic!!.id
            GlideApp.with(context).load(topic!!.background_img).
            transform(MultiTransformation(CenterCrop(),
                RoundedCornersTransform(ScreenUtils.dp2px(activity, 13f)))).into(getBinding().ivTopicCover)
            GlideApp.with(context).load(topic!!.background_img).
            transform(MultiTransformation(BlurTransformation(context, 25f),CenterCrop())).into(getBinding().ivImage)
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(1f)
            //背景图压暗 30%
            val mSaturation =1f + -0.3f
            colorMatrix.setScale(mSaturation,mSaturation,mSaturation,1f)
            val filter = ColorMatrixColorFilter(colorMatrix)
            getBinding().ivImage.colorFilter = filter
            getBinding().tvTopicName.text = topic!!.topic_title
            getBinding().tvTopicDesc.text = StringDecoder.decode("", "") + topic!!.num
            getBinding().tvTopicContent.text = topic!!.topic_subtitle
            // These names must match the names the Launcher gives to the caller's views, or the
            // cover and title will not animate across.
            ViewCompat.setTransitionName(getBinding().ivTopicCover, coverTransitionName)
            ViewCompat.setTransitionName(getBinding().tvTopicName,titleTransitionName
            )
        }
        // The post button is hidden when topicId equals one fixed decoded value.
        getBinding().ivSendDynamic.visibility = if (StringDecoder.decode("", "") == topicId) View.GONE else View.VISIBLE
        getBinding().appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Starts at -1, a value no real offset reaches, so the first callback always runs.
            // Later repeats of the same offset are skipped.
            private var currentOffset = -1
            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
                if (currentOffset == verticalOffset) { return }
                currentOffset = verticalOffset
                // The background fades in as the bar collapses: offset -150 on a scroll range of
                // 300 gives alpha 0.5.
                getBinding().ivBackground.alpha = Math.abs(verticalOffset).toFloat() / layout.totalScrollRange
                // At 0 the bar is fully expanded, so the title is cleared. When the offset equals
                // the full range, the topic title is shown. Offsets in between leave the title
                // unchanged.
                if (verticalOffset == 0) {
                    getTitleBar()?.setTitle("")
                } else if (Math.abs(verticalOffset) == layout.totalScrollRange) {
                    getTitleBar()?.setTitle(topicTitle)
                }
            }
        })
        // Hot starts selected to match pager page 0.
        getBinding().tvLatest.isSelected = false
        getBinding().tvHot.isSelected = true
        getBinding().tvOwner.isSelected = false
        getBinding().tvMine.isSelected = false
        getBinding().tvNearby.isSelected = false
        // This first use builds the lazy adapter, so its pages take whatever topicId holds at this
        // point.
        getBinding().viewPager.adapter = pagerAdapter
        setOnClickListener(getBinding().ivSendDynamic, getBinding().tvLatest, getBinding().tvHot, getBinding().tvOwner, getBinding().tvMine, getBinding().tvNearby,getBinding().btnJoin)
    }

    /**
     * Five TopicDetailFragment pages share one topicId and differ only by their second argument.
     * Their order defines the tab indexes used in onClick: hot 0, latest 1, owner 2, mine 3,
     * nearby 4. If topicId is null, toString() passes the text "null".
     */
    private val pagerAdapter by lazy {
        FragmentPagerAdapter<AppFragment<*>>(this).apply {
            addFragment(TopicDetailFragment.newInstance(topicId.toString(), StringDecoder.decode("", "")))
            addFragment(TopicDetailFragment.newInstance(topicId.toString(), StringDecoder.decode("", "")))
            addFragment(TopicDetailFragment.newInstance(topicId.toString(), StringDecoder.decode("", "")))
            addFragment(TopicDetailFragment.newInstance(topicId.toString(), StringDecoder.decode("", "")))
            addFragment(TopicDetailFragment.newInstance(topicId.toString(), StringDecoder.decode("", "")))
        }
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    /**
     * Request code 101 is shared by all three compose launches in onClick. A successful result
     * reloads only the page currently on screen. The cast holds because every page in pagerAdapter
     * is a TopicDetailFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (101 == requestCode && Activity.RESULT_OK == resultCode) {
            val fragment: Fragment  =
                pagerAdapter.getItem(getBinding().viewPager.currentItem)
            (fragment as TopicDetailFragment).refresh()

        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == getBinding().ivSendDynamic) {

            // Users whose vipLevel is 0 get a confirm dialog that leads to VipRightsActivity. The
            // return keeps them away from the media picker.
            if (UserInfoManager.getInstance().vipLevel == 0) {
                ConfirmDialog.DialogBuilder(activity).setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            startActivity(VipRightsActivity::class.java)
                        }
                    }).show()
                return
            }
            // The popup's three outcomes each start AddDynamicActivity with the topic attached and
            // request code 101, so onActivityResult can refresh the feed afterwards.
            ShareHelper.getInstance()?.showPopupMenu(this, v,object :
                ShareHelper.SelectionListener {
                // A cancelled pick still opens the compose screen, through newIntent with 0 and no
                // media.
                override fun onCancelled() {
                    val intent =
                        AddDynamicActivity.newIntent(activity, 0)
                    intent.putExtra(StringDecoder.decode("", ""), topic)
                    startActivityForResult(intent, 101)
                }

                override fun onSingleSelected(media: LocalMedia) {
                    // A single picked item is passed by its path to newVideoIntent.
                    val intent = AddDynamicActivity.newVideoIntent(
                        activity,
                        media.path
                    )
                    intent.putExtra(StringDecoder.decode("", ""), topic)
                    startActivityForResult(intent, 101)
                }

                override fun onMultiSelected(result: List<LocalMedia>) {
                    // Each picked item is turned into a path by ImageSelectHelper.getRealPath,
                    // keeping the order in which they were picked.
                    val paths: MutableList<String> = ArrayList()
                    for (i in result.indices) {
                        paths.add(ImageSelectHelper.getRealPath(result[i]))
                    }
                    val intent = AddDynamicActivity.newPicIntent(
                        activity,
                        paths
                    )
                    intent.putExtra(StringDecoder.decode("", ""), topic)
                    startActivityForResult(intent, 101)
                }
            })



        } else if (v == getBinding().tvHot) {
            // Every tab handler clears the other four selections and moves the pager to that tab's
            // fixed index in pagerAdapter.
            getBinding().tvLatest.isSelected = false
            getBinding().tvHot.isSelected = true
            getBinding().tvOwner.isSelected = false
            getBinding().tvMine.isSelected = false
            getBinding().tvNearby.isSelected = false
            getBinding().viewPager.currentItem = 0
        } else if (v == getBinding().tvLatest) {
            getBinding().tvLatest.isSelected = true
            getBinding().tvHot.isSelected = false
            getBinding().tvOwner.isSelected = false
            getBinding().tvMine.isSelected = false
            getBinding().tvNearby.isSelected = false
            getBinding().viewPager.currentItem = 1
        } else if (v == getBinding().tvOwner) {
            getBinding().tvLatest.isSelected = false
            getBinding().tvHot.isSelected = false
            getBinding().tvOwner.isSelected = true
            getBinding().tvMine.isSelected = false
            getBinding().tvNearby.isSelected = false
            getBinding().viewPager.currentItem = 2
        } else if (v == getBinding().tvMine) {
            getBinding().tvLatest.isSelected = false
            getBinding().tvHot.isSelected = false
            getBinding().tvOwner.isSelected = false
            getBinding().tvMine.isSelected = true
            getBinding().tvNearby.isSelected = false
            getBinding().viewPager.currentItem = 3
        } else if (v == getBinding().tvNearby) {
            getBinding().tvLatest.isSelected = false
            getBinding().tvHot.isSelected = false
            getBinding().tvOwner.isSelected = false
            getBinding().tvMine.isSelected = false
            getBinding().tvNearby.isSelected = true
            getBinding().viewPager.currentItem = 4
        }else if(v == getBinding().btnJoin){//参加
            // The progress dialog is shown before the request and hidden in both callbacks. A
            // failed join changes nothing else on screen.
            showDialog()
            (HttpClient2.post(StringDecoder.decode("", "")).param(StringDecoder.decode("", ""), topicId) as HttpRequest2).execute(object : ResponseCallback<TopicDetailList?>() {
                override fun onSuccess(data: TopicDetailList?) {
                    hideDialog()
                    // Runs the fetch again so that joined, the button text and the visibility of
                    // tvMine follow the new server state. Then the current page is reloaded.
                    initData()
                    val fragment: Fragment  =
                        pagerAdapter.getItem(getBinding().viewPager.currentItem)
                    (fragment as TopicDetailFragment).refresh()
                }
                override fun onError(e: ApiException3?) {
                    hideDialog()
                }
            })
        }
    }

    override fun onDestroy() {
        // Clears Glide's whole app-wide memory cache, not only this screen's images, so other
        // screens must reload their bitmaps from disk or the network.
        Glide.get(this).clearMemory()
        super.onDestroy()
    }
}
