// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/** Hands the chat list a presenter for the messages the app draws with its own rows. */
public interface EaseCustomChatRowProvider {
    /** How many row types the provider draws. */
    int getCustomChatRowTypeCount();

    /** The row type of a message, from 1; 0 for a message the provider does not draw. */
    int getCustomChatRowType(EMMessage message);

    /** The presenter of a message's row, or null for a message the provider does not draw. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
