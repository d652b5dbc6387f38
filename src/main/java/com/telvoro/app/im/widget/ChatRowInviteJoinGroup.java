/*
 * Shows a group invitation card. It takes the avatar, group name, intro and invite time from the
 * custom message params, and marks the card as expired once the current time has passed that time.
 * Status handling matches the gift row. The progress bar and status view follow the message
 * status, and a successful message shows the group read count and registers a listener to keep it
 * current.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;

import java.util.List;
import java.util.Map;

import unnamed.ImageLoader2;
import unnamed.StringDecoder;
import unnamed.StringUtils2;

/**
 * 邀请加入群聊
 */
public class ChatRowInviteJoinGroup extends EaseChatRow {

    /**
     * overdueIcon is shown or hidden on every bind according to the invite time.
     */
    public ImageView avatarView, overdueIcon;
    public TextView groupNameView, introView;


    public ChatRowInviteJoinGroup(Context context, EMMessage message, int position, BaseAdapter baseAdapter) {
        super(context, message, position, baseAdapter);
    }

    /**
     * Passes the size of the acknowledged-user list to onAckUserUpdate.
     */
    public EaseDingMessageHelper.IAckUserUpdateListener ackUserUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    /**
     * Posting keeps the change on the UI thread; nothing happens when the layout has no ackedView.
     */
    public void onAckUserUpdate(final int userCount) {
        if (ackedView != null) {
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), userCount));
                }
            });
        }
    }

    @Override
    public void onInflateView() {
        // Both direction layouts must define image, overdue, group_name and intro.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.em_row_received_invite_join_group : R.layout.em_row_send_invite_join_group, this);
    }

    @Override
    public void onFindViewById() {
        avatarView = findViewById(R.id.image);
        overdueIcon = findViewById(R.id.overdue);
        groupNameView = findViewById(R.id.group_name);
        introView = findViewById(R.id.intro);
    }

    @Override
    public void onSetUpView() {
        Map<String, String> inviteJoinGroupInfo = ((EMCustomMessageBody) message.getBody()).getParams();
        String avatar = inviteJoinGroupInfo.get(StringDecoder.decode("", ""));
        String groupName = inviteJoinGroupInfo.get(StringDecoder.decode("", ""));
        String intro = inviteJoinGroupInfo.get(StringDecoder.decode("", ""));
        // An empty avatar skips loading, so avatarView keeps whatever image it already holds;
        // otherwise launcher_ic is passed as the default image.
        if (!TextUtils.isEmpty(avatar))
            ImageLoader2.loadRoundedDefault(getContext(), avatar, R.mipmap.launcher_ic, avatarView);
        // A decoded prefix comes before the name; a missing name is joined in as "null".
        groupNameView.setText(StringDecoder.decode("", "") + groupName);
        // An empty intro leaves introView's current text in place.
        if (!TextUtils.isEmpty(intro))
            introView.setText(intro);

        String inviteTime = inviteJoinGroupInfo.get(StringDecoder.decode("", ""));
        // The invite time is read as seconds and multiplied by 1000 to compare with
        // currentTimeMillis. For example, 1700000000 becomes 1700000000000 ms, and the icon shows
        // once the clock passes it.
        if (System.currentTimeMillis() > (StringUtils2.toLong(inviteTime) * 1000L)) {
            overdueIcon.setVisibility(View.VISIBLE);
        } else {
            overdueIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewUpdate(EMMessage msg) {
        switch (msg.status()) {
            case CREATE:
                // Status handling mirrors the gift row; statuses other than these four are
                // ignored.
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    public final void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    public final void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        // The read count is shown only for ding messages and only when the layout has ackedView.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                // get the number of people of "read"
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }

        // Registered on every success so that later acknowledgements refresh the count.
        EaseDingMessageHelper.get().setUserUpdateListener(message, ackUserUpdateListener);
    }

    public final void onMessageError() {
        progressBar.setVisibility(View.GONE);
        // Failure shows the status view and hides the spinner.
        statusView.setVisibility(View.VISIBLE);
    }

    public final void onMessageInProgress() {
        // An in-progress send shows the spinner, as CREATE does.
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }
}
