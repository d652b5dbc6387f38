/*
 * Shows a gift message bubble. GiftLookup maps the gift id from the message params to a GiftBean,
 * which supplies the icon, the name and a price. The line under the gift is either fixed text
 * chosen by popTipType, or a formatted total. onViewUpdate sends each message status to one of
 * four handlers that switch between the progress bar and the status view. On success, the row also
 * shows and tracks the group read count through EaseDingMessageHelper.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;
import com.telvoro.gift.http.GiftBean;

import java.util.List;
import java.util.Map;

import unnamed.GiftLookup;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.StringUtils2;

/**
 * 送礼物
 */
public class ChatRowGift extends EaseChatRow {
    /**
     * The bubble's solid colour is picked from popTipType in onSetUpView.
     */
    public ShapeLinearLayout bubbleLayout;
    public ImageView redPacketStateIcon;
    public TextView brougtView;
    public TextView redPacketDescView;

    public ChatRowGift(Context context, EMMessage message, int position, BaseAdapter baseAdapter) {
        super(context, message, position, baseAdapter);
    }

    /**
     * EaseDingMessageHelper calls this with the users who have acknowledged; only the list size is
     * passed on.
     */
    public EaseDingMessageHelper.IAckUserUpdateListener ackUserUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    /**
     * post runs the text change on the view's UI thread, whichever thread delivers the callback; a
     * layout without ackedView makes this a no-op.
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
        // The layout follows the direction, so both the received and the sent layout must contain
        // every id looked up in onFindViewById.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.em_row_received_gift : R.layout.em_row_send_gift, this);
    }

    @Override
    public void onFindViewById() {
        bubbleLayout = findViewById(R.id.bubble);
        redPacketStateIcon = findViewById(R.id.iv_red_packet_state);
        redPacketDescView = findViewById(R.id.tv_red_packet_desc);
        brougtView = findViewById(R.id.tv_brought);
    }

    @Override
    public void onSetUpView() {
        Map<String, String> clientModelinfo1 = ((EMCustomMessageBody) message.getBody()).getParams();
        // Logs the whole parameter map on every bind.
        Logger.log(clientModelinfo1.toString());
        String giftId = clientModelinfo1.get(StringDecoder.decode("", ""));
        String giftName = clientModelinfo1.get(StringDecoder.decode("", ""));
        String popTipType = clientModelinfo1.get(StringDecoder.decode("", ""));
        String senderMemberId = clientModelinfo1.get(StringDecoder.decode("", ""));
        String receiverMemberId = clientModelinfo1.get(StringDecoder.decode("", ""));

        // An unknown gift id returns null, which leaves the icon, description and amount text
        // unchanged, although brougtView is still made visible below.
        GiftBean giftBean = GiftLookup.INSTANCE.find(giftId);
        if (giftBean != null) {
            redPacketStateIcon.setImageResource(giftBean.getIcon());
            // The format gets two arguments in order: the giftName param, then the bean's own
            // name.
            redPacketDescView.setText(String.format(StringDecoder.decode("", ""), giftName, giftBean.getName()));
            // Gift id 1 shows fixed text chosen by popTipType instead of a price; a popTipType
            // that matches no branch leaves the text unchanged.
            if (giftBean.getId() == 1) {
                if (StringDecoder.decode("", "").equals(popTipType)) {
                    brougtView.setText(StringDecoder.decode("", ""));
                } else if (StringDecoder.decode("", "").equals(popTipType)) {
                    brougtView.setText(StringDecoder.decode("", ""));
                } else if (StringDecoder.decode("", "").equals(popTipType)) {
                    brougtView.setText(StringDecoder.decode("", ""));
                } else if (StringDecoder.decode("", "").equals(popTipType)) {
                    brougtView.setText(StringDecoder.decode("", ""));
                }
            } else {
                // The giftName param is read as a count and multiplied by the price. For example,
                // "3" with a price of "5" gives 15.0, which is then passed to formatPrice.
                double total = StringUtils2.toDouble(giftName) * StringUtils2.toDouble(giftBean.getPrice());
                brougtView.setText(String.format(StringDecoder.decode("", ""), StringUtils2.formatPrice(total)));
            }
        }

        brougtView.setVisibility(View.VISIBLE);
        // A null, empty or matching popTipType gets dig_item_bg_color, and every other value gets
        // white50; intoBackground applies the rebuilt drawable.
        if (TextUtils.isEmpty(popTipType) || StringDecoder.decode("", "").equals(popTipType)) {
            bubbleLayout.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.dig_item_bg_color)).intoBackground();
        } else {
            bubbleLayout.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.white50)).intoBackground();
        }
    }

    @Override
    public void onViewUpdate(EMMessage msg) {
        // Statuses other than these four leave the progress and status views as they are.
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
        // CREATE and INPROGRESS look the same: the spinner is shown and the failure marker is
        // hidden.
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    public final void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        // Only ding messages show a read count, taken first from groupAckCount.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                // get the number of people of "read"
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }

        // The listener is registered for every successful message, ding or not, so later
        // acknowledgements update the count through onAckUserUpdate.
        EaseDingMessageHelper.get().setUserUpdateListener(message, ackUserUpdateListener);
    }

    public final void onMessageError() {
        progressBar.setVisibility(View.GONE);
        // Failure hides the spinner and shows the status view.
        statusView.setVisibility(View.VISIBLE);
    }

    public final void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }
}
