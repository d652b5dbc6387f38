/*
 * Lets the user edit a group's introduction and save it to the server. initData reads the
 * serialized group that createIntent put in the intent and shows its current description. A valid
 * click trims and checks the input, merges it into the group's field map and posts that map as
 * JSON. On success the new text goes back to the caller as the activity result and the screen
 * closes.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.common.app.AppActivity
import com.telvoro.common.widget.LimitCountEditTextView
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder

class GroupSetIntroduceActivity : AppActivity() {
    val inputView by lazy { findViewById<LimitCountEditTextView>(R.id.input) }
    var groupInfo: GroupInfoBean? = null

    override fun initData() {
        // This depends on the extra that createIntent writes; if it is missing, the non-null
        // assertion on the next line throws.
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?
        inputView.setText(groupInfo!!.desc)
    }

    override fun initView() {
        setOnClickListener(R.id.tv_rightView)
    }

    override fun getLayoutId() = R.layout.group_set_introduce_activity


    override fun onValidClick(v: View) {
        // The trim removes every character whose code is at or below a space, so input made only
        // of whitespace counts as empty.
        val content = inputView.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(content))
            toast(getString(R.string.please_fill_in_group_introduce))
        else {
            val langMap = groupInfo!!.objectToMap()
            // When the text equals the stored description, no request is sent and the screen stays
            // open.
            if (content != groupInfo!!.desc) {
                langMap[StringDecoder.decode("", "")] = content
                showDialog()
                val callback = object : ResponseCallback<Any>() {
                    override fun onSuccess(result: Any) {
                        hideDialog()
                        // The launching intent is reused as the result intent, so the original
                        // group extra is returned along with the new text.
                        val data = intent
                        data.putExtra(StringDecoder.decode("", ""), content)
                        setResult(RESULT_OK, data)
                        finish()
                    }

                    override fun onError(e: ApiException3) {
                        toast(e.message)
                        hideDialog()
                    }
                }
                addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
                        .json(Gson().toJson(langMap))
                        .execute(callback))
            }
        }
    }

    companion object Launcher {
        fun createIntent(context: Context?, groupInfo: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupSetIntroduceActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), groupInfo)
            return intent
        }
    }
}
