/*
 * Shows a paged list of messages from one Hyphenate system-message conversation and lays each row
 * out according to which system chat it is. init reads the chat id and title from the launching
 * intent, opens the conversation (creating it if absent), marks it read, cancels the notification
 * and posts a string event. initData then pulls one page from the local database starting at the
 * lastMsgId cursor, reverses it and hands it to the list base class. A matching sticky EventBus
 * string, or a pull-to-refresh, resets the cursor and reloads. The inner adapter chooses one of
 * four view holders from the chat id, and each holder turns the message's ext attributes into a
 * bean through a Gson round trip.
 */
package com.telvoro.app.im.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.telvoro.app.R
import com.telvoro.app.entity.chat.AssetMessageBean
import com.telvoro.app.entity.sysmsg.ProductBean
import com.telvoro.app.entity.sysmsg.SysMsgBean
import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppPermissions
import unnamed.ChatSessionManager
import unnamed.DateUtils2
import unnamed.StringDecoder
import unnamed.load
import unnamed.setGone
import unnamed.setVisible

/**
 * The list base class is parameterised with the inner ItemAdapter and EMMessage rows, so getItem
 * in the holders always refers to messages loaded in initData.
 */
class IMSystemMsgActivity : AppListActivity<IMSystemMsgActivity.ItemAdapter, EMMessage>() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context?, chatId: String?, title: String?): Intent {
            val intent = Intent(context, IMSystemMsgActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), chatId)
            intent.putExtra(StringDecoder.decode("", ""), title)
            return intent
        }

        @JvmStatic
        fun start(context: Context?, chatId: String?, title: String?){
            // A null context starts nothing and raises no error.
            if(context != null){
                context.startActivity(createIntent(context, chatId, title))
            }
        }
    }

    /**
     * Filled from getIntent() at the start of init and null before that.
     */
    private var intent: Intent? = null
    private var chatId :String? = null
    var conversation: EMConversation? = null
    /**
     * Paging cursor for loadMoreMsgFromDB. It is reset to its initial value on refresh and on a
     * matching event so that the next load begins from the same point as the very first one.
     */
    private var lastMsgId: String = ""

    override fun init() {
        // Registered at the start of init and unregistered in onDestroy. Because the subscriber is
        // sticky, the last sticky String event posted before this point is delivered as soon as
        // registration happens.
        EventBus.getDefault().register(this)
        intent = getIntent()
        chatId = intent?.getStringExtra(StringDecoder.decode("", ""))
        // A non-empty system user name takes precedence over the title passed in the intent.
        val sysUser = EaseConstant.getSysMsgUser(chatId)
        if (!TextUtils.isEmpty(sysUser.name)) {
            setTitle(sysUser.name)
        } else {
            setTitle(intent?.getStringExtra(StringDecoder.decode("", "")))
        }
        // The final true argument creates the conversation if it does not exist, so conversation
        // is normally non-null from here on.
        conversation =
            EMClient.getInstance().chatManager().getConversation(chatId, EaseCommonUtils.getConversationType(1), true)
        conversation?.markAllMessagesAsRead()
        // The notification is cancelled and the event posted only when a conversation was
        // obtained.
        conversation?.let {
            ChatSessionManager.getInstance().getNotifier2().cancelNotification()
            EventBus.getDefault().post(StringDecoder.decode("", ""))

        }
    }

    /**
     * Loads the next page, or an empty list if there is no conversation. The database order is
     * flipped before display, and the last item the adapter then holds becomes the cursor. For
     * example, after a page of pageSize messages is reversed, the id of the final adapter item is
     * passed as the start id on the next call.
     */
    override fun initData() {
        val con = conversation
        if (con == null) {
            setListData(arrayListOf<EMMessage>(), StringDecoder.decode("", ""))
        } else {
            val messages = con.loadMoreMsgFromDB(lastMsgId, pageSize)
            Collections.reverse(messages)
            setListData(messages, StringDecoder.decode("", ""))
            // The elvis operator binds before the comparison, so a null adapter or null data
            // counts as size 0 and the cursor stays unchanged when nothing was loaded.
            if (adapter?.data?.size ?: 0 > 0) {
                lastMsgId = adapter?.getItem(adapter!!.data.size - 1)!!.msgId
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Only an event equal to the decoded prefix followed by this
     * chat's id resets paging, reloads the list and marks the conversation read again, so events
     * meant for other chats are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        if (StringDecoder.decode("", "") + chatId == event) {
            lastMsgId = ""
            refresh()
            conversation?.markAllMessagesAsRead()
        }
    }

    /**
     * The cursor is cleared before delegating, so whatever reload the base class performs reads
     * from the start again rather than continuing after the old last message.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastMsgId = ""
        super.onRefresh(refreshLayout)
    }

    override fun createAdapter(): AppAdapter<EMMessage> {
        return ItemAdapter(this)
    }

    /**
     * Declared as an inner class so that getItemViewType can read the activity's chatId.
     */
    inner class ItemAdapter(context: Context) : AppAdapter<EMMessage>(context) {
        /**
         * View types 2 to 5 all share one layout and 7 and 8 share another. Any unexpected type
         * falls back to the plain system layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter<EMMessage>.AppViewHolder {
            return when (viewType) {
                1 -> SystemViewHolder()
                2, 3, 4, 5 -> IntegralViewHolder()
                6 -> ProductNotificationViewHolder()
                7, 8 -> AssetNoticeViewHolder()
                else -> SystemViewHolder()
            }
        }

        /**
         * The type depends only on chatId and never on position, so every row in one screen uses
         * the same holder. For example, the integralgive id returns 4, which maps to
         * IntegralViewHolder, and an unlisted id returns 1.
         */
        override fun getItemViewType(position: Int): Int {
            if (chatId == EaseConstant.SYSMSG.sendoutmsg.id) {
                return 1
            } else if (chatId == EaseConstant.SYSMSG.secretmsg.id) {
                return 1
            } else if (chatId == EaseConstant.SYSMSG.demandordersmsg.id) {
                return 2
            } else if (chatId == EaseConstant.SYSMSG.demandsordersmsg.id) {
                return 3
            } else if (chatId == EaseConstant.SYSMSG.integralgive.id) {
                return 4
            } else if (chatId == EaseConstant.SYSMSG.coupongive.id) {
                return 5
            } else if (chatId == EaseConstant.SYSMSG.c2cmyorder.id || chatId == EaseConstant.SYSMSG.c2cmyorder_user.id) {
                return 6
            } else if (chatId == EaseConstant.SYSMSG.serverorder.id) {
                return 7
            } else if (chatId == EaseConstant.SYSMSG.AssetNotice.id) {
                return 8
            }
            return 1
        }

        inner class AssetNoticeViewHolder() :
            AppAdapter<EMMessage>.AppViewHolder(R.layout.item_asset_notice_layout) {
            /**
             * Each view is looked up lazily on first access. A missing view casts to null, and the
             * later ?. calls then skip it.
             */
            val timeView: TextView? by lazy { findViewById(R.id.rc_time) as TextView? }
            val createTimeView: TextView? by lazy { findViewById(R.id.tv_create_time) as TextView? }
            val titleView: TextView? by lazy { findViewById(R.id.tv_notice_title) as TextView? }
            val incomeView: TextView? by lazy { findViewById(R.id.tv_income_or_outcome) as TextView? }
            val assetTypeView: TextView? by lazy { findViewById(R.id.tv_asset_type) as TextView? }
            val descView: TextView? by lazy { findViewById(R.id.tv_transaction_desc) as TextView? }
            val transactionNoView: TextView? by lazy { findViewById(R.id.tv_transaction_no) as TextView? }
            val amountView: TextView? by lazy { findViewById(R.id.tv_amount) as TextView? }
            val unitView: TextView? by lazy { findViewById(R.id.tv_unit) as TextView? }

             override fun onBind(position: Int){
                 // Every item is expected to be a non-null EMMessage; otherwise the !! on the next
                 // line throws.
                 val data = getItem(position) as? EMMessage
                 timeView?.text = DateUtils2.formatDayLabel(Date(data!!.msgTime))
                 // The ext() attributes are serialised to JSON and parsed back, so Gson matches
                 // attribute keys to bean fields by name.
                 val mMessageBean = Gson().fromJson(Gson().toJson(data!!.ext()), AssetMessageBean::class.java)
                 createTimeView?.text = DateUtils2.formatDate(
                     Date(data!!.msgTime),
                     SimpleDateFormat(StringDecoder.decode("", ""))
                 )
                 titleView?.setText(mMessageBean.title)
                 incomeView?.setText(
                     if (mMessageBean.inc_or_dec == 1) StringDecoder.decode("", "")
                     else StringDecoder.decode("", "")
                 )
                 // Only inc_or_dec equal to 1 adds a plus sign. For example, price 12.5 is shown
                 // as +12.5 when the flag is 1 and as 12.5 for any other value.
                 if (mMessageBean.inc_or_dec == 1) {
                     amountView?.setText("+" + mMessageBean.price)
                 } else {
                     amountView?.setText(mMessageBean.price)
                 }
                 unitView?.setText("")
                 assetTypeView?.setText(StringDecoder.decode("", "") + mMessageBean.currency_name)
                 // Visibility is set in both branches so that a recycled holder does not keep the
                 // previous row's state. An empty or null number hides the row.
                 if (TextUtils.isEmpty(mMessageBean.number)) {
                     transactionNoView?.setVisibility(View.GONE)
                 } else {
                     transactionNoView?.setVisibility(View.VISIBLE)
                     transactionNoView?.setText(StringDecoder.decode("", "") + mMessageBean.number)
                 }
                 descView?.setText(StringDecoder.decode("", "") + mMessageBean.msg)
             }
            
        }

        inner class IntegralViewHolder() :
            AppAdapter<EMMessage>.AppViewHolder(R.layout.item_customize_message) {
            val timeView: TextView? by lazy { findViewById(R.id.rc_time) as TextView? }
            val titleView: TextView? by lazy { findViewById(R.id.text1) as TextView? }
            val msgView: TextView? by lazy { findViewById(R.id.msg) as TextView? }

            private fun onItemClick(view: View?) {
                AppPermissions.isValidClick()
            }

            override  fun onBind(position: Int) {
                    val entity = getItem(position) as EMMessage
                    timeView?.text = DateUtils2.formatDayLabel(Date(entity.msgTime))
                    // The default of "" makes a missing attribute count as empty, so the body text
                    // is used instead. When the attribute is present, only the title is set and
                    // msgView is not touched.
                    if (!TextUtils.isEmpty(entity.getStringAttribute(StringDecoder.decode("", ""), ""))) {
                        titleView?.text = entity.getStringAttribute(StringDecoder.decode("", ""), "")
                    } else if (entity.body is EMTextMessageBody) {
                        msgView?.setText((entity.body as EMTextMessageBody).getMessage())
                    }
                    // Each bind replaces the listener attached by the previous bind of this
                    // holder.
                    itemView.setOnClickListener({ view: View? ->
                        onItemClick(
                            view
                        )
                    })
            }
            
        }


        inner class ProductNotificationViewHolder() :
            AppAdapter<EMMessage>.AppViewHolder(R.layout.item_order_msg) {
            val timeView: TextView? by lazy { findViewById(R.id.rc_time) as TextView? }
            val priceView: TextView? by lazy { findViewById(R.id.price) as TextView? }
            val dateView: TextView? by lazy { findViewById(R.id.time) as TextView? }
            val titleView: TextView? by lazy { findViewById(R.id.title) as TextView? }
            val statusView: TextView? by lazy { findViewById(R.id.status) as TextView? }
            val msgView: TextView? by lazy { findViewById(R.id.msg) as TextView? }
            val picView: ImageView? by lazy { findViewById(R.id.pic) as ImageView? }

            private fun onItemClick(view: View?) {
                AppPermissions.isValidClick()
            }

            override  fun onBind(position: Int) {
                    var entity = getItem(position) as EMMessage
                    timeView?.text = DateUtils2.formatDayLabel(Date(entity.msgTime))
                    val message = entity.ext()
                    // If Gson yields null, the whole block below is skipped and the row keeps
                    // whatever it last showed.
                    val productBean: ProductBean? =
                        Gson().fromJson<ProductBean>(Gson().toJson(message), ProductBean::class.java)
                    if (productBean != null) {
                        msgView?.setText(productBean.msg)
                        // The date is shown and the price hidden on every bind, so rows in this
                        // layout always look the same way whatever a recycled holder showed
                        // before.
                        dateView?.let { it.setVisible() }
                        dateView?.setText(productBean.time)
                        priceView?.let { it.setGone() }
                        titleView?.setText(productBean.content)
                        titleView?.setTextColor(this@ItemAdapter.getColor(R.color.black))
                        statusView?.setText(StringDecoder.decode("", "") + productBean.no)
                        // When there is no image URL, load is still called, with null, instead of
                        // leaving the picture untouched.
                        if (productBean.productImg != null) {

                            picView?.let {
                                it.load(productBean.productImg!!)
                            }
                        } else picView?.load(null)
                        itemView.setOnClickListener({ view: View? ->
                            onItemClick(
                                view
                            )
                        })
                    }
            }
        }

        inner class SystemViewHolder() :
            AppAdapter<EMMessage>.AppViewHolder(R.layout.layout_sysmsg) {
            val timeView: TextView? by lazy { findViewById(R.id.rc_time) as TextView? }
            val tableView: TextView? by lazy { findViewById(R.id.table) as TextView? }
            val msgView: TextView? by lazy { findViewById(R.id.msg) as TextView? }

            private fun onItemClick(view: View?) {
                AppPermissions.isValidClick()
            }

           /**
            * All parsing and formatting runs inside try, so any exception, whether from Gson or
            * from indexing the split message, falls back to showing the plain text body.
            */
           override fun onBind(position: Int) {
                    val entity = getItem(position) as EMMessage
                    timeView?.text = DateUtils2.formatDayLabel(Date(entity.msgTime))
                    try {
                        val sysMsg =
                            Gson().fromJson<SysMsgBean>(Gson().toJson(entity.ext()), SysMsgBean::class.java)
                        if (sysMsg != null) {
                            // A non-empty table goes to tableView; otherwise the text body goes to
                            // msgView. The msg handling below can then overwrite msgView.
                            if (!TextUtils.isEmpty(sysMsg.table)) {
                                tableView?.setText(sysMsg.table)
                            } else if (entity.body is EMTextMessageBody) {
                                msgView?.setText((entity.body as EMTextMessageBody).getMessage())
                            }
                            if (!TextUtils.isEmpty(sysMsg.msg)) {
                                // Type 99 rewrites the first line of msg. For example, with msg
                                // "Winners\nThanks", lucky_user_one "A" and lucky_user_two "B",
                                // the first line becomes "WinnersAB" and the view shows
                                // "WinnersAB\nThanks".
                                if (sysMsg.type == 99) {
                                    var luckUser: String = sysMsg.msg!!
                                    // Trailing empty pieces are dropped. A msg made only of line
                                    // breaks therefore leaves an empty array, so msgArr[0] throws
                                    // and the catch block handles the row.
                                    val msgArr =
                                        luckUser.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    // The first line gets the lucky users appended
                                    var msg: String = msgArr[0]
                                    if (!TextUtils.isEmpty(sysMsg.lucky_user_one)) {
                                        msg += "" + sysMsg.lucky_user_one
                                    }
                                    if (!TextUtils.isEmpty(sysMsg.lucky_user_two)) {
                                        msg += "" + sysMsg.lucky_user_two
                                    }
                                    // String.replace substitutes every occurrence of the first
                                    // line's text, not just its first appearance.
                                    luckUser =
                                        luckUser.replace(msgArr.get(0), msg, false)
                                    msgView?.setText(luckUser)
                                } else {
                                    msgView?.setText(sysMsg.msg)
                                }
                                // A click listener is attached only when msg is non-empty.
                                itemView.setOnClickListener({ view: View? ->
                                    onItemClick(
                                        view
                                    )
                                })
                            }
                        } else {
                            // A null bean falls back to the text body, as the catch below does.
                            if (entity.body is EMTextMessageBody) {
                                msgView?.setText((entity.body as EMTextMessageBody).getMessage())
                            }
                        }
                    } catch (e: Exception) {
                        if (entity.body is EMTextMessageBody) {
                            msgView?.setText((entity.body as EMTextMessageBody).getMessage())
                        }
                    }
            }
        }
    }
}
