/*
 * Base clickable text span that paints its text in one color and removes the underline and shadow,
 * leaving the click handling to subclasses.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telvoro.app.R;

public abstract class ColoredClickableSpan extends ClickableSpan implements View.OnClickListener {
    public int color;
    public int defaultColorRes = R.color.color_3D68A5;

    public ColoredClickableSpan() {
        // Requires App.context to be set before construction. Changing defaultColorRes later has
        // no effect, because the color is resolved here.
        color = App.context.getResources().getColor(defaultColorRes);
    }
    public ColoredClickableSpan(int color) {
        this.color = color;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.color);
        // 去掉下划线
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
