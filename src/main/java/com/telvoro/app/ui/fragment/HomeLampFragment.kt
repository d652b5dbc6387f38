/*
 * Home tab for drift bottles. initData loads the home data, keeps the drift bottle counts in
 * driftBottle, fills the game list and shows the counts. Clicking the receive or send card checks
 * the matching daily count, opens a dialog and then lowers that count through updateCounts.
 * Removing the lamp view triggers the same path as clicking the receive card. The banner and the
 * game list are set up once in initView, and the banner gets a second page only when there is no
 * network.
 */
package com.telvoro.app.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.telvoro.app.R
import com.telvoro.app.databinding.HomeLampFragmentBinding
import com.telvoro.app.ui.activity.HomeActivity
import com.telvoro.app.ui.activity.NearbyPeopleActivity
import com.telvoro.app.ui.adapter.HomeGameAdapter
import com.telvoro.app.view.LampView
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppBindingFragment
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.driftBottle.http.api.DriftBottleObtainApi
import com.telvoro.driftBottle.http.api.HomeDriftBottleApi
import com.telvoro.driftBottle.http.model.DriftBottle
import com.telvoro.driftBottle.http.model.DriftBottleHome
import com.telvoro.driftBottle.http.model.DriftBottleIndex
import com.telvoro.driftBottle.http.model.GameListItem
import com.telvoro.voicechatroom.ui.activity.VoiceChatRoomActivity
import unnamed.DriftBottleDialogs
import unnamed.DriftBottleRewardDialogs
import unnamed.Http
import unnamed.HttpCallback2
import unnamed.NetworkUtils
import unnamed.StringDecoder

/**
 *    desc   : 首页 - 漂流瓶
 */
class HomeLampFragment : AppBindingFragment<HomeActivity, HomeLampFragmentBinding>() {

    companion object {

        fun create(): HomeLampFragment {
            return HomeLampFragment()
        }
    }
    
    /**
     * Stays null until the home request succeeds. DriftReceiveListener changes day_receive here
     * through the fragment reference, so both classes share this state.
     */
    var driftBottle: DriftBottle? = null

    /**
     * Built on first access, so it needs the fragment to be attached, because requireContext
     * throws otherwise.
     */
    val gameAdapter: HomeGameAdapter by lazy {
        HomeGameAdapter(requireContext())
    }

    override fun onClick(view: View) {
        when (view) {
            binding.rlSecretGet -> {
                // A missing bottle or a missing count counts as 0, so clicks before initData
                // succeeds are also stopped with a toast.
                if ((driftBottle?.day_receive ?: 0) <= 0) {
                    toast(StringDecoder.decode("", ""))
                    return
                }

                // The reward dialog opens only on success, and it may get a null payload. Its
                // listener takes one from day_receive on either button.
                Http.with(attachActivity)
                    .api(DriftBottleObtainApi())
                    .request(object : HttpCallback2<HttpData<DriftBottleIndex>>(attachActivity) {
                        override fun onSucceed(data: HttpData<DriftBottleIndex>?) {
                            DriftBottleRewardDialogs.Builder(requireContext(), data?.data)
                                .setListener(
                                    DriftReceiveListener(
                                        this@HomeLampFragment
                                    )
                                )
                                .show()
                        }

                        // Failures get only the base callback's handling, and the count stays
                        // unchanged.
                        override fun onFail(e: Throwable?) {
                            super.onFail(e)
                    }
                })
            }
            binding.rlSecretPut -> {
                if ((driftBottle?.day_send ?: 0) <= 0) {
                    toast(StringDecoder.decode("", ""))
                    return
                }

                // Only onConfirm is overridden, so only a confirmed send lowers day_send. For
                // example, 3 becomes 2, and 0 stays 0 because the value is coerced back up from
                // -1.
                DriftBottleDialogs.InputDialog(requireContext())
                    .setListener(object : ConfirmDialog.ConfirmListener {

                        override fun onConfirm(dialog: BaseDialog?) {
                            driftBottle?.apply {
                                day_send = (day_send ?: 0).dec().coerceAtLeast(0)
                            }

                            updateCounts()
                        }
                    })
                    .show()
            }
            binding.rlPeopleNearby -> {
                startActivity(NearbyPeopleActivity::class.java)
            }
            binding.rlCharRoom -> {
                startActivity(VoiceChatRoomActivity::class.java)
            }
        }
    }

    /**
     * This is the adapter's live data, which may be null before any game list arrives.
     */
    fun getGameList(): List<GameListItem>? {
        return gameAdapter.data
    }

    /**
     * Each label joins a decoded prefix, the current count and the 次 suffix. Call this after any
     * change to driftBottle so the two labels stay in step.
     */
    fun updateCounts() {
        binding.tvNumGet.text = "${StringDecoder.decode("", "")}${driftBottle?.day_receive}次"
        binding.tvNumPut.text = "${StringDecoder.decode("", "")}${driftBottle?.day_send}次"
    }

    override fun initData() {
        Http.with(attachActivity).api(HomeDriftBottleApi()).request(object : HttpCallback2<HttpData<DriftBottleHome>>(this) {
            // The counts are stored and shown before the network check, so they update even when
            // the early return below skips the game list.
            override fun onSucceed(data: HttpData<DriftBottleHome>) {
                driftBottle = data.data?.drift_bottle
                updateCounts()

                // With no network, the game list and the activity's game friends are left
                // untouched.
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    return
                }

                gameAdapter.setData(data.data?.game_list)

                attachActivity?.updateGameFriends(data.data?.game_list)
            }
        })
    }

    override fun initView() {
        setOnClickListener(binding.rlSecretGet, binding.rlSecretPut, binding.rlPeopleNearby, binding.rlCharRoom)
        // Removing the lamp acts like a tap on the receive card, so the same count guard and
        // request run.
        binding.lampView.setOnListener(object : LampView.OnLampRemovedListener {
            override fun onLampRemoved(lampView: View) {
                binding.rlSecretGet.performClick()
            }
        })
        binding.recyclerViewGame.apply {
            adapter = gameAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Layout position 0 gets the wider dp_12 left gap and every later item gets
                    // dp_5, which puts the extra space only at the start of the row.
                    if(parent.getChildLayoutPosition(view) == 0) {
                        outRect.left =  this@HomeLampFragment.resources.getDimension(R.dimen.dp_12).toInt()
                    } else {
                        outRect.left =  this@HomeLampFragment.resources.getDimension(R.dimen.dp_5).toInt()
                    }
                }
            })
        }

        // The banner always has one page. A second page is added only when the network is
        // unavailable at view setup, and this is not checked again later.
        val banners = arrayListOf(StringDecoder.decode("", ""))
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            banners.add(StringDecoder.decode("", ""))
        }
        binding.banner.apply {
            isAutoLoop(false)
            indicator = CircleIndicator(requireContext())
            val itemBannerAdapter = ItemBannerAdapter(requireContext(), banners)
            // Clicks are routed by the page's string key. One key opens NearbyPeopleActivity, the
            // other key does nothing, and keys that match neither branch are ignored.
            itemBannerAdapter.setOnBannerListener { data, position ->
                when (data) {
                    StringDecoder.decode("", "") -> {
                        startActivity(NearbyPeopleActivity::class.java)
                    }
                    StringDecoder.decode("", "") -> {

                    }
                }
            }
            adapter = itemBannerAdapter
        }
    }

    /**
     * Turns each string key into a banner page. The key picks the title, the remark and the
     * background drawable.
     */
    class ItemBannerAdapter(val context: Context, mDatas: MutableList<String>?) : BannerAdapter<String, ItemBannerAdapter.BannerHolder>(mDatas) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
            return BannerHolder(LayoutInflater.from(context).inflate(R.layout.home_lamp_banner_item, parent, false))
        }

        /**
         * A key that matches neither branch leaves the recycled holder with whatever it showed
         * before.
         */
        override fun onBindView(holder: BannerHolder, data: String, position: Int, size: Int) {
            when(data) {
                StringDecoder.decode("", "") -> {
                    holder.titleView.text = StringDecoder.decode("", "")
                    holder.remarkView.text = StringDecoder.decode("", "")
                    holder.backgroundView.setImageResource(R.drawable.home_card_5)
                }
                StringDecoder.decode("", "") -> {
                    holder.titleView.text = StringDecoder.decode("", "")
                    holder.remarkView.text = StringDecoder.decode("", "")
                    holder.backgroundView.setImageResource(R.drawable.home_card_4)
                }
            }
        }

        /**
         * The three child views are looked up once when the holder is created and reused on every
         * bind.
         */
        inner class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
            var backgroundView: ImageView
            var titleView: TextView
            var remarkView: TextView

            init {
                backgroundView = itemView.findViewById(R.id.iv_background)
                titleView = itemView.findViewById(R.id.tv_title)
                remarkView = itemView.findViewById(R.id.tv_remark)
            }
        }
    }
}
