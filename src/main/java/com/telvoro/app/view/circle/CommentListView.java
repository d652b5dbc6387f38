/*
 * Shows circle comments as stacked rows. setData stores the list, replacing null with an empty
 * list, and rebuildViews drops all children and inflates one row per comment. Each row shows the
 * commenter's nickname and, when present, the replied-to member's nickname as colored clickable
 * spans that open that member's profile, followed by the linkified comment text. Row taps and long
 * presses reach the position listeners only when the link movement method reports that the touch
 * passed through, not onto a span.
 */
package com.telvoro.app.view.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvoro.app.R;
import com.telvoro.app.entity.circle.CircleCommentBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityMonitor;
import unnamed.ChatHelper;
import unnamed.ColoredClickableSpan;
import unnamed.LinkTouchMovementMethod;
import unnamed.PermissionUtils;
import unnamed.TextLinkifier;

public class CommentListView extends LinearLayout {
    public int defaultColor;
    public int selectorColor;

    /**
     * Assigned through setData; each row keeps its index into this list for its listeners.
     */
    public List<CircleCommentBean> data;

    public LayoutInflater inflater;
    public OnItemLongClickListener longClickListener;
    public OnItemClickListener itemClickListener;

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * This constructor skips readAttributes, so defaultColor and selectorColor stay 0.
     */
    public CommentListView(Context context) {
        super(context);
    }


    @NonNull
    public final SpannableString createClickableSpan(String text, final String memberId) {
        // The span covers the whole text, so a tap anywhere on the name opens the profile for
        // memberId in the activity the monitor reports as current.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new ColoredClickableSpan(defaultColor) {
                    @Override
                    public void onClick(View widget) {
                        ChatHelper.openFriendInfo(ActivityMonitor.Companion.getInstance().getCurrentActivity(), memberId);
                    }
                },
                0,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final View createCommentView(final int position) {
        // The inflater is created on first use and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // Inflated without a parent, so the row's outer layout params come from the addView call
        // in rebuildViews.
        View view = inflater.inflate(R.layout.item_circle_comment, null);
        TextView commentTv = view.findViewById(R.id.commentTv);
        // Each row gets its own movement method because that row's click listeners read its
        // pass-through state.
        final LinkTouchMovementMethod movementMethod = new LinkTouchMovementMethod(
                selectorColor,
                selectorColor);
        CircleCommentBean entity = data.get(position);
        String nickname = entity.getMember_nickname();
        // A null nickname becomes empty so span creation always gets a string. A null or empty
        // parent nickname means no reply target, and the second span is left out.
        if (nickname == null) {
            nickname = "";
        } else {
            nickname = entity.getMember_nickname();
        }
        String supportName = entity.getMember_id();
        String commentName;
        if (TextUtils.isEmpty(entity.getParent_member_nickname())) {
            commentName = "";
        } else {
            commentName = entity.getParent_member_nickname();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString ss1 = createClickableSpan(nickname, supportName);
        builder.append(ss1);
        if (!TextUtils.isEmpty(commentName)) {
            builder.append(PermissionUtils.decode("","") );
            SpannableString ss2 = createClickableSpan(commentName, entity.getParent_member_id());
            builder.append(ss2);
        }
        builder.append(PermissionUtils.decode("","") );
        builder.append(TextLinkifier.linkify(entity.getContent()));
        commentTv.setText(builder);
        commentTv.setMovementMethod(movementMethod);
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row callback fires only for pass-through taps, so a tap on a name opens the
                // profile without also firing onItemClick.
                if (movementMethod.isClickPassedThrough()) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            }
        });
        commentTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (movementMethod.isClickPassedThrough()) {
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(position);
                    }
                    // The long press is consumed only when it passed through to the row; returning
                    // false otherwise leaves it unconsumed.
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    public List<CircleCommentBean> getData() {
        return data;
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }


    public OnItemLongClickListener getOnItemLongClickListener() {
        return longClickListener;
    }

    public void readAttributes(AttributeSet attrs) {
        TypedArray aAtts = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            // Reads styleable indices 0 and 1 and falls back to the color resources when they are
            // not set.
            defaultColor = aAtts.getColor(0, getResources().getColor(R.color.praise_item_default));
            selectorColor = aAtts.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            // recycle sits in finally so the TypedArray is released even if a lookup throws.
            aAtts.recycle(); //调用recycle
        }
    }

    public void setData(List<CircleCommentBean> data) {
        // Replacing null with an empty list keeps data non-null after this call, and the rows are
        // rebuilt at once.
        this.data = data == null ? new ArrayList<>() : data;
        rebuildViews();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void rebuildViews() {
        // Every call removes and recreates all rows, so the cost of each data change grows with
        // the list size.
        this.removeAllViews();
        if (data != null && data.size() != 0) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2); //LayoutParams
            for (int i = 0; i < data.size(); i++) {
                View v = createCommentView(i);
                if (v == null) {
                    throw new NullPointerException(PermissionUtils.decode("",""));
                }
                // Adding at index i keeps child order equal to list order, which matches the
                // position each row passes to its listeners.
                this.addView(v, i, layoutParams);
            }

        }
    }
}
