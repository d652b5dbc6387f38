/*
 * Shows a custom chat message that previews a post with optional text plus up to three images or a
 * single video thumbnail. onSetUpView reads the custom body's params and hides the text view when
 * the content is empty. It hides the image area when both the image and the video values are
 * empty, and otherwise fills it from a JSON list of image URLs or from the video value. The
 * send-status and ack-count handling follow the same pattern as the other custom rows, driven by
 * onViewUpdate and the ding ack listener.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;

import java.util.List;
import java.util.Map;

import unnamed.ImageLoader2;
import unnamed.StringDecoder;

public class ChatRowDynamic extends EaseChatRow {
    public TextView textView;
    public RelativeLayout imageLayout;
    public ImageView image1View;
    public ImageView image2View;
    public ImageView image3View;
    public ImageView videoPlayView;

    public EaseDingMessageHelper.IAckUserUpdateListener ackUserUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userIdList) {
            onAckUserUpdate(userIdList.size());
        }
    };

    public ChatRowDynamic(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.em_row_received_dynamic :
                R.layout.em_row_send_dynamic, this);
    }

    @Override
    public void onFindViewById() {
        textView = findViewById(R.id.tv_dynamic_text);
        imageLayout = findViewById(R.id.rl_dynamic_image);
        image1View = findViewById(R.id.iv_image1);
        image2View = findViewById(R.id.iv_image2);
        image3View = findViewById(R.id.iv_image3);
        videoPlayView =findViewById(R.id.iv_video_play);
    }

    @Override
    public void onSetUpView() {
        // The cast assumes a custom body; any other body type throws ClassCastException.
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();

        String content = params.get(StringDecoder.decode("", ""));
        String images = params.get(StringDecoder.decode("", ""));
        String video = params.get(StringDecoder.decode("", ""));

        if(TextUtils.isEmpty(content)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(content);
        }

        // The area appears if either value is present; when both are set the images win and the
        // video is ignored.
        if (TextUtils.isEmpty(images) && TextUtils.isEmpty(video)) {
            imageLayout.setVisibility(GONE);
        } else {
            imageLayout.setVisibility(VISIBLE);
            // Slots two and three are cleared first, so a reused row showing fewer images keeps no
            // stale pictures. For example, with two URLs slots one and two are loaded and slot
            // three stays empty. Slot one is not cleared; it is overwritten only when the list has
            // an entry or a video is shown.
            Glide.with(context).clear(image2View);
            Glide.with(context).clear(image3View);
            if(!TextUtils.isEmpty(images)){
                videoPlayView.setVisibility(GONE);
                Gson gson = new Gson();
                // Gson parses a JSON array of strings. Malformed JSON throws JsonSyntaxException,
                // while the literal null yields null, which the check below skips.
                List<String> list = gson.fromJson(images, new TypeToken<List<String>>() {}.getType());
                if (list != null) {
                    // Only indices 0 to 2 map to views, so a list of five URLs loads the first
                    // three and ignores the rest.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            ImageLoader2.loadDefault(context,  list.get(0), image1View);
                        }

                        if (i == 1) {
                            ImageLoader2.loadDefault(context,  list.get(1), image2View);
                        }

                        if (i == 2) {
                            ImageLoader2.loadDefault(context, list.get(2), image3View);
                        }
                    }
                }
            }else {
                // With no images the video value itself is loaded into the first slot, and the
                // play icon is shown over it to mark it as a video.
                videoPlayView.setVisibility(VISIBLE);
                ImageLoader2.loadDefault(context, video, image1View);
            }
        }
    }

    @Override
    public void onViewUpdate(EMMessage msg) {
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
        // Unlike the invite row, progressBar and statusView are used without a null check here, so
        // both layouts must contain them.
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    public final void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        // For ding messages the stored group ack count is shown immediately; the listener
        // registered below refreshes it later.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(VISIBLE);
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }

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

    public void onAckUserUpdate(int size) {
        if (ackedView != null) {
            // post moves the update onto the view's UI thread, whichever thread the helper calls
            // back on; size is the number of acknowledging users.
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), size));
                }
            });
        }
    }
}
