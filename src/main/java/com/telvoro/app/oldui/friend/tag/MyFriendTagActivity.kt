/*
 * Shows the signed-in user's friend tags, loaded from the server into the list adapter, and keeps
 * that list in step with changes made elsewhere. Tapping a row opens FriendTagActivity for result
 * under request code 100, and onActivityResult then updates or removes the matching row by id. The
 * delete view on a row opens a confirm dialog, and the row is removed only after the delete
 * request succeeds. New tags arrive as EventBus MemberTagBean events and are added at the top. The
 * EventBus registration in init is paired with unregistration in onDestroy.
 */
package com.telvoro.app.oldui.friend.tag

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.TitleBar
import com.telvoro.app.R
import com.telvoro.app.adapter.MyFriendTagAdapter
import com.telvoro.app.entity.friend.FriendBean
import com.telvoro.app.entity.friend.MemberTagBean
import com.telvoro.app.oldui.friend.select.SelectFriendsActivity
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.common.ui.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

/**
 * 我的好友标签
 */
class MyFriendTagActivity :
    AppListActivity<MyFriendTagAdapter, MemberTagBean>() {

    /**
     * AppListActivity renders its rows through this adapter, and every adapter? call below goes to
     * it.
     */
    override fun createAdapter(): AppAdapter<MemberTagBean> {
        return MyFriendTagAdapter(this)
    }

    /**
     * The right title button opens SelectFriendsActivity, passing 3, an empty preselection list
     * and true.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(SelectFriendsActivity.createIntent(activity, 3, ArrayList(), true))
    }

    /**
     * position is the row index from the child click. Its id is sent in the delete request, and
     * the same index is removed only in onSuccess, so a failed request leaves the list unchanged.
     */
    fun showDeleteDialog(position: Int) {
        ConfirmDialog.DialogBuilder(activity)
            .setTitle(StringDecoder.decode("", ""))
            .setMessage(StringDecoder.decode("", ""))
            .setListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // The loading indicator is hidden in both callbacks, so it never stays up
                    // after the request finishes.
                    showLoading(StringDecoder.decode("", ""))
                    addDisposable(HttpClient2.delete(StringDecoder.decode("", ""))
                        .param(
                            StringDecoder.decode("", ""),
                            adapter?.getItem(position)?.id
                        )
                        .execute(object :
                            ResponseCallback<List<FriendBean>>() {
                            override fun onSuccess(t: List<FriendBean>) {
                                hideLoading()
                                adapter?.removeItem(position)
                            }

                            override fun onError(e: ApiException3) {
                                hideLoading()
                                showMessage(e.message)
                            }
                        }))
                }
            })
            .show()
    }

    /**
     * Request code 100 here must match the check in onActivityResult, or the edited tag's changes
     * are never applied to this list.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        startActivityForResult(
            FriendTagActivity.createIntent(
                activity,
                adapter?.getItem(position),
                true
            ), 100
        )
    }

    /**
     * Registering here lets onCreateTagEvent receive events for as long as the activity lives,
     * until onDestroy unregisters it.
     */
    override fun init() {
        setTitle(StringDecoder.decode("", ""))
        titleBar?.setRightTitle(
            StringDecoder.decode("", "")
        )
        EventBus.getDefault().register(this)
        // Only taps on the ll_delete_mine_tag child view reach the delete dialog. Taps elsewhere
        // on a row go to onItemClick.
        adapter?.setOnChildClickListener(R.id.ll_delete_mine_tag) { recyclerView, itemView, position ->
            showDeleteDialog(position)
        }
    }

    /**
     * On success the whole list is replaced through setListData. On error only a message is shown
     * and the current rows stay.
     */
    override fun initData() {
        addDisposable(
            HttpClient2.post(StringDecoder.decode("", ""))
                .execute(object : ResponseCallback<List<MemberTagBean>>() {
                    override fun onSuccess(t: List<MemberTagBean>) {
                        setListData(t, StringDecoder.decode("", ""))
                    }
                    override fun onError(e: ApiException3) {
                        showMessage(e.message)
                    }
                })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes fall through, so the list is left as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //接收内容
            val type = data!!.getIntExtra(StringDecoder.decode("", ""), 0)
            val id = data.getStringExtra(StringDecoder.decode("", ""))
            val title = data.getStringExtra(StringDecoder.decode("", ""))
            // The members extra is read as a Serializable and cast without checking the element
            // type.
            val members =
                data.getSerializableExtra(StringDecoder.decode("", "")) as List<FriendBean?>?
            //修改
            if (type == 0) {
                // This is a linear search by id that stops at the first match. For example, if the
                // returned id matches row 2, only row 2's name and member_list are replaced. The
                // full redraw below still runs when nothing matches.
                for (i in 0 until (adapter?.getCount() ?: 0)) {
                    val item = adapter?.getItem(i)!!
                    if (id == item.id) {
                        item.name = title
                        item.member_list = members
                        break
                    }
                }
                adapter?.notifyDataSetChanged()
            } else if (type == 1) {
                // Type 1 removes the first row with the matching id. Any type other than 0 or 1 is
                // ignored.
                for (i in 0 until (adapter?.getCount() ?: 0)) {
                    if (id == adapter?.getItem(i)!!.id) {
                        adapter?.removeItem(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Every MemberTagBean posted on the default bus lands here. Inserting at index 0 puts the
     * newest tag first.
     */
    @Subscribe
    fun onCreateTagEvent(data: MemberTagBean?) {
        adapter?.addItem(0, data!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps the bus from holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this)
    }
}
