// Stand-in for RectMaskView of the renamed face-verify SDK's OCR module (not served): a plain view whose
// mask rectangle is the whole view.
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RectMaskView extends View {
    public RectMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRectLeft() {
        return 0;
    }

    public float getRectTop() {
        return 0;
    }

    public float getRectWidth() {
        return getWidth();
    }

    public float getRectHeigth() {
        return getHeight();
    }
}
