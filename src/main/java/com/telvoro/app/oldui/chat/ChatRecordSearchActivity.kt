/*
 * Searches the messages of one chat conversation for a keyword and lists matches with sender
 * avatar, nickname, content and time. initData reads the recipient and an optional starting
 * keyword; when a keyword is present the search runs at once, otherwise tapping the search button
 * runs it with the trimmed field text. searchMessages queries the local message database and
 * refills, in place, the list the adapter holds, so adapter and activity share one list object. In
 * text matches the first occurrence of the keyword is coloured.
 */
package com.telvoro.app.oldui.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.helper.EaseEmojiHelper
import com.hyphenate.easeui.utils.EaseUserUtils
import com.telvoro.app.R
import com.telvoro.app.databinding.ChatRecordSearchActivityBinding
import com.telvoro.common.app.AppBindingActivity
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.q73
import java.util.Date

class ChatRecordSearchActivity : AppBindingActivity<ChatRecordSearchActivityBinding>() {
    private var adapter: ChatRecordAdapter? = null
    private var keyword: String? = ""
    private var toUsername: String? = null
    /**
     * The same instance is handed to the adapter; it is only cleared and refilled, never
     * reassigned, so the adapter sees each new result.
     */
    private val messages: MutableList<EMMessage> = ArrayList()
    /**
     * Upper bound on messages returned by one database search; no further pages are requested.
     */
    private val pageSize = 10000

    inner class ChatRecordAdapter constructor(layoutResId: Int, data:MutableList<EMMessage>?) :
        BaseQuickAdapter<EMMessage, BaseViewHolder>(
            layoutResId,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: EMMessage) {
            val easeUser = EaseUserUtils.getUserInfo(item.from)
            val ivUserHead = helper.getView<ImageView>(R.id.iv_user_head)
            val tvContent = helper.getView<TextView>(R.id.tv_content)

            ImageLoader2.loadRoundedDefault(
                context,
                easeUser.avatar,
                R.drawable.ic_default_img,
                ivUserHead
            )
            helper.setText(R.id.tv_nickname, easeUser.nickname)

            // Only text bodies set tv_content here; other body types leave it untouched.
            if (item.body is EMTextMessageBody) {
                val content = (item.body as EMTextMessageBody).message

                // 检查关键词是否在消息内容中
                val startIndex = content.indexOf(keyword!!)
                if (startIndex != -1) {
                    // The highlighted branch shows raw content, without the emoji conversion the
                    // else branch applies.
                    val spannable: Spannable = SpannableStringBuilder(content)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(q73.do__5("", ""))
                        ), startIndex, content.indexOf(keyword!!) + keyword!!.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    tvContent.text = spannable
                } else {
                    // 没有关键词匹配，显示原始内容
                    tvContent.setText(
                        EaseEmojiHelper.getEmojiText(context, content),
                        TextView.BufferType.SPANNABLE
                    )
                }
            }

            // 格式化时间字段：毫秒转 Date 对象，传入 DateTimeUtil.formatFullDate()
            val formattedDate = DateUtils2.formatFullDate(Date(item.msgTime))
            helper.setText(R.id.tv_create_time, formattedDate)
        }

    }

    override fun onValidClick(view: View) {
        if (view == binding.tvSearch) {
            // The keyword is updated before the search so the adapter highlights the same term
            // that was queried.
            keyword = binding.editTextSearch.text.toString().trim { it <= ' ' }
            searchMessages()
            return
        }
    }

    override fun initData() {
        toUsername = getString(q73.do__5("", ""))
        keyword = getString(q73.do__5("", ""))
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                binding.tvSearch.isEnabled = !TextUtils.isEmpty(s)
            }
        })
        // Setting empty text runs the watcher above, so the search button starts disabled.
        binding.editTextSearch.setText("")
        adapter = ChatRecordAdapter(R.layout.item_chat_record_layout, messages)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Item clicks are accepted but trigger nothing
        adapter!!.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view1: View, position: Int ->
        }

        if (keyword != null) {
            // Setting the text enables the button through the watcher; when the keyword is null
            // the list stays empty until search is tapped.
            binding.editTextSearch.setText(keyword)
            searchMessages()
        }
    }

    override fun initView() {
        setOnClickListener(binding.tvSearch)
    }


    /**
     * Searches the conversation with toUsername for keyword, starting from time value 0, downward,
     * returning at most pageSize messages.
     */
    fun searchMessages() {
        val conversation = EMClient.getInstance()
            .chatManager()
            .getConversation(toUsername)
        // 调用EMConversation类的searchMsgFromDB接口进行查询操作
        val msgs: MutableList<EMMessage> = conversation.searchMsgFromDB(
            keyword, 0,
            pageSize, "", EMConversation.EMSearchDirection.DOWN
        )
        // Earlier results are discarded; notifyDataSetChanged redraws every row.
        messages.clear()
        messages.addAll(msgs)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        fun createIntent(context: Context?, toUsername: String?): Intent {
            val intent =
                Intent(context, ChatRecordSearchActivity::class.java)
            intent.putExtra(q73.do__5("", ""), toUsername)
            return intent
        }

        @JvmStatic
        fun createSearchIntent(context: Context?, toUsername: String?, keyword: String?): Intent {
            val intent =
                Intent(context, ChatRecordSearchActivity::class.java)
            intent.putExtra(q73.do__5("", ""), toUsername)
            intent.putExtra(q73.do__5("", ""), keyword)
            return intent
        }
    }
}
