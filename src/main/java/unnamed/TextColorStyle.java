/*
 * Reads a TextView's text-color settings from styled attributes once in the constructor, keeps
 * them in mutable fields with chainable setters, and applies them on demand. applyStyle sets a
 * per-state ColorStateList built by toColorStateList, then, when gradient colors or an outline
 * exist, replaces the text with a copy wrapped in a span from createSpannable. reset drops the
 * outline and spans by re-setting plain text. Fields can be changed between calls; nothing reaches
 * the view until applyStyle or reset runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextColorStyle {

    public final TextView textView;

    /**
     * Color used when no listed state matches; the constructor falls back to the view's current
     * default text color.
     */
    public int defaultColor;
    /**
     * The state colors are boxed so null means unset; toColorStateList adds an entry only for
     * non-null ones.
     */
    public Integer pressedColor;
    public Integer checkedColor;
    public Integer disabledColor;
    public Integer focusedColor;
    public Integer selectedColor;

    /**
     * Gradient colors; null or an empty array means no gradient (see hasStateColors). Attributes
     * yield two or three colors, setStateColors any count.
     */
    @Nullable
    public int[] stateColors;
    public int gradientDirection;

    /**
     * An outline is drawn only when this color is non-zero and outlineWidth is positive.
     */
    public int outlineColor;
    public int outlineWidth;

    public TextColorStyle(@NonNull final TextView textView, @NonNull final TypedArray typedArray,
                          @NonNull final ShapeAttrIndexes shapeAttrIndexes) {
        this.textView = textView;
        defaultColor = typedArray.getColor(shapeAttrIndexes.defaultColorAttr(), textView.getTextColors().getDefaultColor());

        // hasValue guards keep absent state colors null rather than defaulting them, so unset
        // states add no entry to the color list.
        if (typedArray.hasValue(shapeAttrIndexes.pressedColorAttr())) {
            pressedColor = typedArray.getColor(shapeAttrIndexes.pressedColorAttr(), defaultColor);
        }

        // Unlike the other states, the checked color is read only when its attribute index is
        // greater than zero.
        if (shapeAttrIndexes.checkedColorAttr() > 0 && typedArray.hasValue(shapeAttrIndexes.checkedColorAttr())) {
            checkedColor = typedArray.getColor(shapeAttrIndexes.checkedColorAttr(), defaultColor);
        }

        if (typedArray.hasValue(shapeAttrIndexes.disabledColorAttr())) {
            disabledColor = typedArray.getColor(shapeAttrIndexes.disabledColorAttr(), defaultColor);
        }

        if (typedArray.hasValue(shapeAttrIndexes.focusedColorAttr())) {
            focusedColor = typedArray.getColor(shapeAttrIndexes.focusedColorAttr(), defaultColor);
        }

        if (typedArray.hasValue(shapeAttrIndexes.selectedColorAttr())) {
            selectedColor = typedArray.getColor(shapeAttrIndexes.selectedColorAttr(), defaultColor);
        }

        // A gradient needs both first and last colors; the middle one is optional, so with first
        // and last only the array is {first, last}, and with all three {first, middle, last}.
        if (typedArray.hasValue(shapeAttrIndexes.stateColorFirstAttr())
                && typedArray.hasValue(shapeAttrIndexes.stateColorLastAttr())) {

            if (typedArray.hasValue(shapeAttrIndexes.stateColorMiddleAttr())) {
                stateColors = new int[]{
                        typedArray.getColor(shapeAttrIndexes.stateColorFirstAttr(), defaultColor),
                        typedArray.getColor(shapeAttrIndexes.stateColorMiddleAttr(), defaultColor),
                        typedArray.getColor(shapeAttrIndexes.stateColorLastAttr(), defaultColor),
                };
            } else {
                stateColors = new int[]{
                        typedArray.getColor(shapeAttrIndexes.stateColorFirstAttr(), defaultColor),
                        typedArray.getColor(shapeAttrIndexes.stateColorLastAttr(), defaultColor),
                };
            }
        }

        gradientDirection = typedArray.getColor(shapeAttrIndexes.gradientDirectionAttr(), 0);

        // Absent outline attributes leave the fields at 0, which makes hasOutline false.
        if (typedArray.hasValue(shapeAttrIndexes.outlineColorAttr())) {
            outlineColor = typedArray.getColor(shapeAttrIndexes.outlineColorAttr(), 0);
        }

        if (typedArray.hasValue(shapeAttrIndexes.outlineWidthAttr())) {
            // Read in pixels, so the width is already scaled for the screen density.
            outlineWidth = typedArray.getDimensionPixelSize(shapeAttrIndexes.outlineWidthAttr(), 0);
        }
    }

    @Nullable
    public Integer getPressedColor() {
        return pressedColor;
    }

    public TextColorStyle setPressedColor(final Integer pressedColor) {
        this.pressedColor = pressedColor;
        return this;
    }

    @Nullable
    public Integer getCheckedColor() {
        return checkedColor;
    }

    public TextColorStyle setCheckedColor(final Integer checkedColor) {
        this.checkedColor = checkedColor;
        return this;
    }

    @Nullable
    public Integer getDisabledColor() {
        return disabledColor;
    }

    public TextColorStyle setDisabledColor(final Integer disabledColor) {
        this.disabledColor = disabledColor;
        return this;
    }

    @Nullable
    public Integer getFocusedColor() {
        return focusedColor;
    }

    public TextColorStyle setFocusedColor(final Integer focusedColor) {
        this.focusedColor = focusedColor;
        return this;
    }

    @Nullable
    public Integer getSelectedColor() {
        return selectedColor;
    }

    public TextColorStyle setSelectedColor(final Integer selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    @Nullable
    public int[] getStateColors() {
        return stateColors;
    }

    public boolean hasStateColors() {
        return stateColors != null && stateColors.length > 0;
    }

    public TextColorStyle setStateColors(@Nullable final int[] colors) {
        stateColors = colors;
        return this;
    }

    public TextColorStyle setTwoStateColors(final int startColor, final int endColor) {
        return setStateColors(new int[]{startColor, endColor});
    }

    public TextColorStyle setThreeStateColors(final int startColor, final int middleColor, final int endColor) {
        return setStateColors(new int[]{startColor, middleColor, endColor});
    }

    public int getGradientDirection() {
        return gradientDirection;
    }

    public TextColorStyle setGradientDirection(final int gradientDirection) {
        this.gradientDirection = gradientDirection;
        return this;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public TextColorStyle setOutlineColor(final int outlineColor) {
        this.outlineColor = outlineColor;
        return this;
    }

    public int getOutlineWidth() {
        return outlineWidth;
    }

    public TextColorStyle setOutlineWidth(final int outlineWidth) {
        this.outlineWidth = outlineWidth;
        return this;
    }

    public TextColorStyle setDefaultColor(final int defaultColor) {
        this.defaultColor = defaultColor;
        return this;
    }

    public int getDefaultColor2() {
        return defaultColor;
    }

    /**
     * Clears the outline and restores plain text; stateColors are kept, so a later applyStyle
     * brings a gradient back. The single default color is set only when there is no gradient,
     * leaving the existing color list otherwise.
     */
    public void reset() {
        outlineColor = 0;
        outlineWidth = 0;
        if (!hasStateColors()) {
            textView.setTextColor(defaultColor);
        }
        // toString drops every span, removing the gradient or outline span that applyStyle
        // attached.
        textView.setText(textView.getText().toString());
    }

    public boolean hasOutline() {
        return outlineColor != 0 && outlineWidth > 0;
    }

    /**
     * Colors go on first; the text is replaced only when a span is needed, so plain styles keep
     * the view's current text object.
     */
    public void applyStyle() {
        textView.setTextColor(toColorStateList());
        if (hasStateColors() || hasOutline()) {
            textView.setText(createSpannable(textView.getText()));
        }
    }

    public SpannableString createSpannable(final CharSequence text) {
        final SpannableString spannedText = new SpannableString(text);
        GradientSpan gradientSpan = null;
        OutlineSpan outlineSpan = null;
        if (hasStateColors()) {
            gradientSpan = new GradientSpan()
                    .setColors(stateColors)
                    .setDirection(gradientDirection)
                    .setPositions(null);
        }
        if (hasOutline()) {
            outlineSpan = new OutlineSpan()
                    .setOutlineColor(outlineColor)
                    .setOutlineWidth(outlineWidth);
        }

        // When both effects apply they share one CombinedSpan, outline first and gradient second,
        // rather than two separate spans; each case covers the whole text.
        if (gradientSpan != null && outlineSpan != null) {
            final CombinedSpan combinedSpan = new CombinedSpan(outlineSpan, gradientSpan);
            // EXCLUSIVE_EXCLUSIVE means text inserted at either end later is not covered by the
            // span.
            spannedText.setSpan(combinedSpan, 0, spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (gradientSpan != null) {
            spannedText.setSpan(gradientSpan, 0, spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (outlineSpan != null) {
            spannedText.setSpan(outlineSpan, 0, spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannedText;
    }

    public ColorStateList toColorStateList() {
        // With no state colors set, a single-color list is enough.
        if (pressedColor == null && checkedColor == null && disabledColor == null && focusedColor == null && selectedColor == null) {
            return ColorStateList.valueOf(defaultColor);
        }

        // Six slots: five optional states plus the default entry.
        final int[][] states = new int[6][];
        final int[] colors = new int[6];
        int i = 0;
        // Order matters: a ColorStateList returns the color of the first spec that matches, so
        // pressed wins over checked, disabled, focused and selected when several apply.
        if (pressedColor != null) {
            states[i] = new int[]{android.R.attr.state_pressed};
            colors[i] = pressedColor;
            i++;
        }
        if (checkedColor != null) {
            states[i] = new int[]{android.R.attr.state_checked};
            colors[i] = checkedColor;
            i++;
        }
        if (disabledColor != null) {
            // A negative attribute id matches when the state is absent, so this entry means not
            // enabled.
            states[i] = new int[]{-android.R.attr.state_enabled};
            colors[i] = disabledColor;
            i++;
        }
        if (focusedColor != null) {
            states[i] = new int[]{android.R.attr.state_focused};
            colors[i] = focusedColor;
            i++;
        }
        if (selectedColor != null) {
            states[i] = new int[]{android.R.attr.state_selected};
            colors[i] = selectedColor;
            i++;
        }
        // Default state
        states[i] = new int[0];
        // The empty spec matches any state, so it must stay last or it would hide every entry
        // after it.
        colors[i] = defaultColor;
        i++;

        final int[][] stateSpecs;
        final int[] stateColors;
        // Unused slots are trimmed; with pressed and disabled set, i is 3 and the result is
        // [pressed], [-enabled], [] with their colors.
        if (i == states.length) {
            stateSpecs = states;
            stateColors = colors;
        } else {
            stateSpecs = new int[i][];
            stateColors = new int[i];
            System.arraycopy(states, 0, stateSpecs, 0, i);
            System.arraycopy(colors, 0, stateColors, 0, i);
        }
        return new ColorStateList(stateSpecs, stateColors);
    }
}
