/*
 * StateListDrawable that also remembers the drawable set for each of six shared state arrays, so
 * callers can read back what they assigned to pressed, checked, disabled, focused, selected or
 * default states. Every setter goes through addState, which registers the state with the
 * superclass and records the drawable in a map.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public class SelectorDrawable2 extends StateListDrawable {

    /**
     * An empty set matches every state. Because the superclass picks the first entry that matches,
     * it acts as a fallback only when added after the others.
     */
    public final static int[] EMPTY_STATE_SET = new int[0];

    public final static int[] STATE_PRESSED_SET = new int[] {
            android.R.attr.state_pressed};

    public final static int[] STATE_CHECKED_SET = new int[] {
            android.R.attr.state_checked

    };

    /**
     * A negative attribute id means the state must be absent, so this set matches when the view is
     * disabled.
     */
    public final static int[] STATE_NOT_ENABLED_SET = new int[] {
            -android.R.attr.state_enabled
    };

    public final static int[] STATE_FOCUSED_SET = new int[] {
            android.R.attr.state_focused};

    public final static int[] STATE_SELECTED_SET = new int[] {
            android.R.attr.state_selected

    };

    /**
     * The map is keyed by array identity, since int[] uses Object equality. Lookups succeed only
     * with these same constant arrays, and a new array with equal contents is a different key.
     */
    public final HashMap<int[], Drawable> statesToDrawables = new HashMap<>();

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        super.addState(stateSet, drawable);
        // A null drawable is still passed to the superclass but is not recorded, so the matching
        // getter keeps returning the earlier drawable or null.
        if (drawable == null) return;
        statesToDrawables.put(stateSet, drawable);
    }

    public void setFocusedDrawable(Drawable icon) {
        addState(STATE_FOCUSED_SET, icon);
    }

    public Drawable getSelectedDrawable() {
        return statesToDrawables.get(STATE_SELECTED_SET);
    }

    public void setPressedDrawable(Drawable icon) {
        addState(STATE_PRESSED_SET, icon);
    }

    public void setSelectedDrawable(Drawable icon) {
        addState(STATE_SELECTED_SET, icon);
    }

    public Drawable getCheckedDrawable() {
        return statesToDrawables.get(STATE_CHECKED_SET);
    }

    public void setCheckedDrawable(Drawable icon) {
        addState(STATE_CHECKED_SET, icon);
    }

    public Drawable getNotEnabledDrawable() {
        return statesToDrawables.get(STATE_NOT_ENABLED_SET);
    }

    public void setEmptyDrawable(Drawable icon) {
        addState(EMPTY_STATE_SET, icon);
    }

    public Drawable getEmptyDrawable() {
        return statesToDrawables.get(EMPTY_STATE_SET);
    }

    public Drawable getFocusedDrawable() {
        return statesToDrawables.get(STATE_FOCUSED_SET);
    }

    public void setNotEnabledDrawable(Drawable icon) {
        addState(STATE_NOT_ENABLED_SET, icon);
    }

    public Drawable getPressedDrawable() {
        return statesToDrawables.get(STATE_PRESSED_SET);
    }
}
