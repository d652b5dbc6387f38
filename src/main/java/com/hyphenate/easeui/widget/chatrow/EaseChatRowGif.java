/*
 * Draws a file message as an image chat row. It picks the received or sent picture layout by
 * message direction, binds the progress text and image view, strips the bubble background and
 * renders through showGifView. Later status updates redraw the image once the message reaches
 * SUCCESS.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowGif extends EaseChatRowFile {

	public ImageView imageView;
	private EMFileMessageBody imgBody;

	public ImageView getImageView() {
		return imageView;
	}

	public EaseChatRowGif(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
	}

    @Override
    public void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_picture
                        : R.layout.ease_row_sent_picture, this);
    }

    @Override
    public void onFindViewById() {
        percentageView = (TextView) findViewById(R.id.percentage);
        imageView = ((ImageView) findViewById(R.id.image));
    }
	
	@Override
	public void onSetUpView() {
		if (bubbleLayout != null) {
		    // The null check lets layouts without a bubble still bind; clearing the background
		    // leaves the image without a bubble frame.
		    bubbleLayout.setBackground(null);
		}
        // Assumes the body is an EMFileMessageBody; any other body type throws ClassCastException
        // here.
        imgBody = (EMFileMessageBody) message.getBody();
        showGifView(message,imageView);
    }

    @Override
    public void onViewUpdate(EMMessage message) {
        super.onViewUpdate(message);
        // Other statuses get only super.onViewUpdate, so the image is redrawn only after the
        // message succeeds.
        if (message.status() == EMMessage.Status.SUCCESS) {
            // 不是正在下载状态时
            showGifView(message, imageView);
        }
    }
}
