// Stand-in for com.flyjingfish.shapeimageviewlib.ShapeImageView of the ShapeImageView library
// (io.github.FlyJingFish:ShapeImageView), which is not served; the app only places it in a layout
// and loads images into it as a plain ImageView.
package com.flyjingfish.shapeimageviewlib;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
