package unnamed

import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus

/** Hands a received one-to-one chat message to the screens that listen for it (EventBus). */
object MessageRouter {
    fun route(message: EMMessage) {
        EventBus.getDefault().post(message)
    }
}
