/*
 * Lets the signed-in member edit their profile tags. The upper list holds the member's current
 * tags. The lower list holds tags from a settings request, picked by the member's sex field, with
 * a common set as the fallback. Tapping a lower tag adds it to the upper list, and a delete icon
 * removes one. Each edit writes a right title on the title bar, which the back press reads as
 * unsaved changes. Saving posts the chosen tag ids, then stores them on the cached member and
 * clears that title.
 */
package com.telvoro.app.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.hjq.bar.TitleBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.telvoro.app.R
import com.telvoro.app.http.api.RegisterLoginApi
import com.telvoro.app.http.model.Perfect
import com.telvoro.base.BaseAdapter
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.http.URL
import com.telvoro.common.http.model.TagsBean
import com.telvoro.common.ui.dialog.ConfirmDialog
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class MineTagActivity : AppActivity() {
    private val allTagList: RecyclerView? by lazy { findViewById(R.id.allTag) }

    private val tagNumView: TextView? by lazy { findViewById(R.id.tv_tag_num) }

    private val hasTagList: RecyclerView? by lazy { findViewById(R.id.hasTag) }

    /**
     * Type 1 makes this adapter draw the delete icon on each item.
     */
    private val selectedAdapter: ItemAdapter by lazy { ItemAdapter(activity, 1) }

    override fun getLayoutId() = R.layout.mine_tag_add_activity

    override fun initData() {
        // The member's tags go into a fresh list, so additions and removals made through the
        // adapter do not act on the member's own list until a save succeeds.
        val selectedTags = ArrayList<TagsBean>()
        selectedTags.addAll(UserInfoManager.getInstance().getMember().tags)
        selectedAdapter.data = selectedTags
        tagNumView?.text = StringDecoder.decode("", "") + selectedAdapter.getCount() + StringDecoder.decode("", "")
        // The reply only fills the lower list. If the reply or its tags is null, the adapter is
        // given null data.
        RegisterLoginApi.setting(activity, object : ResponseCallback<Perfect>() {
            override fun onSuccess(data: Perfect?) {
                val sex = UserInfoManager.getInstance().getMember().sex
                // The first matching branch wins, and any sex value that matches neither
                // comparison gets the common tags.
                when {
                    sex == StringDecoder.decode("", "") -> {
                        allAdapter.data = data?.tags?.male
                    }
                    sex == StringDecoder.decode("", "") -> {
                        allAdapter.data = data?.tags?.female
                    }
                    else -> {
                        allAdapter.data = data?.tags?.common
                    }
                }
            }

            // On failure only a toast is shown, and the lower list stays unfilled.
            override fun onError(w: ApiException3?) {
                toast(w?.message)
            }
        })
    }

    override fun initView() {
        // Each list needs its own FlexboxLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews. WRAP lets the tags flow onto new rows.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        allTagList?.layoutManager = flexboxLayoutManager
        val flexboxLayoutManager1 = FlexboxLayoutManager(context)
        flexboxLayoutManager1.flexWrap = FlexWrap.WRAP
        hasTagList?.layoutManager = flexboxLayoutManager1
        selectedAdapter.setOnItemChildClickListener(R.id.iv_delete, object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(rv: RecyclerView?, childView: View?, position: Int) {
                selectedAdapter.removeItem(position)
                tagNumView?.text = StringDecoder.decode("", "") + selectedAdapter.getCount() + StringDecoder.decode("", "")
                // A non-empty right title is the flag that onBackPressed checks for unsaved edits.
                getTitleBar()?.setRightTitle(StringDecoder.decode("", ""))
            }
        })
        allAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: RecyclerView?, childView: View?, position: Int) {
                selectTag(position)
            }
        })
        hasTagList?.adapter = selectedAdapter
        allTagList?.adapter = allAdapter
    }


    /**
     * The adapter is declared after initView but built lazily, so its first use in initView or in
     * the request callback creates it.
     */
    private val allAdapter: ItemAdapter by lazy { ItemAdapter(activity, 0) }

    /** type 0 lists the selectable tags, any other type the chosen ones with a delete icon. */
    class ItemAdapter(context: Context, val type: Int) : AppAdapter<TagsBean>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder()

        inner class ViewHolder : AppViewHolder(R.layout.mine_tag_item) {
            private val itemMain: ShapeLinearLayout? by lazy { findViewById(R.id.item_main) }

            private val textView: TextView? by lazy { findViewById(R.id.tv_text) }

            private val deleteIcon: ImageView? by lazy { findViewById(R.id.iv_delete) }

            // Both adapters share this item layout and differ only by type: type 0 hides the
            // delete icon and fills the item with a solid colour, and any other type shows the
            // icon over a two-colour gradient.
            override fun onBind(position: Int) {
                val item = getItem(position)
                textView?.text = item.name
                if (type == 0) {
                    deleteIcon?.visibility = View.GONE
                    itemMain?.shapeDrawableBuilder?.setSolidColor(Color.parseColor(StringDecoder.decode("", "")))
                        ?.intoBackground()
                } else {
                    deleteIcon?.visibility = View.VISIBLE
                    itemMain?.shapeDrawableBuilder?.setSolidGradientColors(Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")))
                        ?.intoBackground()
                }
            }
        }
    }

    /**
     * The duplicate check by id runs before the size cap. With four tags already chosen, tapping
     * one of them gives the duplicate toast, and tapping any other tag gives the limit toast.
     * Neither case changes the list.
     */
    private fun selectTag(position: Int) {
        val item = allAdapter.getItem(position)
        selectedAdapter.data.forEach {
            if (item.id == it.id) {
                toast(StringDecoder.decode("", ""))
                return
            }
        }
        if (selectedAdapter.getCount() >= 4) {
            toast(StringDecoder.decode("", ""))
            return
        }
        selectedAdapter.addItem(item)
        tagNumView?.text = StringDecoder.decode("", "") + selectedAdapter.getCount() + StringDecoder.decode("", "")
        getTitleBar()?.setRightTitle(StringDecoder.decode("", ""))
    }

    /**
     * Cancel closes the screen and drops the edits. Confirm only runs saveTags, which does not
     * finish the activity, so the screen stays open after a save.
     */
    override fun onBackPressed() {
        // A right title on the bar marks unsaved changes
        if (!TextUtils.isEmpty(getTitleBar()?.rightTitle)) {
            ConfirmDialog.DialogBuilder(activity)
                .setTitle(StringDecoder.decode("", ""))
                .setMessage(StringDecoder.decode("", ""))
                .setConfirm(StringDecoder.decode("", ""))
                .setCancel(StringDecoder.decode("", ""))
                .setListener(object : ConfirmDialog.ConfirmListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        finish()
                    }

                    override fun onConfirm(dialog: BaseDialog?) {
                        saveTags()
                    }
                })
                .show()
            return
        }
        super.onBackPressed()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        saveTags()
    }


    /**
     * A save needs at least two tags, and selectTag allows at most four, so a saved set holds two
     * to four tags. With one tag left, only a toast is shown and no request is sent.
     */
    private fun saveTags() {
        if (selectedAdapter.data.size < 2) {
            toast(StringDecoder.decode("", ""))
            return
        }
        // The JSON body is an object with a single key whose value is the list of chosen tag ids.
        val hashMap = HashMap<String, List<String>>()
        val list = ArrayList<String>()
        selectedAdapter.data.forEach {
            list.add(it.id)
        }
        hashMap[StringDecoder.decode("", "")] = list
        showLoading("")
        addDisposable(HttpClient2.post(URL.Member.modify_info).json(Gson().toJson(hashMap)).execute(object : ResponseCallback<Any>() {
            override fun onSuccess(data: Any) {
                hideLoading()
                // RESULT_OK tells the caller that the tags changed.
                setResult(RESULT_OK)
                // The adapter's own list is assigned to the cached member and then persisted.
                UserInfoManager.getInstance().getMember().tags = selectedAdapter.data
                UserInfoManager.getInstance().saveMember()
                // Clearing the right title removes the unsaved-changes flag, so a later back press
                // leaves without the prompt.
                getTitleBar()?.setRightTitle("")
                toast(StringDecoder.decode("", ""))
            }

            override fun onError(w: ApiException3) {
                hideLoading()
                toast(w.message)
            }
        }))
    }
}
