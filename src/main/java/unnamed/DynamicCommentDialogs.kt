/*
 * Shows a centered action menu for a comment, with options that depend on who is viewing it, and
 * routes each tap either to the clipboard or to a listener. The constructor inflates the layout,
 * registers the six option views and sets their visibility once. onClick then runs the chosen
 * action and always closes the dialog.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.telvoro.app.R
import com.telvoro.app.entity.home.DynamicCommentListBean
import com.telvoro.base.BaseDialog

class DynamicCommentDialogs {

    class CommentMenuDialog(
        context: Context,
        authorId: String,
        val comment: DynamicCommentListBean.DynamicCommentBean?,
        val listener: CommentActionListener
    ) : BaseDialog.Builder<CommentMenuDialog>(context), ToastAction {
        /**
         * These lookups are lazy, so each first runs when it is used after setContentView in init.
         */
        val copyLayout: LinearLayout? by lazy { findViewById(R.id.ll_copy) }
        val replyLayout: LinearLayout? by lazy { findViewById(R.id.ll_reply) }
        val deleteLayout: LinearLayout? by lazy { findViewById(R.id.ll_delete) }
        val shieldOneLayout: LinearLayout? by lazy { findViewById(R.id.ll_shield_one) }
        val shieldAllLayout: LinearLayout? by lazy { findViewById(R.id.ll_shield_all) }
        val reportLayout: LinearLayout? by lazy { findViewById(R.id.ll_super_report) }

        init {
            setContentView(R.layout.dialog_dynamic_comment)
            setAnimStyle(DialogAnim.defaultStyle)
            setGravity(Gravity.CENTER)

            // This reads every lazy view, so it must follow setContentView; a null view is skipped
            // by the ?. calls below.
            setOnClickListener(copyLayout, replyLayout, deleteLayout, shieldOneLayout, shieldAllLayout, reportLayout)
            val currentUserId = UserInfoManager.instance.member.getId()
            // On the viewer's own comment, delete is shown and reply hidden; a null comment or
            // someone else's comment shows reply instead.
            if (comment != null && currentUserId == comment.member_id) {
                deleteLayout?.setVisibility(View.VISIBLE)
                replyLayout?.setVisibility(View.GONE)
            } else {
                deleteLayout?.setVisibility(View.GONE)
                replyLayout?.setVisibility(View.VISIBLE)
            }
            // Shield options appear only for the user whose id equals authorId.
            if (currentUserId == authorId) {
                shieldOneLayout?.setVisibility(View.VISIBLE)
                shieldAllLayout?.setVisibility(View.VISIBLE)
            } else {
                shieldOneLayout?.setVisibility(View.GONE)
                shieldAllLayout?.setVisibility(View.GONE)
            }
            // Report appears only when the admin flag is exactly 1.
            if (UserInfoManager.instance.member.getApp_admin() == 1) {
                reportLayout?.setVisibility(View.VISIBLE)
            } else {
                reportLayout?.setVisibility(View.GONE)
            }
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.ll_copy -> {
                    // With a null comment nothing is copied, but the dialog still dismisses.
                    comment?.let { comment ->
                        val clipboardManager = context.getSystemService(StringDecoder.decode("", "")) as ClipboardManager
                        clipboardManager.setText(comment.comment_content)
                        toast(StringDecoder.decode("", ""))
                    }
                }

                R.id.ll_reply -> listener.onReply()
                R.id.ll_delete -> listener.onDelete()
                R.id.ll_shield_one -> listener.onShieldOne()
                R.id.ll_shield_all -> listener.onShieldAll()
                R.id.ll_super_report -> listener.onReport()
            }
            // Runs for every click, including ids not matched above.
            dismiss()
        }
    }


    interface CommentActionListener {
        fun onReply()
        fun onDelete()
        fun onShieldOne()
        fun onShieldAll()
        fun onReport()
    }
}
