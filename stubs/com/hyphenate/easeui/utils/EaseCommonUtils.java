// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Locale;

/** Helpers shared by the chat screens. */
public class EaseCommonUtils {
    /** 1 one-to-one chat, 2 group chat, else chat room (the EaseConstant.CHATTYPE_* values). */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) return EMConversation.EMConversationType.Chat;
        if (chatType == 2) return EMConversation.EMConversationType.GroupChat;
        return EMConversation.EMConversationType.ChatRoom;
    }

    /** A one-line summary of a message for lists and notifications. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null || message.getBody() == null) return "";
        switch (message.getType()) {
            case TXT:
                String text = ((EMTextMessageBody) message.getBody()).getMessage();
                return text == null ? "" : text;
            case LOCATION:
                return "[" + message.getType().name().toLowerCase(Locale.ROOT) + "] "
                        + ((EMLocationMessageBody) message.getBody()).getAddress();
            case CUSTOM:
                return "[" + ((EMCustomMessageBody) message.getBody()).event() + "]";
            case IMAGE:
            case VIDEO:
            case VOICE:
            case FILE:
                return "[" + message.getType().name().toLowerCase(Locale.ROOT) + "] "
                        + ((EMFileMessageBody) message.getBody()).getFileName();
            default:
                return "";
        }
    }

    /** Sets the sort initial: the first letter of the nickname, upper case, or "#" when it is not A-Z. */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        String letter = "#";
        if (name != null && !name.trim().isEmpty()) {
            char c = Character.toUpperCase(name.trim().charAt(0));
            if (c >= 'A' && c <= 'Z') letter = String.valueOf(c);
        }
        user.setInitialLetter(letter);
    }
}
