/*
 * Shows topic titles as one line of clickable spans, each title preceded by a prefix and separated
 * from the next. setData stores the list and calls rebuildText. rebuildText replaces the text and
 * installs a ClickableMovementMethod given linkColor, while the spans themselves are drawn in
 * accentColor. Tapping a topic calls OnTopicClickListener with its index in the list.
 */
package com.telvoro.app.view.circle;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvoro.app.R;
import com.telvoro.app.entity.home.TopicBean;

import java.util.List;

import unnamed.ClickableMovementMethod;
import unnamed.ColoredClickableSpan;
import unnamed.StringDecoder;

/**
 * 话题列表显示
 */

public class TopicListView extends TextView {
    public List<TopicBean> topics;
    public int accentColor;
    public int linkColor;

    public interface OnTopicClickListener {
        void onTopicClick(int position);
    }

    public OnTopicClickListener onItemClickListener;

    public OnTopicClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnTopicClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TopicListView(Context context) {
        // readAttributes is not called here, so accentColor and linkColor stay 0.
        super(context);
    }

    public TopicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public TopicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public void rebuildText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 拼接所有的话题
        if (topics != null && topics.size() > 0) {
            for (int i = 0; i < topics.size(); i++) {
                TopicBean topic = topics.get(i);
                // Null topics are skipped, but i still counts them, so positions match the list
                // passed to setData.
                if (topic != null) {
                    // The prefix is inside the span, so the whole label, prefix included, is
                    // clickable.
                    builder.append(createClickableTopic(StringDecoder.decode("", "") + topic.getTopic_title(), i));
                    if (i != topics.size() - 1) {
                        builder.append(StringDecoder.decode("", ""));
                    }
                }
            }
        }
        setText(builder);
        // 设置MovementMethod以处理点击事件
        setMovementMethod(new ClickableMovementMethod(linkColor));
    }

    public List<TopicBean> getData() {
        return topics;
    }

    public final void readAttributes(AttributeSet attrs) {
        // attrs is not read; accentColor comes from a color resource and linkColor from a parsed
        // string.
        accentColor = ContextCompat.getColor(getContext(), R.color.common_app_accent_color);
        linkColor = Color.parseColor(StringDecoder.decode("", ""));
    }

    /**
     * 创建可点击显示
     */
    @NonNull
    public final SpannableString createClickableTopic(String name, final int position) {
        SpannableString spannable = new SpannableString(name);
        ColoredClickableSpan clickableSpan = new ColoredClickableSpan(accentColor) {
            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    // Each span captures its own position, so the callback gets that topic's
                    // index.
                    onItemClickListener.onTopicClick(position);
                }
            }
        };
        spannable.setSpan(clickableSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void setData(List<TopicBean> data) {
        topics = data;
        rebuildText();
    }
}
