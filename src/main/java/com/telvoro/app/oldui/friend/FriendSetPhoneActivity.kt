/*
 * Edits the list of phone numbers for a friend and returns the edited list to the caller as the
 * activity result. initData draws one row for each stored number, each with a delete button and
 * followed by a divider. The add button appends an empty number input followed by a divider. The
 * view tag tells the kinds of children apart: 0 means an existing row, 1 means a new input, and
 * dividers have none. On confirm, the children are read in order, blank inputs are dropped, and
 * the collected list is returned before finish.
 */
package com.telvoro.app.oldui.friend

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvoro.app.R
import com.telvoro.app.entity.friend.FriendInfoBean
import com.telvoro.common.app.AppActivity
import com.telvoro.widget.view.ClearEditText
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder

class FriendSetPhoneActivity : AppActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context?, bean: FriendInfoBean?): Intent {
            val intent = Intent(context, FriendSetPhoneActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            return intent
        }
    }

    val phoneContainer: LinearLayout? by lazy {
        findViewById<LinearLayout>(R.id.ll_phone_content)
    }
    val rightView: TextView? by lazy {
        findViewById(R.id.tv_rightView)
    }

    private var friendInfo: FriendInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.friend_set_phone_activity
    }

    override fun initView() {
        setOnClickListener(R.id.tv_rightView, R.id.ll_add_phone)
    }

    override fun initData() {
        friendInfo = getSerializable(StringDecoder.decode("", "")) as FriendInfoBean?
        val list = if (friendInfo!!.friend.mobile_arr == null) ArrayList<String>() else friendInfo!!.friend.mobile_arr
        phoneContainer!!.removeAllViews()
        for (phone in list) {
            // Inflated with attachToRoot false and added by hand below, so the divider can be
            // added right after it.
            val phoneView: View = LayoutInflater.from(this).inflate(R.layout.item_friend_tag_list, phoneContainer, false)
            val tv_phone_numbers = phoneView.findViewById<TextView>(R.id.tv_tag_name_and_size)
            val deleteView = phoneView.findViewById<LinearLayout>(R.id.ll_delete_mine_tag)
            tv_phone_numbers.text = phone
            deleteView.setOnClickListener { v: View? ->
                // Remove the item together with the divider that follows it
                val indexOfChild = phoneContainer!!.indexOfChild(phoneView)
                // Because every row is followed by its divider, index + 1 is the divider. It is
                // removed first so indexOfChild stays valid. For example, a row at 2 with its
                // divider at 3: remove 3, then 2.
                phoneContainer!!.removeViewAt(indexOfChild + 1)
                phoneContainer!!.removeViewAt(indexOfChild)
            }
            phoneView.tag = 0
            phoneContainer!!.addView(phoneView)
            addDividerView()
        }
    }

    override fun onValidClick(view: View) {
        when (view.id) {
            R.id.ll_add_phone -> {
                val linearLayout = phoneContainer
                // childCount includes dividers. Each entry adds two children, so this check fires
                // when five entries are present.
                if (linearLayout!!.childCount == 10) {
                    showMessage(StringDecoder.decode("", ""))
                    return
                }
                addPhoneInput()
                addDividerView()
            }
            R.id.tv_rightView -> {
                val phoneList = ArrayList<String?>()

                for (index in 0 until phoneContainer!!.childCount) {
                    val childView = phoneContainer!!.getChildAt(index)
                    // Dividers carry no tag and are skipped here.
                    if (childView.tag != null) {
                        // Tag 0 marks an existing number, tag 1 a newly added input
                        if (childView.tag as Int == 0) {
                            phoneList.add(childView.findViewById<TextView>(R.id.tv_tag_name_and_size)
                                    .text.toString().trim { it <= ' ' })
                        } else {
                            val text:String = (childView as ClearEditText).text.toString().trim { it <= ' ' }
                            // Empty new inputs are dropped. Existing rows are added without this
                            // check.
                            if (!TextUtils.isEmpty(text)) {
                                phoneList.add(text)
                            }
                        }
                    }
                }
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("", ""), phoneList)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    fun addDividerView() {
        val dividerView = View(this)
        phoneContainer!!.addView(dividerView)
        // The cast works only after addView, because the LinearLayout supplies its own
        // LayoutParams to a child added without any.
        val layoutParams = dividerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = resources.getDimension(R.dimen.dp_1).toInt()
        dividerView.setBackgroundColor(-0xe0b0a)
        dividerView.layoutParams = layoutParams
    }

    fun addPhoneInput() {
        val phoneInput = ClearEditText(this)
        phoneInput.hint = StringDecoder.decode("", "")
        phoneInput.maxLines = 1
        phoneInput.textSize = resources.getDimension(R.dimen.dp_6)
        phoneInput.inputType = InputType.TYPE_CLASS_NUMBER
        // Digits only, at most 13 characters.
        phoneInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
        phoneInput.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        phoneInput.setTextColor(ContextCompat.getColor(this, R.color.white))
        phoneInput.setHintTextColor(ContextCompat.getColor(this, R.color.white65))
        phoneContainer!!.addView(phoneInput)
        // Read after addView for the same reason as in addDividerView.
        val params = phoneInput.layoutParams as LinearLayout.LayoutParams
        val margin = resources.getDimension(R.dimen.dp_15).toInt()
        // Margins on the left, top and right only, with no bottom margin.
        params.setMargins(margin, margin, margin, 0)
        phoneInput.layoutParams = params
        // Tag 1 makes the confirm handler read this view as a ClearEditText.
        phoneInput.tag = 1
    }


}
