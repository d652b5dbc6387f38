/*
 * Vertical strip of index entries that are drawn in equal rows and picked by touch. onSizeChanged
 * splits the held height into rows, onDraw centers each entry in its row, and onTouchEvent maps
 * the finger's y to a row. A changed row highlights its entry, fills the hint view and notifies
 * the listener. Lifting or cancelling clears the highlight and hides the hint.
 */
package com.telvoro.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvoro.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 侧边栏
 */
public class SideIndexBar extends View {
    /**
     * The default entry list, loaded by init and by setIndexType(0).
     */
    public static final String[] LETTERS = new String[]{StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};

    /**
     * The entry list loaded by setIndexType with any nonzero type.
     */
    public static final String[] ALT_LETTERS = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    public Context context;
    public int textColor = Color.parseColor(StringDecoder.decode("", ""));
    public int selectedColor = Color.parseColor(StringDecoder.decode("", ""));

    public int textSize;
    public Paint textPaint, selectedPaint;
    /**
     * −1 means no entry is highlighted; onTouchEvent sets it and resets it on up or cancel.
     */
    public int selectedIndex = -1;
    /**
     * Row height and the top margin that centers the rows; set only in onSizeChanged.
     */
    public float itemHeight, topOffset;
    public int height;
    public int width;
    /**
     * Height change that onSizeChanged accepts as the new height; it stays 0 unless set.
     */
    public int navigationBarHeight;
    public List<String> items;
    public OnLetterChangedListener listener;
    public TextView hintView;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        items = new ArrayList<String>();
        items.addAll(Arrays.asList(LETTERS));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The same dp size goes on both paints, but onDraw later resets textPaint to the sp size.
        textSize = (int) context.getResources().getDimension(R.dimen.dp_10);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedColor);
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String text, int index);
    }

    public SideIndexBar setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public SideIndexBar setIndexType(int type) {
        // Replaces the list without recomputing itemHeight, which is set only in onSizeChanged.
        items = new ArrayList<>();

        if (type == 0) {
            items.addAll(Arrays.asList(LETTERS));
        } else {
            items.addAll(Arrays.asList(ALT_LETTERS));
        }
        return this;
    }

    public SideIndexBar setHintView(TextView textView) {
        this.hintView = textView;
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < items.size(); i++) {
            String text = items.get(i);
            // The size is reset on every pass, so the normal entries always use the sp dimension
            // while selectedPaint keeps the dp size from init.
            textPaint.setTextSize(context.getResources().getDimension(R.dimen.sp_10));
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float x = (width - textPaint.measureText(text)) / 2;
            // Puts the baseline so the glyph box is centered vertically in row i, then moves down
            // by i rows plus the top offset.
            float y = itemHeight / 2 + (fontMetrics. bottom - fontMetrics.top) / 2 - fontMetrics.bottom + i * itemHeight + topOffset;
            canvas.drawText(text, x, y, i == selectedIndex ? selectedPaint : textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        //高度变化恰为导航栏高度时取新高度，否则取较大值
        if (Math.abs(h - oldh) == navigationBarHeight) {
            height = h;
        } else {
            height = Math.max(getHeight(), oldh);
        }
        // Both operands are ints, so the row height is floored; 1000 px over 28 entries gives 35,
        // 35 × 28 = 980, and topOffset splits the leftover 20 into 10 above and below.
        itemHeight = height / items.size();
        topOffset = (height - itemHeight * items.size()) / 2;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Runs for every touch event, not only when the finger is lifted.
        performClick();

        float y;
        int size;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                y = event.getY();//根据索引在整个view中的位置获取
                size = items.size();
                // The row is found from the raw y, without subtracting topOffset, then clamped so
                // touches above or below the strip pick the first or last entry.
                int index = (int) (y / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                // With no listener set, nothing is selected and the hint view is not shown.
                if (listener != null) {
                    if (index >= 0 && index < size) {
                        // Only a change of row highlights, updates the hint and notifies, so
                        // moving within one row fires once.
                        if (index != selectedIndex) {
                            selectedIndex = index;
                            if (hintView != null) {
                                hintView.setVisibility(VISIBLE);
                                hintView.setText(items.get(index));
                            }
                            listener.onLetterChanged(items.get(index), index);
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                if (hintView != null) {
                    hintView.setVisibility(GONE);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Every event is consumed, so the view receives the whole gesture.
        return true;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public SideIndexBar setIndexTextColor(int textColor) {
        this.textColor = textColor;
        // Applied to the paint at once; the selected entry keeps selectedColor.
        textPaint.setColor(textColor);
        return this;
    }

}
