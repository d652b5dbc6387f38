/*
 * Gathers the per-state icons for a CompoundButton from a styled attribute array, lets callers
 * change them, and installs them on the button. The constructor reads one attribute per state
 * through AttrIds, and only the default icon falls back to the button's current one. The setters
 * and replaceDrawable only change fields, and the fields are public, so no change reaches the
 * button until applyButtonDrawable runs. That method installs either the default icon alone or a
 * StateListDrawable that combines every non-null state icon with the default.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/**
 * 说明：复选框的按钮图标处理类
 */
public final class CompoundButtonDrawables {

    /**
     * 复选框对象
     */
    public final CompoundButton button;

    /**
     * 默认的按钮图标
     */
    public Drawable defaultDrawable;

    /**
     * 按压的按钮图标
     */
    public Drawable pressedDrawable;

    /**
     * 选中的按钮图标
     */
    public Drawable checkedDrawable;

    /**
     * 禁用的按钮图标
     */
    public Drawable disabledDrawable;

    /**
     * 获取焦点的按钮图标
     */
    public Drawable focusedDrawable;

    /**
     * 选择的按钮图标
     */
    public Drawable selectedDrawable;

    /**
     * The typedArray is only read here and is not recycled, so the caller keeps ownership and must
     * recycle it after this returns.
     */
    public CompoundButtonDrawables(final CompoundButton button, final TypedArray typedArray, final AttrIds attrIds) {
        this.button = button;

        // hasValue tells an absent attribute apart from a present one. When the attribute is
        // absent, the default takes whatever icon the button already shows, which can be null.
        if (typedArray.hasValue(attrIds.defaultDrawableAttr())) {
            defaultDrawable = typedArray.getDrawable(attrIds.defaultDrawableAttr());
        } else {
            defaultDrawable = CompoundButtonCompat.getButtonDrawable(button);
        }

        // A state icon whose attribute is absent stays null, and applyButtonDrawable treats null
        // as adding no entry for that state.
        if (typedArray.hasValue(attrIds.pressedDrawableAttr())) {
            pressedDrawable = typedArray.getDrawable(attrIds.pressedDrawableAttr());
        }

        if (typedArray.hasValue(attrIds.checkedDrawableAttr())) {
            checkedDrawable = typedArray.getDrawable(attrIds.checkedDrawableAttr());
        }

        if (typedArray.hasValue(attrIds.disabledDrawableAttr())) {
            disabledDrawable = typedArray.getDrawable(attrIds.disabledDrawableAttr());
        }

        if (typedArray.hasValue(attrIds.focusedDrawableAttr())) {
            focusedDrawable = typedArray.getDrawable(attrIds.focusedDrawableAttr());
        }

        if (typedArray.hasValue(attrIds.selectedDrawableAttr())) {
            selectedDrawable = typedArray.getDrawable(attrIds.selectedDrawableAttr());
        }
    }

    /**
     * 获取默认的按钮图标
     */
    public Drawable getButtonDrawable() {
        return defaultDrawable;
    }

    /**
     * 获取按压的按钮图标
     */
    public Drawable getPressedDrawable() {
        return pressedDrawable;
    }

    /**
     * 获取选中的按钮图标
     */
    public Drawable getCheckedDrawable() {
        return checkedDrawable;
    }

    /**
     * 获取禁用的按钮图标
     */
    public Drawable getDisabledDrawable() {
        return disabledDrawable;
    }

    /**
     * 获取获取焦点的按钮图标
     */
    public Drawable getFocusedDrawable() {
        return focusedDrawable;
    }

    /**
     * 获取选择的按钮图标
     */
    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    /**
     * 设置选中的按钮图标
     */
    public CompoundButtonDrawables setCheckedDrawable(Drawable drawable) {
        this.checkedDrawable = drawable;
        return this;
    }

    /**
     * 设置禁用的按钮图标
     */
    public CompoundButtonDrawables setDisabledDrawable(Drawable drawable) {
        this.disabledDrawable = drawable;
        return this;
    }

    /**
     * 设置获取焦点的按钮图标
     */
    public CompoundButtonDrawables setFocusedDrawable(Drawable drawable) {
        this.focusedDrawable = drawable;
        return this;
    }

    /**
     * 设置按压的按钮图标
     */
    public CompoundButtonDrawables setPressedDrawable(Drawable drawable) {
        this.pressedDrawable = drawable;
        return this;
    }

    /**
     * 设置选择的按钮图标
     */
    public CompoundButtonDrawables setSelectedDrawable(Drawable drawable) {
        this.selectedDrawable = drawable;
        return this;
    }

    /**
     * 替换默认的按钮图标，与默认图标相同的状态图标一并替换
     */
    public CompoundButtonDrawables replaceDrawable(Drawable drawable) {
        // These checks compare references, not contents. A state icon that is the very same object
        // as the default follows the replacement, while a different object that looks the same is
        // kept. They must run before the default is overwritten below.
        if (pressedDrawable == defaultDrawable) pressedDrawable = drawable;
        if (checkedDrawable == defaultDrawable) checkedDrawable = drawable;
        if (disabledDrawable == defaultDrawable) disabledDrawable = drawable;
        if (focusedDrawable == defaultDrawable) focusedDrawable = drawable;
        if (selectedDrawable == defaultDrawable) selectedDrawable = drawable;
        defaultDrawable = drawable;
        return this;
    }

    public void applyButtonDrawable() {

        // With no default icon nothing is installed, even if some state icons are set, so the
        // button keeps its current icon.
        if (defaultDrawable == null)
            return;

        // When only the default is set, it is installed directly without a StateListDrawable
        // around it.
        if (pressedDrawable == null &&
                checkedDrawable == null &&
                disabledDrawable == null &&
                focusedDrawable == null &&
                selectedDrawable == null) {
            button.setButtonDrawable(defaultDrawable);
            return;
        }

        // A StateListDrawable uses the first entry whose states match, so the order of the calls
        // below sets priority: pressed, then checked, then disabled, focused and selected. For
        // example, a checked button that is being pressed shows pressedDrawable. The negative
        // state_enabled entry matches whenever the button is not enabled.
        StateListDrawable drawable = new StateListDrawable();
        if (pressedDrawable != null)
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        if (checkedDrawable != null)
            drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        if (disabledDrawable != null)
            drawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        if (focusedDrawable != null)
            drawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        if (selectedDrawable != null)
            drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);

        // An empty state set matches every state, so it must be added last as the catch-all. Added
        // any earlier, it would hide all the entries after it.
        drawable.addState(new int[0], defaultDrawable);
        // Each call builds a new StateListDrawable, so calling this again after setters or
        // replaceDrawable picks up the current fields.
        button.setButtonDrawable(drawable);
    }
}
