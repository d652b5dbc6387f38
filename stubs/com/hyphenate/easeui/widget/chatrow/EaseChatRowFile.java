// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;

import java.io.File;

/** A row for a message with a file body; shows transfer progress and status. */
public abstract class EaseChatRowFile extends EaseChatRow {
    public EaseChatRowFile(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        EMMessage.Status s = msg.status();
        if (progressBar != null) progressBar.setVisibility(s == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        if (percentageView != null) {
            percentageView.setVisibility(s == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
            percentageView.setText(msg.progress() + "%");
        }
        if (statusView != null) statusView.setVisibility(s == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
    }

    /** Shows the message's picture from its local file when present (GIFs show their first frame). */
    protected void showGifView(EMMessage message, ImageView imageView) {
        if (imageView == null || !(message.getBody() instanceof EMFileMessageBody)) return;
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        String path = body.getLocalUrl();
        if (path != null && !path.isEmpty() && new File(path).exists()) {
            imageView.setImageURI(Uri.fromFile(new File(path)));
        }
    }
}
