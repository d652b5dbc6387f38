package unnamed

import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseConstant
import org.greenrobot.eventbus.EventBus

/** Hands a received one-to-one chat message to the screens that listen for it (EventBus). */
object MessageRouter {
    fun route(message: EMMessage) {
        EventBus.getDefault().post(message)
    }

    /** Whether messages from this sender come here: any but the system senders and the secret-message one. */
    fun canHandle(keyCode: String?): Boolean =
        !EaseConstant.getSysMsgIds().contains(keyCode) && EaseConstant.SYSMSG.secretmsg.id != keyCode
}
