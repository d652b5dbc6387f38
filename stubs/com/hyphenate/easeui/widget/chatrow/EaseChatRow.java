// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

/**
 * One message in the chat list. Subclasses inflate their layout (onInflateView), find their views
 * (onFindViewById), fill them (onSetUpView) and refresh on status changes (onViewUpdate).
 * The kit's common views (progress, status, acked, delivered, bubble, avatar, nick) are found by
 * the subclass or stay null; this stand-in ships no layouts of its own.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected static final String TAG = "EaseChatRow";

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected TextView percentageView;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected Activity activity;
    protected TextView ackedView;
    protected TextView deliveredView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.inflater = LayoutInflater.from(context);
        onInflateView();
        onFindViewById();
    }

    /** Binds the row to a message (rows are reused by the list). */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    /** Refreshes the row on the main thread after the message's status changed. */
    public void updateView(final EMMessage msg) {
        if (activity != null) activity.runOnUiThread(() -> onViewUpdate(msg));
        else post(() -> onViewUpdate(msg));
    }

    public EMMessage getMessage() { return message; }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(EMMessage msg);
}
