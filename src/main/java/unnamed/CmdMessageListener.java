package unnamed;

import com.hyphenate.chat.EMMessage;

/** Told about a tapped custom (red packet / gift) message in the chat screen. */
public interface CmdMessageListener {
    void onCmdMessage(EMMessage message);
}
