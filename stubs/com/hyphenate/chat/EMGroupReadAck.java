// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

/** Read receipt of a group message; handed to EMMessageListener.onGroupMessageRead. */
public class EMGroupReadAck {
}
