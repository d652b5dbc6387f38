/*
 * Static register and unregister hooks for message listeners; both bodies are empty.
 */
package unnamed;

import com.hyphenate.EMMessageListener;

import java.util.List;

public final class MessageListeners {

    public static void registerListener(EMMessageListener listener, List conversationIds) {}

    public static void unregisterListener(EMMessageListener listener) {}
}
