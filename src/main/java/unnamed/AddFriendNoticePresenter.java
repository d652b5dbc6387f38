/*
 * Chat row presenter that creates an add-friend notice row for each message and gives every row
 * the member object set at construction. Bubble clicks get only the base presenter's handling.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.telvoro.app.entity.friend.MemberHomeBean;
import com.telvoro.app.im.widget.ChatRowAddFriendNotice;

import org.jetbrains.annotations.Nullable;

public class AddFriendNoticePresenter extends EaseChatRowPresenter {
    public MemberHomeBean member;

    /**
     * member may be null and is passed unchanged to every row this presenter creates.
     */
    public AddFriendNoticePresenter(@Nullable MemberHomeBean member) {
        this.member = member;
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);

    }

    @Override
    public EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowAddFriendNotice(cxt, message, position, adapter, member);
    }
}
