/*
 * Lets the user pick a chat background: either the default, stored as an empty string, or an image
 * picked from the album, stored as its file path. The value is kept in PreferenceManager under the
 * conversation id, or under a single shared key when no id was given. initView reads the stored
 * value to decide which of the two check marks to show. onValidClick writes the new value, moves
 * the check mark and posts a string event on the default EventBus for subscribers to react to the
 * change.
 */
package com.telvoro.app.oldui.chat

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.hyphenate.easeui.utils.PreferenceManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telvoro.app.databinding.ChatSelectBackgroundActivityBinding
import com.telvoro.common.app.AppBindingActivity
import org.greenrobot.eventbus.EventBus
import unnamed.ImageSelectHelper
import unnamed.StringDecoder
import java.util.ArrayList

class ChatSelectBackgroundActivity : AppBindingActivity<ChatSelectBackgroundActivityBinding>() {
    companion object {
        /**
         * conversationId may be null; the screen then takes the empty-id path and uses the shared
         * key.
         */
        fun createIntent(context: Context, conversationId: String?): Intent {
            val intent = Intent(context, ChatSelectBackgroundActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), conversationId)
            return intent
        }
    }

    /**
     * Empty means no conversation was given; every read and write then goes to the shared key
     * instead of a per-conversation one.
     */
    private var conversationId = ""
    override fun initView() {
        // A null result from getString becomes an empty string, so later checks only need isEmpty.
        conversationId = getString(StringDecoder.decode("", "")) ?: ""
        // Without a conversation id the background is read from the shared key
        val bg = if (conversationId.isEmpty()) {
            PreferenceManager.getInstance().getChatBg(StringDecoder.decode("", ""))
        } else {
            PreferenceManager.getInstance().getChatBg(conversationId)
        }
        // An empty stored path means the default background, so the default check is shown; any
        // non-empty path marks the album option.
        if (bg.isEmpty()) {
            binding.ivDefault.visibility = View.VISIBLE
            binding.ivFromAlbum.visibility = View.GONE
        } else {
            binding.ivDefault.visibility = View.GONE
            binding.ivFromAlbum.visibility = View.VISIBLE
        }
        setOnClickListener(binding.rlDefault, binding.rlFromAlbum)
    }

    override fun initData() {}

    override fun onValidClick(view: View) {
        super.onValidClick(view)
        if (view == binding.rlDefault) {
            binding.ivDefault.visibility = View.VISIBLE
            binding.ivFromAlbum.visibility = View.GONE
            // Writing an empty string is how the default is stored; initView reads that back as
            // the default state.
            if (TextUtils.isEmpty(conversationId)) {
                PreferenceManager.getInstance().setChatBg(StringDecoder.decode("", ""), "")
            } else {
                PreferenceManager.getInstance().setChatBg(conversationId, "")
            }
            EventBus.getDefault().post(StringDecoder.decode("", ""))
        } else if (view == binding.rlFromAlbum) {
            // The choice only arrives later through the callback, so nothing is stored until then,
            // and cancelling leaves the previous background in place.
            ImageSelectHelper.pickImageOptionalCrop(this, false, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>) {
                    // An empty selection changes nothing.
                    if (list.isEmpty()) {
                        return
                    }
                    // Only the first selected item is used.
                    val realPath = ImageSelectHelper.getRealPath(list[0])
                    if (conversationId.isEmpty()) {
                        PreferenceManager.getInstance().setChatBg(StringDecoder.decode("", ""), realPath)
                    } else {
                        PreferenceManager.getInstance().setChatBg(conversationId, realPath)
                    }
                    binding.ivDefault.visibility = View.GONE
                    binding.ivFromAlbum.visibility = View.VISIBLE
                    EventBus.getDefault().post(StringDecoder.decode("", ""))
                }

                override fun onCancel() {}
            })
        }
    }
}
