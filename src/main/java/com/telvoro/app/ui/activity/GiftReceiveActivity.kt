/*
 * Shows a fixed list of gifts, handed in through the launching Intent, in a four-column grid with
 * no paging. start copies the list into an ArrayList extra along with a type flag. init reads the
 * type to pick the title and turns off refresh and load-more. initData then reads the list back
 * and shows it.
 */
package com.telvoro.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.telvoro.app.http.model.HomeGift
import com.telvoro.app.ui.adapter.UserGiftAdapter
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import unnamed.StringDecoder

class GiftReceiveActivity : AppListActivity<UserGiftAdapter, HomeGift>() {

    companion object Launcher {
        @JvmField
        val TYPE_KEY = StringDecoder.decode("", "")
        @JvmField
        val LIST_KEY = StringDecoder.decode("", "")

        fun start(context: Context, type: Int, list: List<HomeGift>?) {
            val intent = Intent(context, GiftReceiveActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), type)
            // Copying into an ArrayList makes the extra Serializable, and a null list becomes an
            // empty one.
            val copy = ArrayList<HomeGift>()
            if (list != null) {
                copy.addAll(list)
            }
            intent.putExtra(StringDecoder.decode("", ""), copy)
            // Starting an activity from a context that is not an Activity needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    var type: Int = 0

    override fun init() {
        type = getInt(TYPE_KEY)
        // Type 0 takes one title, and every other value takes the other.
        if (type == 0) {
            setTitle(StringDecoder.decode("", ""))
        } else {
            setTitle(StringDecoder.decode("", ""))
        }
        getRecyclerView()?.layoutManager = GridLayoutManager(context, 4)
        getRefreshLayout()?.setEnableLoadMore(false)
        getRefreshLayout()?.setEnableRefresh(false)
    }

    override fun initData() {
        val gitList = getSerializable(LIST_KEY) as ArrayList<HomeGift>?
        setPage(1)
        setListData(gitList)
    }

    override fun createAdapter(): AppAdapter<HomeGift> {
        return UserGiftAdapter(getActivity())
    }
}
