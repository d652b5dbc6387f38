/*
 * Renders a group event notice as one line of text in the chat list. The row inflates a
 * single-text layout and binds its TextView. onSetUpView then reads string parameters from the
 * message's custom body, picks a branch by the event type value, and builds a sentence from
 * decoded text pieces and member names. The wording depends on whether the message was received,
 * and on whether the current user from PreferenceManager is the operator or the group owner.
 * onViewUpdate is empty, so status changes never alter this row.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;

import java.util.Map;

import unnamed.StringDecoder;

/**
 * 群聊事件提示
 */
public class ChatRowEventNotice extends EaseChatRow {

    /**
     * Bound in onFindViewById; onSetUpView writes to it, so the view must be found before the row
     * is set up.
     */
    public TextView eventNoticeView;

    public ChatRowEventNotice(Context context, EMMessage message, int position, BaseAdapter baseAdapter) {
        super(context, message, position, baseAdapter);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.em_row_event_notice, this);
    }

    @Override
    public void onFindViewById() {
        eventNoticeView = findViewById(R.id.tv_event_notice);
    }

    @Override
    public void onSetUpView() {
        // The body is cast to EMCustomMessageBody, so a message with any other body type throws
        // ClassCastException here; absent keys simply come back as null.
        Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
        String groupOwnerId = params.get(StringDecoder.decode("", ""));
        String oldMemberName = params.get(StringDecoder.decode("", ""));
        String memberName = params.get(StringDecoder.decode("", ""));
        String operatorId = params.get(StringDecoder.decode("", ""));
        String eventNoticeType = params.get(StringDecoder.decode("", ""));


        // Starts empty so that an unknown or null event type still reaches setText below and
        // clears whatever text the view held before.
        String content = "";
        // The constant is the receiver of equals, so a null eventNoticeType never throws; it just
        // fails every branch.
        if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            // Only this event type looks at message direction: received copies get fixed text,
            // while the sender's copy names memberName.
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                content = StringDecoder.decode("", "");
            } else {
                // A missing memberName is joined in as the text "null" by Java string
                // concatenation; the same holds for every name below.
                content = StringDecoder.decode("", "") + memberName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            // If operatorId is null, equals is false, so the current user is treated as not being
            // the operator.
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "");
            } else {
                // The operator's display name is read only here; when it is empty, the else branch
                // uses oldMemberName as the acting name instead.
                String operatorName = params.get(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(operatorName)) {
                    // For the group owner, the acting name is replaced by fixed decoded text,
                    // whatever name the params carry.
                    if (PreferenceManager.getInstance().getCurrentUsername().equals(groupOwnerId)) {
                        operatorName = StringDecoder.decode("", "");
                    }
                    content = operatorName + StringDecoder.decode("", "") + memberName + StringDecoder.decode("", "");
                } else {
                    String tempOperatorName = oldMemberName;
                    if (PreferenceManager.getInstance().getCurrentUsername().equals(groupOwnerId)) {
                        tempOperatorName = StringDecoder.decode("", "");
                    }
                    content = tempOperatorName + StringDecoder.decode("", "") + memberName + StringDecoder.decode("", "");
                }
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            // The operator sees a sentence built around oldMemberName; everyone else sees
            // memberName first, then the acting name, with the same owner substitution as above.
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "") + oldMemberName + StringDecoder.decode("", "");
            } else {
                String tempOperatorName = oldMemberName;
                if (PreferenceManager.getInstance().getCurrentUsername().equals(groupOwnerId)) {
                    tempOperatorName = StringDecoder.decode("", "");
                }
                content = memberName + StringDecoder.decode("", "") + tempOperatorName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            // This branch and the ones after it follow one pattern: the operator gets fixed text,
            // and everyone else gets memberName followed by a fixed suffix.
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "");
            } else {
                content = memberName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            // This type has no operator check, so every viewer sees the memberName form.
            content = memberName + StringDecoder.decode("", "");
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "");
            } else {
                content = memberName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "");
            } else {
                content = memberName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "");
            } else {
                content = memberName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "");
            } else {
                content = memberName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "");
            } else {
                content = memberName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            if (PreferenceManager.getInstance().getCurrentUsername().equals(operatorId)) {
                content = StringDecoder.decode("", "");
            } else {
                content = memberName + StringDecoder.decode("", "");
            }
        } else if (StringDecoder.decode("", "").equals(eventNoticeType)) {
            // The last type checks against the group owner instead of the operator; non-owners see
            // oldMemberName with one of two suffixes.
            if (PreferenceManager.getInstance().getCurrentUsername().equals(groupOwnerId)) {
                content = StringDecoder.decode("", "");
            } else {
                String changeType = params.get(StringDecoder.decode("", ""));
                // A null or unmatched changeType falls to the else suffix.
                if (StringDecoder.decode("", "").equals(changeType)) {
                    content = oldMemberName + StringDecoder.decode("", "");
                } else {
                    content = oldMemberName + StringDecoder.decode("", "");
                }
            }
        }


        eventNoticeView.setText(content);
    }

    /**
     * Left empty because a notice row shows no send progress or failure state.
     */
    @Override
    public void onViewUpdate(EMMessage msg) {
    }
}
