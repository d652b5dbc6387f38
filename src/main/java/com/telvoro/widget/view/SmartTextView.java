/*
 * An AppCompatTextView with no behaviour of its own: each of the three constructors only passes
 * its arguments to the superclass, so it draws and styles exactly like its parent.
 */
package com.telvoro.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * desc   : 对话框按钮等处使用的 TextView
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        super(context);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
