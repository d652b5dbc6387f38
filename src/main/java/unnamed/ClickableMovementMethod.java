/*
 * Handles touches on a TextView's ClickableSpans itself. On press it finds the span under the
 * finger, highlights it with a background span and selects its text. On release over a span it
 * removes the highlight and fires that span's click. The single pressedSpan field links press and
 * release, and touches outside any span or a cancel clear it.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for the circle views: the tapped {@link ClickableSpan} gets the given colour as
 * background while pressed, and is clicked when the finger is lifted on it.
 */
public class ClickableMovementMethod extends LinkMovementMethod {

    private final int pressedColor;
    private BackgroundColorSpan pressedSpan;

    public ClickableMovementMethod(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Converts view coordinates to layout coordinates by removing the padding and adding
            // the scroll, so taps in padded or scrolled text map to the right character.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            android.text.Layout layout = widget.getLayout();
            // Stays empty when the text has no layout yet, which falls through to clearing the
            // highlight and returning false.
            ClickableSpan[] links = new ClickableSpan[0];
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                links = buffer.getSpans(off, off, ClickableSpan.class);
            }
            if (links.length > 0) {
                ClickableSpan link = links[0];
                if (action == MotionEvent.ACTION_DOWN) {
                    pressedSpan = new BackgroundColorSpan(pressedColor);
                    buffer.setSpan(pressedSpan, buffer.getSpanStart(link), buffer.getSpanEnd(link),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link));
                } else {
                    // The span under the finger on release is the one clicked, even if a different
                    // span was pressed.
                    clearPressed(buffer);
                    link.onClick(widget);
                }
                return true;
            }
            clearPressed(buffer);
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            clearPressed(buffer);
            Selection.removeSelection(buffer);
        }
        // Events other than down and up, such as moves, go on to LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event);
    }

    private void clearPressed(Spannable buffer) {
        if (pressedSpan != null) {
            buffer.removeSpan(pressedSpan);
            pressedSpan = null;
        }
    }
}
