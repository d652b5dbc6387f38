/*
 * Shows the users who liked a post as one line of text: a like icon followed by each liker's
 * nickname as a clickable span, with a separator between names. setData stores the list and calls
 * rebuildText. rebuildText replaces the whole text and installs a ClickableMovementMethod given
 * the pressed color. Tapping a name calls OnPraiseClickListener with that entry's index in the
 * list. Colors are read from styled attributes only in the constructors that take an AttributeSet.
 */
package com.telvoro.app.view.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvoro.app.R;
import com.telvoro.app.entity.circle.CirclePraiseBean;

import java.util.List;

import unnamed.ClickableMovementMethod;
import unnamed.ColoredClickableSpan;
import unnamed.StringDecoder;

/**
 * 点赞列表显示
 */

public class PraiseListView extends TextView {
    public List<CirclePraiseBean> praises;
    public int normalColor;
    public int pressedColor;

    public interface OnPraiseClickListener {
        void onPraiseClick(int position);
    }

    public OnPraiseClickListener onItemClickListener;

    public OnPraiseClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnPraiseClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PraiseListView(Context context) {
        // Without attributes readAttributes is not called, so normalColor and pressedColor stay 0.
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public void rebuildText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 拼接所有点赞人的昵称
        if (praises != null && praises.size() > 0) {
            // The icon is added only when the list has entries; otherwise the text is set to an
            // empty builder.
            builder.append(createLikeIcon());
            for (int i = 0; i < praises.size(); i++) {
                CirclePraiseBean praise = praises.get(i);
                // Null entries are skipped, but i still counts them, so click positions match
                // indexes in the list passed to setData.
                if (praise != null) {
                    builder.append(createClickableName(praise.getMember_nickname(), i));
                    if (i != praises.size() - 1) {
                        builder.append(StringDecoder.decode("", ""));
                    }
                }
            }
        }
        // setText replaces any earlier text, so repeated setData calls do not accumulate names.
        setText(builder);
        // 设置MovementMethod以处理点击事件
        setMovementMethod(new ClickableMovementMethod(pressedColor));
    }

    public List<CirclePraiseBean> getData() {
        return praises;
    }

    public final void readAttributes(AttributeSet attrs) {
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
            attrs, R.styleable.PraiseListView, 0, 0);

        try {
            // Indexes 0 and 1 of the PraiseListView styleable give the normal and pressed colors,
            // each falling back to a resource color.
            normalColor = typedArray.getColor(0, getResources().getColor(R.color.praise_item_default));
            pressedColor = typedArray.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            // Recycling in finally releases the TypedArray even if a color lookup throws.
            typedArray.recycle();
        }
    }

    /**
     * 创建可点击显示
     */
    @NonNull
    public final SpannableString createClickableName(String name, final int position) {
        SpannableString spannable = new SpannableString(name);
        ColoredClickableSpan clickableSpan = new ColoredClickableSpan(normalColor) {
            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    // Each span captures its own position, so every name reports its own index.
                    onItemClickListener.onPraiseClick(position);
                }
            }
        };
        // The span covers the whole name; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // from joining it.
        spannable.setSpan(clickableSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void setData(List<CirclePraiseBean> data) {
        praises = data;
        rebuildText();
    }

    public final SpannableString createLikeIcon() {
        // The icon is drawn over the first of the two spaces; the second space leaves a gap before
        // the first name.
        SpannableString title = new SpannableString("  ");
        ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.ic_like1, ImageSpan.ALIGN_BASELINE);
        title.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }
}
