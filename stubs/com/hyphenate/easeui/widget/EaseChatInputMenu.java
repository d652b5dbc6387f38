// Stand-in for EaseUI 3.x's EaseChatInputMenu (com.hyphenate.easeui, not served): the chat input bar
// view that layouts and their bindings name.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
