/*
 * Lists the user's drift-bottle conversations, one page at a time, through AppListActivity. Each
 * time data is loaded, initData marks the secret-message system conversation as read, posts an
 * EventBus event, and then requests the current page with the list's page and pageSize. On success
 * the rows go to setListData, and on failure the error message is shown. Tapping a row opens its
 * chat, and the list is refreshed when the chat returns.
 */
package com.telvoro.driftBottle.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseConstant
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.http.model.HttpData
import com.telvoro.driftBottle.R
import com.telvoro.driftBottle.databinding.DriftBottleOpenItemBinding
import com.telvoro.driftBottle.http.api.DriftBottleOpenApi
import com.telvoro.driftBottle.http.model.DriftBottleOpen
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.Http
import unnamed.HttpCallback2
import com.bumptech.glide.load.MultiTransformation
import unnamed.StringDecoder

class DriftBottleOpenActivity : AppListActivity<DriftBottleOpenActivity.ItemAdapter, DriftBottleOpen>() {


    override fun getLayoutId(): Int {
        return R.layout.drift_bottle_open_activity
    }

    class ItemAdapter(context: Context) : AppAdapter<DriftBottleOpen>(context) {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            // Inflates the row without a parent view and wraps it in an ItemViewHolder that keeps
            // the binding.
            val binding = DriftBottleOpenItemBinding.inflate(LayoutInflater.from(parent.context))
            return ItemViewHolder(binding)

        }



        inner class ItemViewHolder(val binding  : DriftBottleOpenItemBinding) :AppViewHolder(binding.root){

            @SuppressLint("")
            override fun onBind(position: Int) {
                val item = getItem(position)
                // Avatar and name are set only when to_member_info exists; otherwise the row keeps
                // what the recycled view already showed.
                item.to_member_info?.let {
                    GlideApp.with(this@ItemAdapter.context)
                        .load(it.avatar)
                        .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                        .into(binding.ivAvatar)
                    binding.tvName.text = it.nickname
                }

                binding.tvTime.text = item.updated_at
                // The unread badge is hidden at zero, but its text is still set, so it always
                // matches the count.
                binding.tvUnread.visibility = if (item.unread == 0) View.GONE else View.VISIBLE
                binding.tvUnread.text = item.unread.toString()

                // orEmpty turns a null reply into an empty string, so the row shows only the
                // decoded prefix.
                binding.tvReply.text = (StringDecoder.decode("", "") + item.reply.orEmpty())
            }

        }


    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        super.onItemClick(recyclerView, itemView, position)
        // Null-safe lookup: nothing happens if the adapter is not set or has no item at that
        // position.
        adapter?.getItem(position)?.let {
            DriftBottleChatActivity.startForResult(this, it, object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    // The list is refreshed on any result code, so unread counts and replies
                    // update after the chat is left.
                    refresh()
                }
            })
        }
    }

    override fun initData() {

        // The conversation may be null if it does not exist yet; in that case nothing is marked
        // read and no event is posted.
        val conversation = EMClient.getInstance().chatManager()
            .getConversation(EaseConstant.SYSMSG.secretmsg.id)
        if (conversation != null) {
            conversation.markAllMessagesAsRead()
            // The event is posted only after the messages are marked read, so anything listening
            // sees the cleared unread state.
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        }


        Http.with(this).api(DriftBottleOpenApi().setPage(page).setLimit(pageSize))
            .request(object :HttpCallback2<HttpData<List<DriftBottleOpen>>>(this){
                override fun onSucceed(param: HttpData<List<DriftBottleOpen>>?) {
                    // The data can be null, and it is passed on unchanged to setListData, which
                    // handles that case.
                    this@DriftBottleOpenActivity.setListData(param?.data)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    showError(e?.message)
                }
            })
    }

    override fun createAdapter(): AppAdapter<DriftBottleOpen> {
        return ItemAdapter(context)

    }

}
