/*
 * Lets the user write a join request for a group passed in by createIntent, prefilled with a
 * decoded prefix plus the current user's nickname. A non-blank message first triggers a server
 * POST. Only after that succeeds does a background thread ask the Hyphenate group manager whether
 * the group is members-only. A members-only group gets an application carrying a JSON message, and
 * any other group is joined directly. Then the reason is returned as the result and the screen
 * closes.
 */
package com.telvoro.app.oldui.group

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.HyphenateException
import com.telvoro.app.R
import com.telvoro.app.entity.group.GroupInfoBean
import com.telvoro.common.app.AppActivity
import kotlin.jvm.JvmStatic
import unnamed.ApiException3
import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager

class GroupApplyActivity : AppActivity() {
    /**
     * Both views are looked up lazily on first access, which happens after the layout is set.
     */
    val inputView: EditText? by lazy { findViewById(R.id.input) }
    val rightView: TextView? by lazy { findViewById(R.id.tv_rightView) }

    /**
     * This is filled from the intent in initData and read later on the background thread.
     */
    private var groupInfo: GroupInfoBean? = null

    override fun getLayoutId(): Int = R.layout.group_apply_activity

    /**
     * Clicks on the right title view are delivered to onValidClick.
     */
    override fun initView() {
        setOnClickListener(R.id.tv_rightView)
    }

    override fun initData() {
        groupInfo = intent.getSerializableExtra(StringDecoder.decode("", "")) as GroupInfoBean?
        val apply = """${StringDecoder.decode("", "")}${UserInfoManager.getInstance().member.nickname}"""
        inputView!!.setText(apply)

    }

    override fun onValidClick(view: View) {
        // Trimming drops leading and trailing characters up to space, including control
        // characters. For example, "  hi " becomes "hi", and "   " becomes empty, which shows the
        // toast.
        val keys = inputView!!.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(keys)) {
            toast(StringDecoder.decode("", ""))
        } else {
            applyToGroup(keys)
        }
    }

    fun applyToGroup(reason: String) {
        // The reason is not sent in this request. It is used only in the group manager steps after
        // success.
        HttpClient2.post(StringDecoder.decode("", ""))
            .execute(object : ResponseCallback<Any>() {

                override fun onSuccess(t: Any) {
                    // These Hyphenate group manager calls are synchronous network calls, so they
                    // run off the main thread.
                    Thread {
                        try {
                            // If the group is members-only, the join needs approval and carries a
                            // JSON message. Otherwise joinGroup enters the group at once.
                            if (EMClient.getInstance().groupManager()
                                    .getGroupFromServer(groupInfo!!.groupid).isMemberOnly
                            ) {
                                val json: MutableMap<String, String> = HashMap();
                                json[StringDecoder.decode("", "")] = reason;
                                json[StringDecoder.decode("", "")] = UserInfoManager.getInstance().member.avatar;
                                json[StringDecoder.decode("", "")] = UserInfoManager.getInstance().member.nickname;
                                // The map holds strings only, so the numeric id is turned into
                                // text by concatenation.
                                json[StringDecoder.decode("", "")] = "" + UserInfoManager.getInstance().member.id;
                                EMClient.getInstance().groupManager()
                                    .applyJoinToGroup(groupInfo!!.groupid, Gson().toJson(json))
                            } else {
                                EMClient.getInstance().groupManager().joinGroup(groupInfo!!.groupid)
                            }
                            // setResult finishes the activity, so it is posted to the UI thread.
                            // It is reached only when no HyphenateException was thrown.
                            runOnUiThread {
                                setResult(reason)
                            }
                        } catch (e: HyphenateException) {
                            // On failure the activity stays open, and the SDK's description is
                            // shown.
                            e.printStackTrace()
                            showMessage(e.description)
                        }
                    }.start()
                }

                override fun onError(e: ApiException3) {
                    showMessage(e.message)
                }

            })
    }

    private fun setResult(text: String) {

        // Reusing the launching intent returns the group extra to the caller together with the
        // reason text under RESULT_OK.
        val intent = intent
        intent.putExtra(StringDecoder.decode("", ""), text)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, bean: GroupInfoBean?): Intent {
            val intent = Intent(context, GroupApplyActivity::class.java)
            // The key must match the one initData reads, or groupInfo stays null.
            intent.putExtra(StringDecoder.decode("", ""), bean)
            return intent
        }
    }
}
