/*
 * Shows a custom chat message that carries an invite, and for received messages lets the user
 * accept or reject it. The message direction picks the layout. onSetUpView reads the custom body's
 * params map and, on received rows, turns a status taken from params into the state of the cancel
 * and confirm buttons. Clicking them calls rejectInvite or agreeInvite, which send a request. On
 * success each writes a new value into that same params map and into a message attribute, saves
 * the message through the chat manager and posts an EventBus event. onViewUpdate maps the send
 * status to the progress and status views, and the ack listener keeps a group read count current.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;
import com.telvoro.app.http.api.BlindBoxInviteAgreeApi;
import com.telvoro.app.http.api.BlindBoxInviteRejectApi;
import com.telvoro.base.BaseActivity;
import com.telvoro.base.BaseDialog;
import com.telvoro.common.app.AppActivity;
import com.telvoro.common.http.glide.GlideApp;
import com.telvoro.common.http.model.HttpData;
import com.telvoro.common.ui.dialog.ConfirmDialog;
import com.telvoro.common.ui.dialog.MessageDialogs;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppRouter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import unnamed.DebugLog;
import unnamed.Http;
import unnamed.HttpCallback2;
import unnamed.RoundedCornersTransform;
import unnamed.StringDecoder;
import unnamed.ToastHelper;

public class ChatRowDigStoreInvite extends EaseChatRow {
    public ShapeLinearLayout bubbleLayout;
    public ImageView avatarView;
    public TextView nameView;
    public TextView titleView;
    public TextView typeView;
    public TextView cancelView;
    public TextView confirmView;

    /**
     * Handed to EaseDingMessageHelper in onMessageSuccess; it passes on only the number of
     * acknowledging users, so the row shows a count, never the user ids.
     */
    public EaseDingMessageHelper.IAckUserUpdateListener ackUserUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userIdList) {
            onAckUserUpdate(userIdList.size());
        }
    };

    public ChatRowDigStoreInvite(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    public void onInflateView() {
        // Both layouts must supply the avatar, name, title and type ids used in onFindViewById;
        // only the received layout also needs the two button ids, because only the received branch
        // of onSetUpView touches them.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.em_row_received_dig_store_invite :
                R.layout.em_row_send_dig_store_invite, this);
    }

    @Override
    public void onFindViewById() {
        bubbleLayout = findViewById(R.id.bubble);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_give_name);
        titleView = findViewById(R.id.tv_title);
        typeView = findViewById(R.id.tv_give_type);
        cancelView = findViewById(R.id.tv_ui_cancel);
        confirmView = findViewById(R.id.tv_ui_confirm);
    }

    @Override
    public void onSetUpView() {
        // The cast assumes a custom body; a message with any other body type throws
        // ClassCastException here.
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        DebugLog.debug(params.toString());

        // Every field is looked up in params by a decoded key; a missing key gives null, which
        // setText shows as empty text.
        String action = params.get(StringDecoder.decode("", ""));
        String inviteUid = params.get(StringDecoder.decode("", ""));
        String sendType = params.get(StringDecoder.decode("", ""));
        String title = params.get(StringDecoder.decode("", ""));
        titleView.setText(title);
        typeView.setText(sendType);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            // Received rows take avatar and nickname from message attributes, defaulting to null,
            // while sent rows read them from params in the else branch below.
            String userAvatar = message.getStringAttribute(StringDecoder.decode("", ""), null);
            String userNickName = message.getStringAttribute(StringDecoder.decode("", ""), null);
            GlideApp.with(getContext())
                    .load(userAvatar)
                    .transform(new MultiTransformation(
                            new CenterCrop(),
                            new RoundedCornersTransform((int) getResources().getDimension(R.dimen.dp_8))))
                    .into(avatarView);
            nameView.setText(userNickName);

            // An empty or missing action falls back to a fixed default status, so the button chain
            // below always sees a non-null value.
            String status = TextUtils.isEmpty(action) ? StringDecoder.decode("", "") : action;

            // There are four states: the first hides cancel and relabels confirm, the second hides
            // cancel and disables confirm, the third disables both buttons, and any other value
            // shows cancel and enables confirm.
            if (StringDecoder.decode("", "").equals(status)) {
                cancelView.setVisibility(GONE);
                confirmView.setText(StringDecoder.decode("", ""));
            } else if (StringDecoder.decode("", "").equals(status)) {
                cancelView.setVisibility(GONE);
                confirmView.setText(StringDecoder.decode("", ""));
                confirmView.setEnabled(false);
            } else if (StringDecoder.decode("", "").equals(status)) {
                cancelView.setEnabled(false);
                confirmView.setEnabled(false);
                confirmView.setText(StringDecoder.decode("", ""));
            } else {
                cancelView.setVisibility(VISIBLE);
                confirmView.setEnabled(true);
                confirmView.setText(StringDecoder.decode("", ""));
            }

            // The listener is attached in every state, but a hidden or disabled view delivers no
            // clicks, so reject can only be reached in the final else state.
            cancelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rejectInvite(inviteUid, body, params, userNickName);
                }
            });
            // Confirm acts on only two statuses: one sends the agree request and the other opens
            // the rank list. In every other state the click does nothing. The status was captured
            // at bind time, so the new value written by agreeInvite only takes effect once the row
            // is set up again.
            confirmView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringDecoder.decode("", "").equals(status)) {
                        agreeInvite(inviteUid, body, params, userNickName);
                    } else if (StringDecoder.decode("", "").equals(status)) {
                        AppRouter.INSTANCE.openRankList();
                    }
                }
            });
        } else {
            String avatar = params.get(StringDecoder.decode("", ""));
            String giverName = params.get(StringDecoder.decode("", ""));
            GlideApp.with(getContext())
                    .load(avatar)
                    .transform(new MultiTransformation(
                            new CenterCrop(),
                            new RoundedCornersTransform((int) getResources().getDimension(R.dimen.dp_8))))
                    .into(avatarView);
            nameView.setText(giverName);
        }
    }

    @Override
    public void onViewUpdate(EMMessage msg) {
        // Only the four listed send states change the views; any other status leaves them as they
        // are.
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
        // The progress bar may be absent from the layout; statusView is used only under the same
        // guard, so both views must be present together.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
        }
    }

    public final void onMessageSuccess() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }

        // For ding messages the stored group ack count is shown at once; the listener registered
        // below updates it when more acks arrive.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(VISIBLE);
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }

        // The listener is registered on every success, whether or not the message is a ding
        // message.
        EaseDingMessageHelper.get().setUserUpdateListener(message, ackUserUpdateListener);
    }

    public final void onMessageError() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    public final void onMessageInProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
        }
    }

    public void onAckUserUpdate(int size) {
        if (ackedView != null) {
            // post queues the update on the view's UI thread, so it runs correctly whichever
            // thread delivers the helper's callback.
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), size));
                }
            });
        }
    }

    /**
     * getContext() must be both a BaseActivity and an AppActivity, or the casts throw
     * ClassCastException before any request is sent.
     */
    public final void agreeInvite(String uid, EMCustomMessageBody body, Map<String, String> params, String userNickName) {
        Http.with((BaseActivity) getContext())
                .api(new BlindBoxInviteAgreeApi(uid))
                .request(new HttpCallback2<HttpData<Object>>((AppActivity) getContext()) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // The params map is the same instance read in onSetUpView, so writing the
                        // new status here is what sends the next setup down a different button
                        // branch.
                        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        body.setParams(params);
                        ChatRowDigStoreInvite.this.message
                                .setAttribute(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                        // Saves the changed body and attribute through the chat manager, so the
                        // new state outlasts this row and is seen when the message is loaded
                        // again.
                        EMClient.getInstance()
                                .chatManager()
                                .updateMessage(ChatRowDigStoreInvite.this.message);

                        // Posts a plain string event; any subscriber matching on that string can
                        // react to the accepted invite.
                        EventBus.getDefault().post(StringDecoder.decode("", ""));

                        // The dialog's confirm button leads to the same rank list as the confirm
                        // button in the matching row state; cancel only closes the dialog.
                        new MessageDialogs.MessageDialog(ChatRowDigStoreInvite.this.getContext())
                                .setTitle(StringDecoder.decode("", ""))
                                .setMessage(StringDecoder.decode("", ""))
                                .setConfirmText(StringDecoder.decode("", ""))
                                .setListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(@Nullable BaseDialog dialog) {
                                        AppRouter.INSTANCE.openRankList();
                                    }

                                    @Override
                                    public void onCancel(@Nullable BaseDialog dialog) {

                                    }
                                })
                                .show();

                        ToastHelper.show(StringDecoder.decode("", ""));
                    }
                });
    }

    /**
     * Follows the same success path as agreeInvite but writes a different status and shows no
     * dialog or toast.
     */
    public final void rejectInvite(String uid, EMCustomMessageBody body, Map<String, String> params, String userNickName) {
        Http.with((BaseActivity) getContext())
                .api(new BlindBoxInviteRejectApi(uid))
                .request(new HttpCallback2<HttpData<Object>>((AppActivity) getContext()) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        body.setParams(params);
                        ChatRowDigStoreInvite.this.message
                                .setAttribute(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                        EMClient.getInstance()
                                .chatManager()
                                .updateMessage(ChatRowDigStoreInvite.this.message);

                        EventBus.getDefault().post(StringDecoder.decode("", ""));
                    }
                });
    }

}
