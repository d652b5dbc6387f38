/*
 * Shows text clipped to showLines lines, 3 by default, with a toggle that expands and collapses
 * it. setText registers a one-shot pre-draw listener that checks the laid-out line count once the
 * new text is laid out. That listener shows the toggle only when the text has more lines than
 * showLines, and it restores the state held in expanded. Clicking the toggle flips the state by
 * looking at its current label and reports the new state to the expand listener. The content opens
 * CopyTextActivity on a double tap or long press and passes accepted single clicks to the
 * text-click listener.
 */
package com.telvoro.app.view.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.telvoro.CopyTextActivity;
import com.telvoro.app.R;

import unnamed.DebouncedClickListener;
import unnamed.PermissionUtils;
import unnamed.StringUtils2;

public class ExpandTextView extends LinearLayout {

    public TextView contentText;
    public TextView toggleView;

    public static final int DEFAULT_SHOW_LINES = 3;
    /**
     * initView reads this while the constructor runs, so setShowLines afterwards affects only
     * later toggles and setText checks, not the first max-lines setting.
     */
    public int showLines = DEFAULT_SHOW_LINES;

    public boolean expanded;

    public OnExpandStatusListener expandStatusListener;
    public OnTextClickListener textClickListener;


    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setLineSpacing(float mutiplier) {
        contentText.setLineSpacing(mutiplier, 0);
    }

    public void setTextColor(@ColorInt int color) {
        contentText.setTextColor(color);
    }

    public void setTextSize(float textSize) {
        contentText.setTextSize(textSize);
    }

    public void setContentTextSize(int unit, float textSize) {
        contentText.setTextSize(unit, textSize);
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view, so the lookups below search this view's own
        // children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_magic_text, this);
        contentText = view.findViewById(R.id.contentText);
        // A showLines of zero or less leaves the max lines unchanged.
        if (showLines > 0) {
            contentText.setMaxLines(showLines);
        }
        toggleView = view.findViewById(R.id.textPlus);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = toggleView.getText().toString().trim();
                // The state is chosen from the toggle's trimmed label, not from the expanded flag.
                // A match with the first decoded label unclips the text through Integer.MAX_VALUE
                // and sets the flag.
                if (PermissionUtils.decode("","") .equals(value)) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    toggleView.setText(PermissionUtils.decode("","") );
                    setExpand(true);
                } else {
                    // Any other label collapses the text back to showLines.
                    contentText.setMaxLines(showLines);
                    toggleView.setText(PermissionUtils.decode("","") );
                    setExpand(false);
                }
                if (expandStatusListener != null) {
                    expandStatusListener.onExpandChanged(isExpanded());
                }
            }
        });
    }

    public void setText(CharSequence content) {
        // The listener runs just before the next draw, after applyText below has been laid out, so
        // getLineCount reflects the new content.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the listener run once; every setText call adds a
                // fresh one.
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = contentText.getLineCount();
                // E.g. showLines 3 with five laid-out lines shows the toggle, while three lines
                // hide it.
                if (lineCount > showLines) {
                    if (isExpanded()) {
                        contentText.setMaxLines(Integer.MAX_VALUE);
                        toggleView.setText(PermissionUtils.decode("","") );
                    } else {
                        contentText.setMaxLines(showLines);
                        toggleView.setText(PermissionUtils.decode("","") );
                    }
                    toggleView.setVisibility(View.VISIBLE);
                } else {
                    toggleView.setVisibility(View.GONE);
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
        StringUtils2.applyText(contentText, content.toString());
        // The debounced listener separates double taps, which open the copy screen, from accepted
        // single clicks, which go to textClickListener.
        contentText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDoubleClick(View view) {
                CopyTextActivity.Companion.start(getContext(), contentText.getText().toString());
            }

            @Override
            public void onClickAccepted(View view) {
                if (textClickListener != null) {
                    textClickListener.onTextClick();
                }
            }
        });
        // A long press also opens the copy screen, and copyContent returns true to consume it.
        contentText.setOnLongClickListener(this::copyContent);
    }

    private boolean copyContent(View v) {
        CopyTextActivity.Companion.start(getContext(), contentText.getText().toString());
        return true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpand(boolean expand) {
        expanded = expand;
    }

    public void setShowLines(int showLines) {
        this.showLines = showLines;
    }

    public void setExpandStatusListener(OnExpandStatusListener expandStatusListener) {
        this.expandStatusListener = expandStatusListener;
    }

    public void setOnTextViewClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public interface OnExpandStatusListener {
        void onExpandChanged(boolean expansion);
    }

    public interface OnTextClickListener {
        void onTextClick();
    }
}
