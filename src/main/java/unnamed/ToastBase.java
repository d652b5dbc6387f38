/*
 * Holds toast settings (duration, gravity with offsets, margins, animation style and separate
 * short and long durations) for subclasses implementing ToastInterface. setView derives the text
 * view through createTextView, which hands off to ToastViewHelper. Both setText overloads do
 * nothing until a view has been set, so setView must be called first.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public abstract class ToastBase implements ToastInterface {

    public int duration;
    public int gravity;
    public float horizontalMargin;
    public float verticalMargin;
    public View view;
    public int xOffset;
    public int yOffset;

    public TextView textView;
    public int animation = android.R.style.Animation_Toast;
    /**
     * Stored separately from duration; setDuration does not read or change these two values.
     */
    public int shortDuration = 2000;
    public int longDuration = 3500;

    public ToastBase() {
    }

    public void setLongDuration(int longDuration) {
        this.longDuration = longDuration;
    }

    public void setShortDuration(int shortDuration) {
        this.shortDuration = shortDuration;
    }

    public int getLongDuration() {
        return longDuration;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    public int getAnimation() {
        return animation;
    }

    public int getShortDuration() {
        return shortDuration;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public void setText(int resId) {
        // The resource string is looked up through the view's resources, so without a view the
        // call is ignored.
        if (view == null) {
            return;
        }
        setText(view.getResources().getString(resId));
    }

    @Override
    public void setView(View view) {
        this.view = view;
        // Clearing textView along with the view makes later setText calls no-ops.
        if (view == null) {
            textView = null;
        } else {
            textView = createTextView(view);
        }
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    @Override
    public void setText(CharSequence s) {
        if (textView == null) {
            return;
        }
        textView.setText(s);
    }


    @Override
    public TextView createTextView(View view) {
        return ToastViewHelper.createTextView(this, view);
    }
}
