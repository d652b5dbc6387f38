package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement of a comment line: a pressed link gets the link colour as background and is clicked;
 * a touch that lands on no link colours the whole line while pressed and is passed through to the
 * line's own click listener ({@link #isClickPassedThrough()}).
 */
public class LinkTouchMovementMethod extends ClickableMovementMethod {

    private final int lineColor;
    private boolean clickPassedThrough = true;

    public LinkTouchMovementMethod(int linkColor, int lineColor) {
        super(linkColor);
        this.lineColor = lineColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        boolean handled = super.onTouchEvent(widget, buffer, event);
        if (action == MotionEvent.ACTION_DOWN) {
            clickPassedThrough = !handled;
            if (clickPassedThrough) {
                widget.setBackgroundColor(lineColor);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (clickPassedThrough) {
                widget.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        return handled;
    }

    /** Whether the last touch landed on no link, so that the line's own click should handle it. */
    public boolean isClickPassedThrough() {
        return clickPassedThrough;
    }
}
