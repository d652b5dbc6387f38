/*
 * Renders a custom-message chat row whose title, credit-coin text and cover image come from string
 * params in the message body. The layout is chosen by message direction, and onViewUpdate maps the
 * send status to progress and error indicators. On success, a ding message shows its group read
 * count, and a listener is attached so later ack changes update that count on the view's thread.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;

import java.util.List;
import java.util.Map;

import unnamed.Logger;
import unnamed.StringDecoder;

public class ChatRowAlliance extends EaseChatRow {

    public ImageView coverImage;
    public TextView titleView;
    public TextView creditCoinView;

    /**
     * Reports the size of the acked member list, so the displayed number is how many group members
     * have acknowledged.
     */
    public EaseDingMessageHelper.IAckUserUpdateListener ackUserUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> groupMembers) {
            onAckUserUpdate(groupMembers.size());
        }
    };

    public ChatRowAlliance(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    public void onInflateView() {
        // Only RECEIVE uses the received layout; any other direction gets the sent layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.em_row_received_alliance : R.layout.em_row_send_alliance, this);
    }

    @Override
    public void onFindViewById() {
        coverImage = (ImageView) findViewById(R.id.iv_card_img);
        titleView = (TextView) findViewById(R.id.tv_title);
        creditCoinView = (TextView) findViewById(R.id.tv_credit_coin);
    }

    @Override
    public void onSetUpView() {
        // The cast assumes a custom body; any other body type throws ClassCastException here.
        EMCustomMessageBody customBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = customBody.getParams();
        String title = params.get(StringDecoder.decode("", ""));
        String creditCoin = params.get(StringDecoder.decode("", ""));
        String coverImageKey = params.get(StringDecoder.decode("", ""));
        Logger.log(StringDecoder.decode("", ""), params);
        titleView.setText(title);
        creditCoinView.setText(creditCoin);
        Glide.with(getContext())
                .load(coverImageKey)
                .into(coverImage);
    }

    @Override
    public void onViewUpdate(EMMessage msg) {
        // Statuses without a case leave the progress and status views as they were.
        switch (msg.status()) {
            case CREATE:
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
        // The read count appears only for ding messages, and only when the chosen layout has an
        // ackedView; its number comes from message.groupAckCount().
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(VISIBLE);
                int ackCount = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count),ackCount));
            }
        }
        // The ack listener is attached on every success update, whether or not the message is a
        // ding message.
        EaseDingMessageHelper.get().setUserUpdateListener(message, ackUserUpdateListener);
    }

    public final void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    public final void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
            // post runs the update through the view's message queue, so the listener's calling
            // thread never touches the view directly.
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ChatRowAlliance.this.ackedView.setVisibility(VISIBLE);
                    ChatRowAlliance.this.ackedView.setText(String.format(ChatRowAlliance.this.getContext().getString(R.string.group_ack_read_count),count));
                }
            });
        }
    }
}
