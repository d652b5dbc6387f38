/*
 * Presenter for image chat rows backed by EaseChatRowGif. onCreateChatRow builds the row and keeps
 * it in chatRowImage, which onDetachedFromWindow later uses to cancel Glide loads. Received
 * messages refresh the row right away and again on every status callback. A bubble click opens a
 * one-image preview and, for unacked one-to-one received messages, sends a read receipt.
 */
package com.hyphenate.easeui.widget.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowGif;
import com.hyphenate.util.UriUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePreviewHelper;

/**
 * 聊天中gif 图片类型
 *
 */
public class EaseChatGifPresenter extends EaseChatFilePresenter{
    public EaseChatRowGif chatRowImage;

    @Override
    public void handleReceiveMessage(EMMessage message) {
        super.handleReceiveMessage(message);
        // The row refreshes once now and then on every success, error and progress report, so the
        // progress text follows the transfer.
        getChatRow().updateView(message);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                getChatRow().updateView(message);
            }

            @Override
            public void onError(int i, String s) {
                getChatRow().updateView(message);
            }

            @Override
            public void onProgress(int i, String s) {
                getChatRow().updateView(message);
            }
        });
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        if(message.getBody() instanceof EMFileMessageBody){
            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
            List<String> list = new ArrayList<>();
            //判断本地文件是否已经存在
            Uri path = body.getLocalUri();
            // Uses the local file when it exists. Otherwise the preview gets the remote URL while
            // the download starts alongside it. The list always holds one entry, so the preview
            // opens at index 0.
            if(UriUtils.isFileExistByUri(getContext(), path)){
                list.add(path.toString());
            }else{
                list.add(body.getRemoteUrl());
                // 下载文件
                EMClient.getInstance().chatManager().downloadAttachment(message);
            }
            ImagePreviewHelper.ImageViewerLauncher.showImages(getContext(),list,0);
        }
        // 判断是否为接收方向消息
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            // 接收消息,小的已读回执
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (Exception e) {
                    // A failed receipt is only printed and not rethrown, so the click still
                    // completes and the preview still opens.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        // Holds only the most recently created row; each call replaces it.
        chatRowImage = new EaseChatRowGif(context,message,position,adapter);
        return chatRowImage;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears only when the context is an Activity that is not finishing, since Glide.with
        // rejects destroyed activities. chatRowImage is used without a null check, so
        // onCreateChatRow must have run first.
        if (getContext() != null
                && getContext() instanceof Activity
                && !((Activity) getContext()).isFinishing()
                && chatRowImage.getImageView() != null) {
            Glide.with(getContext()).clear(chatRowImage.getImageView());
        }
    }


}
