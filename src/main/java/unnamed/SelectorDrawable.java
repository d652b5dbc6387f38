/*
 * A StateListDrawable assembled by a nested builder. The setters store one drawable per view state
 * and return the builder for chaining. build then adds one state entry for each non-null drawable,
 * in a fixed order.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectorDrawable extends StateListDrawable {


    public static final class StateDrawableBuilder {


        public Drawable enabled;

        public Drawable selected;

        public Drawable checked;
        public Drawable pressed;
        public Drawable hovered;
        public Drawable defaultDrawable;
        public Drawable focused;

        public StateDrawableBuilder setHovered(Drawable drawable) {
            hovered = drawable;
            return this;
        }

        public SelectorDrawable build() {
            // A StateListDrawable uses the first entry whose states all match the view, so the
            // order here is the priority. A view that is both pressed and enabled shows the
            // pressed drawable. If no drawables are set, the result has no entries.
            SelectorDrawable drawable = new SelectorDrawable();
            if (pressed != null)
                drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
            if (focused != null)
                drawable.addState(new int[]{android.R.attr.state_focused}, focused);
            if (checked != null)
                drawable.addState(new int[]{android.R.attr.state_checked}, checked);
            if (selected != null)
                drawable.addState(new int[]{android.R.attr.state_selected}, selected);
            if (hovered != null)
                drawable.addState(new int[]{android.R.attr.state_hovered}, hovered);
            if (enabled != null)
                drawable.addState(new int[]{android.R.attr.state_enabled}, enabled);
            if (defaultDrawable != null)
                drawable.addState(new int[]{}, defaultDrawable);
            return drawable;
        }

        public StateDrawableBuilder setPressed(Drawable drawable) {
            this.pressed = drawable;
            return this;
        }

        public StateDrawableBuilder setDefault(Drawable drawable) {
            this.defaultDrawable = drawable;
            return this;
        }


        public StateDrawableBuilder setSelected(Drawable drawable) {
            this.selected = drawable;
            return this;
        }

        public StateDrawableBuilder setChecked(Drawable drawable) {
            this.checked = drawable;
            return this;
        }

        public StateDrawableBuilder setEnabled(Drawable drawable) {
            this.enabled = drawable;
            return this;
        }


        public StateDrawableBuilder setFocused(Drawable drawable) {
            this.focused = drawable;
            return this;
        }
    }
}
