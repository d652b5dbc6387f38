// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

/** Content of a message; one subclass per message type. */
public abstract class EMMessageBody {
}
