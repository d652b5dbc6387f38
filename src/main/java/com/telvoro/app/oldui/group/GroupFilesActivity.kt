/*
 * Lists the file messages of one chat conversation, read from the local Hyphenate message store,
 * with a live keyword filter and section headers drawn over the list. initData reads the
 * conversation id from the launching intent, wires the search box and the RecyclerView, then loads
 * once; after that every edit in the search box reruns loadFiles. loadFiles refills the files list
 * in place and notifies the adapter, and SectionItemDecoration holds that same list object, so row
 * binding, header spacing and the pinned top header all read one data set. Tapping a row opens the
 * local file when it can be found, and otherwise hands the message to the EaseUI file screen.
 */
package com.telvoro.app.oldui.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMNormalFileMessageBody
import com.hyphenate.easeui.ui.EaseShowNormalFileActivity
import com.hyphenate.easeui.utils.EaseCompat
import com.hyphenate.exceptions.HyphenateException
import com.hyphenate.util.TextFormater
import com.hyphenate.util.UriUtils
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupFileMessage
import com.telvoro.common.app.AppActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

import kotlin.jvm.JvmStatic

import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GroupFilesActivity : AppActivity() {

    companion object {
        /**
         * Builds the launch intent; the id goes under a decoded key that initData reads back with
         * the same decode call, so the two calls must stay in step.
         */
        @JvmStatic
        fun createIntent(context: Context?, conversationId: String?): Intent {
            return Intent(context, GroupFilesActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), conversationId)
            }
        }
    }

    /**
     * Stays null when the launching intent carries no such extra.
     */
    private var conversationId: String? = null

    private val searchEditText : EditText? by lazy {findViewById<EditText>(R.id.et_keyword)}
    private val recyclerView : RecyclerView? by lazy {findViewById<RecyclerView>(R.id.recyclerView)}

    private val files = mutableListOf<GroupFileMessage>()
    private val cachedFiles = mutableListOf<GroupFileMessage>()
    /**
     * Upper bound on how many file messages one query pulls from the database before filtering.
     */
    private val maxMessageCount = 10000

    /**
     * Order matters: loadFiles dereferences adapter, which only setupRecyclerView assigns.
     */
    override fun initData() {
        conversationId = intent.getStringExtra(StringDecoder.decode("", ""))

        setupSearch()
        setupRecyclerView()
        loadFiles("")
    }

    private var adapter : GroupFilesListAdapter? = null

    /**
     * Queries every file message in the conversation up to maxMessageCount, then filters in memory
     * rather than by the database keyword argument.
     */
    fun loadFiles(keyword: String) {
        val search = EMClient.getInstance().chatManager().getConversation(conversationId)
            .searchMsgFromDB(EMMessage.Type.FILE, 0, maxMessageCount, "",
                EMConversation.EMSearchDirection.DOWN)
        // Reverses the returned order in place; section headers compare neighbouring items, so
        // this order decides how rows group under headers.
        Collections.reverse(search)
        files.clear()
        for (m in search) {
            val sender = m.getStringAttribute(StringDecoder.decode("", ""), "")
            val messageBody = m.body as EMNormalFileMessageBody
            // Keeps a message when the keyword occurs in the sender attribute or the file name;
            // String.contains is case-sensitive, so "Report" does not match "report.pdf".
            if (!(sender!!.contains(keyword) || messageBody.fileName.contains(keyword))) continue
            files.add(GroupFileMessage(m))
        }
        // Redraws rows and makes the decoration recompute offsets and headers from the refilled
        // list.
        adapter!!.notifyDataSetChanged()
    }

    private fun setupSearch() {
        // Builds the search hint as a span whose first character is replaced by the search icon.
        SpannableString(StringDecoder.decode("", "")).apply {
            val searchIcon : Drawable = resources.getDrawable(R.drawable.ic_search_gray)
            val iconSize = resources.getDimension(R.dimen.dp_12)

            // The icon must have bounds before ImageSpan can draw it; both sides use the dp_12
            // dimension.
            searchIcon.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
            setSpan(ImageSpan(searchIcon, ImageSpan.ALIGN_BASELINE), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            searchEditText!!.hint = this
        }


        searchEditText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before:Int, count:Int) {}
            override fun afterTextChanged(s: Editable) {
                // Trims whitespace and control characters from both ends, then runs a full reload
                // on every edit.
                loadFiles(s.toString().trim { it <= ' ' })
            }
        })
    }

    private fun setupRecyclerView() {
        adapter = GroupFilesListAdapter(R.layout.item_group_files_layout, files)

        recyclerView!!.layoutManager = LinearLayoutManager(this)
        // The decoration gets the same files reference, so it sees each refill without setSections
        // being called.
        recyclerView!!.addItemDecoration(SectionItemDecoration(this, files))
        recyclerView!!.adapter = adapter
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.group_files_activity
    }

    inner class GroupFilesListAdapter(layoutResId: Int, data: MutableList<GroupFileMessage>?) :
        BaseQuickAdapter<GroupFileMessage, BaseViewHolder>(layoutResId, data) {

        /**
         * Binds one row: sender name and avatar from message attributes, send time, file name and
         * human-readable size.
         */
        override fun convert(holder: BaseViewHolder, item: GroupFileMessage) {
            val userHead = holder.getView<ImageView>(R.id.iv_user_head)
            val fileType = holder.getView<ImageView>(R.id.iv_file_type)
            val downloadStatus = holder.getView<TextView>(R.id.tv_download_status)
            val fileContent = holder.getView<RelativeLayout>(R.id.rl_file_content)
            val emMessage = item.emMessage
            val userName = emMessage.getStringAttribute(StringDecoder.decode("", ""), null)
            val avatarUrl = emMessage.getStringAttribute(StringDecoder.decode("", ""), null)
            holder.setText(R.id.tv_user_name, userName)
            ImageLoader2.loadImage(context, avatarUrl, R.drawable.ic_default_img, userHead)
            holder.setText(R.id.tv_create_time,
                DateUtils2.formatDate(Date(emMessage.msgTime), SimpleDateFormat(StringDecoder.decode("", ""))))
            val body = emMessage.body as EMNormalFileMessageBody
            val localUrl = body.localUrl
            holder.setText(R.id.tv_file_name, body.fileName)
            holder.setText(R.id.tv_file_type_size, TextFormater.getDataSize(body.fileSize))
            // Only received messages get a status, chosen by whether a file exists at the body's
            // localUrl.
            if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                if (File(localUrl).exists()) {
                    downloadStatus.setText(R.string.Have_downloaded)
                } else {
                    downloadStatus.setText(R.string.Did_not_download)
                }
            }
            // Tries, in turn, a real file resolved from localUri, then the URI itself, then the
            // EaseUI file screen with the message as an extra.
            fileContent.setOnClickListener {
                val localUri = body.localUri
                val filePath = UriUtils.getFilePath(context, localUri)
                val file = if (!TextUtils.isEmpty(filePath)) File(filePath) else null
                if (file != null && file.exists()) {
                    EaseCompat.openFile(file, context as Activity)
                } else if (UriUtils.isFileExistByUri(context, localUri)) {
                    EaseCompat.openFile(context, localUri)
                } else {
                    context.startActivity(Intent(context, EaseShowNormalFileActivity::class.java)
                        .putExtra(StringDecoder.decode("", ""), emMessage))
                }
                // Acknowledge received one-to-one messages as read
                if (emMessage.direct() == EMMessage.Direct.RECEIVE && !emMessage.isAcked
                    && emMessage.chatType == EMMessage.ChatType.Chat) {
                    try {
                        EMClient.getInstance().chatManager().ackMessageRead(emMessage.from, emMessage.msgId)
                    } catch (e: HyphenateException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Reserves room above the first row and above each row whose section differs from the previous
     * row's, paints headers into that room, and pins the current section at the top.
     */
    private inner class SectionItemDecoration(context: Context, var messages: List<GroupFileMessage?>?) : RecyclerView.ItemDecoration() {

        private val backgroundColor = ContextCompat.getColor(this@GroupFilesActivity.context, R.color.transparent)
        private val textColor = R.color.white

        /**
         * One header's height in pixels, shared by the offsets, the drawn rectangles and the
         * push-up test.
         */
        private val headerHeight = context.resources.getDimension(R.dimen.dp_30).toInt()
        private val textSize = context.resources.getDimension(R.dimen.sp_13).toInt()

        private val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        private val textBounds = Rect()

        init {
            headerPaint.color = backgroundColor
            textPaint.textSize = textSize.toFloat()
            textPaint.color = ContextCompat.getColor(context, R.color.white)
        }

        fun setSections(sections : List<GroupFileMessage?>?) {
            this.messages = sections
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val params = view.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition
            if (messages == null || messages!!.isEmpty()) return
            // Positions outside the current list get no offset, which matters when the list
            // shrinks before layout catches up.
            if (position > messages!!.size - 1 || position <= -1) {
                return
            }

            // The first row always gets a header; any later row gets one only when its section
            // differs from the row before it.
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0)
            } else {
                if (messages!![position] != null && messages!![position - 1] != null) {
                    if (messages!![position]!!.section != null) {
                        val section = messages!![position]!!.section
                        if (section != messages!![position - 1]!!.section) {
                            // 首次出现
                            outRect.set(0, headerHeight, 0, 0)
                        }
                    }
                }
            }
        }

        /**
         * Repeats the offset rules for each attached child so that every reserved gap is painted.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val params = view.layoutParams as RecyclerView.LayoutParams
                val position = params.viewLayoutPosition
                if (messages == null || messages!!.isEmpty()) continue
                if (position > messages!!.size - 1 || position <= -1) {
                    continue
                }

                if (position == 0) {
                    drawSectionHeader(canvas, left, right, view, params, position)
                } else {
                    if (messages!![position] != null && messages!![position - 1] != null) {
                        if (messages!![position]!!.section != null) {
                            val section = messages!![position]!!.section
                            if (section != messages!![position - 1]!!.section) {
                                // 首次出现
                                drawSectionHeader(canvas, left, right, view, params, position)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Draws the section of the first visible row as a header pinned to the top padding, above
         * the rows.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val manager = parent.layoutManager as LinearLayoutManager
            val position = manager.findFirstVisibleItemPosition()
            // findFirstVisibleItemPosition returns a negative value when nothing is laid out.
            if (position < 0) return
            if (messages == null || messages!!.isEmpty()) {
                return
            }
            if (messages!![position] == null) return
            val section = messages!![position]!!.section
            val childView = parent.findViewHolderForLayoutPosition(position)!!.itemView
            var flag = false
            // When the next row starts a new section and the first row's bottom has risen above
            // the header height, the canvas moves up so the next header pushes this one off.
            if (position + 1 < messages!!.size && section != null) {
                if (section != messages!![position + 1]!!.section && childView.height + childView.top < headerHeight) {
                    c.save()
                    flag = true
                    // With headerHeight 30, top -50 and height 70, the bottom is 20, so the header
                    // shifts up by 10 pixels.
                    c.translate(0f, (childView.height + childView.top - headerHeight).toFloat())
                }
            }
            val left = parent.paddingLeft
            c.drawRect(left.toFloat(), (parent.paddingTop).toFloat(), (parent.right - parent.paddingRight).toFloat(), (parent.paddingTop + headerHeight).toFloat(), headerPaint)
            textPaint.getTextBounds(section!!, 0, section.length, textBounds)
            // The baseline sits headerHeight minus (half headerHeight minus half text height)
            // below the top padding, using integer halves; with 30 and 12 that is 30 - (15 - 6) =
            // 21.
            c.drawText(section,
                childView.paddingLeft.toFloat(), parent.paddingTop + headerHeight - (headerHeight / 2 - textBounds.height() / 2).toFloat(), textPaint)
            // Restores only when the push-up translation saved the canvas, keeping save and
            // restore paired.
            if (flag) {
                c.restore()
            }
        }

        /**
         * Fills the gap that getItemOffsets left above the child, from headerHeight above its top
         * margin down to the margin, and centres the section text in it the same way as the pinned
         * header.
         */
        private fun drawSectionHeader(c: Canvas, left: Int, right: Int, child: View, lp: RecyclerView.LayoutParams, position: Int) {
            c.drawRect(left.toFloat(), (child.top - lp.topMargin - headerHeight).toFloat(), right.toFloat(), (child.top - lp.topMargin).toFloat(), headerPaint)
            if (messages!![position] != null) {
                textPaint.getTextBounds(messages!![position]!!.section, 0, messages!![position]!!.section.length, textBounds)
                c.drawText(messages!![position]!!.section,
                    child.paddingLeft.toFloat(), (child.top - lp.topMargin - (headerHeight / 2 - textBounds.height() / 2)).toFloat(), textPaint)
            }
        }
    }
}
