// Stand-in for the Hyphenate IM SDK (com.hyphenate), whose native libraries cannot load on the JVM.
package com.hyphenate;

import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Receives message events; the in-memory IM calls these on the main thread. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {}

    default void onMessageRead(List<EMMessage> messages) {}

    default void onMessageDelivered(List<EMMessage> messages) {}

    default void onMessageRecalled(List<EMMessage> messages) {}

    default void onMessageChanged(EMMessage message, Object change) {}

    default void onGroupMessageRead(List<EMGroupReadAck> groupMessageReadAcks) {}

    default void onReadAckForGroupMessageUpdated() {}
}
