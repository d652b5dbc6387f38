/*
 * Binds the views of the voice chat room layout into one immutable holder of typed references, so
 * callers reach each child without doing their own lookups. Either inflate overload produces the
 * root view and passes it to bind. bind looks up every required child by id in a fixed order and
 * builds the holder only when all of them are found. The first missing child stops the lookups and
 * fails with an exception that carries that child's resource name. The root view is stored twice:
 * once behind getRoot and once in the public rootView field.
 */
package com.telvoro.voicechatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.telvoro.common.widget.ScaleHeightImageView;
import com.telvoro.voicechatroom.R;
import com.telvoro.voicechatroom.ui.widget.RoomMicView;
import com.telvoro.voicechatroom.ui.widget.RoomMsgView;
import com.telvoro.widget.view.ScaleImageView;

import unnamed.StringDecoder;

public final class VoiceChatRoomActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecyclerView elopeApplyRecyclerView;

    @NonNull
    public final ScaleHeightImageView ivBg;

    @NonNull
    public final ScaleImageView ivMic;

    @NonNull
    public final ScaleImageView ivRefresh;

    @NonNull
    public final ScaleImageView ivSound;

    @NonNull
    public final RoomMicView mic1;

    @NonNull
    public final RoomMicView mic2;

    @NonNull
    public final RoomMicView mic3;

    @NonNull
    public final RoomMicView mic4;

    @NonNull
    public final RoomMicView mic5;

    @NonNull
    public final RoomMicView mic6;

    @NonNull
    public final RoomMsgView msgView;

    /**
     * Holds the same RelativeLayout object as root, because bind passes the cast root view for
     * both parameters.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvInput;

    @NonNull
    public final ShapeTextView tvRefreshTime;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of the arguments
     * reaching it is null.
     */
    private VoiceChatRoomActivityBinding(@NonNull
    RelativeLayout root, @NonNull
    RecyclerView elopeApplyRecyclerView, @NonNull
    ScaleHeightImageView ivBg, @NonNull
    ScaleImageView ivMic, @NonNull
    ScaleImageView ivRefresh, @NonNull
    ScaleImageView ivSound, @NonNull
    RoomMicView mic1, @NonNull
    RoomMicView mic2, @NonNull
    RoomMicView mic3, @NonNull
    RoomMicView mic4, @NonNull
    RoomMicView mic5, @NonNull
    RoomMicView mic6, @NonNull
    RoomMsgView msgView, @NonNull
    RelativeLayout rootView, @NonNull
    TitleBar titleBar, @NonNull
    ShapeTextView tvInput, @NonNull
    ShapeTextView tvRefreshTime) {
        this.root = root;
        this.elopeApplyRecyclerView = elopeApplyRecyclerView;
        this.ivBg = ivBg;
        this.ivMic = ivMic;
        this.ivRefresh = ivRefresh;
        this.ivSound = ivSound;
        this.mic1 = mic1;
        this.mic2 = mic2;
        this.mic3 = mic3;
        this.mic4 = mic4;
        this.mic5 = mic5;
        this.mic6 = mic6;
        this.msgView = msgView;
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvInput = tvInput;
        this.tvRefreshTime = tvRefreshTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceChatRoomActivityBinding inflate(@NonNull
    LayoutInflater inflater) {
        // Inflates without a container, so nothing is attached and the layout root's XML layout
        // params are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceChatRoomActivityBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself rather than the parent;
        // attaching is then done by hand, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.voice_chat_room_activity, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceChatRoomActivityBinding bind(@NonNull
    View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by resource name.
        int id;
        // Labeled block: any break skips the constructor call and drops to the error path below,
        // with id still holding the id of the lookup that failed.
        missingId: {
            id = R.id.elopeApplyRecyclerView;
            // ViewBindings.findChildViewById returns null when no child carries the id, which is
            // what each null check below relies on.
            RecyclerView elopeApplyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (elopeApplyRecyclerView == null) {
                break missingId;
            }
            id = R.id.iv_bg;
            ScaleHeightImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.iv_mic;
            ScaleImageView ivMic = ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }
            id = R.id.iv_refresh;
            ScaleImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }
            id = R.id.iv_sound;
            ScaleImageView ivSound = ViewBindings.findChildViewById(rootView, id);
            if (ivSound == null) {
                break missingId;
            }
            // The six mic slots are checked one at a time. If mic1 to mic3 are present and mic4 is
            // missing, the block breaks at mic4 and the error names mic4, while mic5 and mic6 are
            // never checked.
            id = R.id.mic1;
            RoomMicView mic1 = ViewBindings.findChildViewById(rootView, id);
            if (mic1 == null) {
                break missingId;
            }
            id = R.id.mic2;
            RoomMicView mic2 = ViewBindings.findChildViewById(rootView, id);
            if (mic2 == null) {
                break missingId;
            }
            id = R.id.mic3;
            RoomMicView mic3 = ViewBindings.findChildViewById(rootView, id);
            if (mic3 == null) {
                break missingId;
            }
            id = R.id.mic4;
            RoomMicView mic4 = ViewBindings.findChildViewById(rootView, id);
            if (mic4 == null) {
                break missingId;
            }
            id = R.id.mic5;
            RoomMicView mic5 = ViewBindings.findChildViewById(rootView, id);
            if (mic5 == null) {
                break missingId;
            }
            id = R.id.mic6;
            RoomMicView mic6 = ViewBindings.findChildViewById(rootView, id);
            if (mic6 == null) {
                break missingId;
            }
            id = R.id.msgView;
            RoomMsgView msgView = ViewBindings.findChildViewById(rootView, id);
            if (msgView == null) {
                break missingId;
            }
            // The root is cast without an id lookup. A root that is not a RelativeLayout throws
            // ClassCastException here, after the earlier children were already found.
            RelativeLayout rootView2 = (RelativeLayout) rootView;
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_input;
            ShapeTextView tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }
            id = R.id.tv_refresh_time;
            ShapeTextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshTime == null) {
                break missingId;
            }
            // The root is cast again for the root field, so root and rootView end up as the same
            // object.
            return new VoiceChatRoomActivityBinding((RelativeLayout) rootView, elopeApplyRecyclerView, ivBg, ivMic, ivRefresh, ivSound, mic1, mic2, mic3, mic4, mic5, mic6, msgView, rootView2, titleBar, tvInput, tvRefreshTime);
        }
        // Reached only through a break; getResourceName turns the failed id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The name is appended to the decoded prefix and thrown as a NullPointerException, so a
        // layout that does not match this class fails at bind time rather than on later use.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
