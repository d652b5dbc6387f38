/*
 * Shows a member's received and given gifts in two four-column grids, each limited to four preview
 * items, plus an empty-state view when neither list has entries. The host passes a MemberHomeBean
 * to showMemberGifts, which stores each full list in a field, feeds at most four items to that
 * section's adapter, and shows the detail button only when items were cut off. Clicking a detail
 * button opens GiftReceiveActivity with the stored full list and a 0 or 1 flag for its section.
 * ItemAdapter resolves each gift id through GiftLookup for its icon and name and shows its total.
 */
package com.telvoro.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.telvoro.app.R
import com.telvoro.app.databinding.MineGiftFragmentBinding
import com.telvoro.app.entity.friend.MemberHomeBean
import com.telvoro.app.http.model.HomeGift
import com.telvoro.app.ui.activity.GiftReceiveActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppBindingFragment
import unnamed.GiftLookup
import unnamed.setGone
import unnamed.setVisible

class MineGiftFragment:AppBindingFragment<AppActivity,MineGiftFragmentBinding>() {

    /**
     * Holds the whole received list from the last bean, so the detail screen gets every gift
     * rather than only the four previewed.
     */
    private val receivedGifts = mutableListOf<HomeGift>()
    /**
     * Lazy because requireContext() only works once the fragment is attached; initView triggers
     * creation when it attaches the grid.
     */
    private val receiveAdapter by lazy { ItemAdapter(requireContext()) }
    private val givenGifts = mutableListOf<HomeGift>()
    private val giveAdapter by lazy { ItemAdapter(requireContext()) }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view == getBinding().btnDetailReceive){
            // 0 selects the received list and 1 the given list for GiftReceiveActivity.
            GiftReceiveActivity.start(requireContext(),0,receivedGifts)
        }else if (view == getBinding().btnDetailGive){
            GiftReceiveActivity.start(requireContext(),1,givenGifts)
        }
    }


    /**
     * A null bean counts as both lists empty: both sections hide and the empty view shows.
     */
    fun showMemberGifts(bean:MemberHomeBean?){
        if(!bean?.gift_receive.isNullOrEmpty()){
            getBinding().llGiftReceive.setVisible()
            bean?.gift_receive?.let {
                receivedGifts.clear()
                receivedGifts.addAll(it)
                // only the first four are shown; the detail button opens the full list
                if(it.size>4){

                    // With seven gifts, items 0 to 3 are shown and the detail button appears; with
                    // exactly four, all show and the button hides.
                    receiveAdapter.setData(it.subList(0,4))
                    getBinding().btnDetailReceive.setVisible()
                }else{
                    receiveAdapter.setData(it)
                    getBinding().btnDetailReceive.setGone()
                }
            }
        }else{
            getBinding().llGiftReceive.setGone()
        }
        if(!bean?.gift_give.isNullOrEmpty()){
            getBinding().llGiftGive.setVisible()
            bean?.gift_give?.let {
                givenGifts.clear()
                givenGifts.addAll(it)
                if(it.size>4){
                    giveAdapter.setData(it.subList(0,4))
                    getBinding().btnDetailGive.setVisible()
                }else{
                    giveAdapter.setData(it)
                    getBinding().btnDetailGive.setGone()
                }
            }
        }else{
            getBinding().llGiftGive.setGone()
        }
        // The empty view appears only when both lists are null or empty.
        if(bean?.gift_receive.isNullOrEmpty() && bean?.gift_give.isNullOrEmpty()){
            getBinding().llEmpty.setVisible()
        }else{
            getBinding().llEmpty.setGone()
        }
    }

    override fun initView() {
        getBinding().recyclerViewReceive.run {
            // Four columns match the four-item cap, so the preview fills one row.
            layoutManager = GridLayoutManager(requireContext(),4)
            adapter = receiveAdapter
        }
        getBinding().recyclerViewGive.run {
            layoutManager = GridLayoutManager(requireContext(),4)
            adapter = giveAdapter
        }
        setOnClickListener(getBinding().btnDetailReceive,getBinding().btnDetailGive)
    }

    override fun initData() {
    }

    class ItemAdapter(context: Context) : AppAdapter<HomeGift>(context) {

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.mine_gift_item) {

            private val nameView: TextView? by lazy { findViewById(R.id.tv_name) }
            private val iconView: ImageView? by lazy { findViewById(R.id.iv_image) }
            private val numView: TextView? by lazy { findViewById(R.id.tv_num) }

            @SuppressLint("")
            override fun onBind(position: Int) {
                val data = getItem(position)
                val gift = GiftLookup.find(data.gift)
                // An id GiftLookup cannot resolve falls back to resource id 0 and a null name.
                iconView?.setImageResource(gift?.icon ?: 0)
                nameView?.text = gift?.name
                numView?.text = "${data.total}"
            }
        }
    }
}
