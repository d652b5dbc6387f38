/*
 * Maps each getter of ShapeAttrIndexes and TextAttrIndexes to the matching index in the
 * ShapeButton styleable array, so one pair of interfaces can describe where ShapeButton keeps each
 * attribute. Each value is meaningful only against a TypedArray obtained for
 * R.styleable.ShapeButton; used with another widget's array it reads the wrong slot. There is no
 * state, and every getter returns a generated constant.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeButtonAttrs implements ShapeAttrIndexes, TextAttrIndexes {
    /**
     * Line gravity and dash indexes open the geometry group; this getter and the next ten match
     * the first eleven of ShapeRelativeLayoutAttrs.
     */
    @Override public int getLineGravity() { return R.styleable.ShapeButton_shape_lineGravity; }
    @Override public int getDashWidth() { return R.styleable.ShapeButton_shape_dashWidth; }
    @Override public int getDashGap() { return R.styleable.ShapeButton_shape_dashGap; }
    @Override public int getCenterY() { return R.styleable.ShapeButton_shape_centerY; }
    @Override public int getCenterX() { return R.styleable.ShapeButton_shape_centerX; }
    @Override public int getGradientRadius() { return R.styleable.ShapeButton_shape_gradientRadius; }
    @Override public int getGradientType() { return R.styleable.ShapeButton_shape_gradientType; }
    /**
     * Ratio and absolute forms of inner radius and thickness are separate attributes, each with
     * its own index.
     */
    @Override public int getInnerRadiusRatio() { return R.styleable.ShapeButton_shape_innerRadiusRatio; }
    @Override public int getThicknessRatio() { return R.styleable.ShapeButton_shape_thicknessRatio; }
    @Override public int getInnerRadius() { return R.styleable.ShapeButton_shape_innerRadius; }
    @Override public int getThickness() { return R.styleable.ShapeButton_shape_thickness; }
    /**
     * The text gradient colors and, below, the text stroke and gradient orientation indexes belong
     * to the text group, which ShapeRelativeLayoutAttrs does not implement.
     */
    @Override public int getTextStartColor() { return R.styleable.ShapeButton_shape_textStartColor; }
    @Override public int getTextCenterColor() { return R.styleable.ShapeButton_shape_textCenterColor; }
    @Override public int getTextEndColor() { return R.styleable.ShapeButton_shape_textEndColor; }
    @Override public int getTextStrokeSize() { return R.styleable.ShapeButton_shape_textStrokeSize; }
    @Override public int getTextStrokeColor() { return R.styleable.ShapeButton_shape_textStrokeColor; }
    @Override public int getTextGradientOrientation() { return R.styleable.ShapeButton_shape_textGradientOrientation; }
    /**
     * The shape type index uses the bare attribute name shape with no suffix, unlike every other
     * getter here.
     */
    @Override public int getShapeType() { return R.styleable.ShapeButton_shape; }
    @Override public int getWidth() { return R.styleable.ShapeButton_shape_width; }
    @Override public int getHeight() { return R.styleable.ShapeButton_shape_height; }
    /**
     * One uniform radius index plus four per-corner indexes, each a separate attribute.
     */
    @Override public int getRadius() { return R.styleable.ShapeButton_shape_radius; }
    @Override public int getTopLeftRadius() { return R.styleable.ShapeButton_shape_topLeftRadius; }
    @Override public int getTopRightRadius() { return R.styleable.ShapeButton_shape_topRightRadius; }
    @Override public int getBottomLeftRadius() { return R.styleable.ShapeButton_shape_bottomLeftRadius; }
    @Override public int getBottomRightRadius() { return R.styleable.ShapeButton_shape_bottomRightRadius; }
    /**
     * Default solid fill index followed by pressed, selected, disabled and focused variants; the
     * same five-state pattern recurs for stroke and text colors.
     */
    @Override public int getSolidColor() { return R.styleable.ShapeButton_shape_solidColor; }
    @Override public int getSolidPressedColor() { return R.styleable.ShapeButton_shape_solidPressedColor; }
    @Override public int getSolidSelectedColor() { return R.styleable.ShapeButton_shape_solidSelectedColor; }
    @Override public int getSolidDisabledColor() { return R.styleable.ShapeButton_shape_solidDisabledColor; }
    @Override public int getSolidFocusedColor() { return R.styleable.ShapeButton_shape_solidFocusedColor; }
    /**
     * Stroke has both gradient colors (start, end, center) and per-state colors, each with its own
     * index.
     */
    @Override public int getStrokeWidth() { return R.styleable.ShapeButton_shape_strokeWidth; }
    @Override public int getStrokeColor() { return R.styleable.ShapeButton_shape_strokeColor; }
    @Override public int getStrokeStartColor() { return R.styleable.ShapeButton_shape_strokeStartColor; }
    @Override public int getStrokeEndColor() { return R.styleable.ShapeButton_shape_strokeEndColor; }
    @Override public int getStrokeCenterColor() { return R.styleable.ShapeButton_shape_strokeCenterColor; }
    @Override public int getStrokePressedColor() { return R.styleable.ShapeButton_shape_strokePressedColor; }
    @Override public int getStrokeSelectedColor() { return R.styleable.ShapeButton_shape_strokeSelectedColor; }
    @Override public int getStrokeDisabledColor() { return R.styleable.ShapeButton_shape_strokeDisabledColor; }
    @Override public int getStrokeFocusedColor() { return R.styleable.ShapeButton_shape_strokeFocusedColor; }
    /**
     * Fill gradient colors, angle and use-level, kept apart from the stroke and text gradient
     * indexes.
     */
    @Override public int getStartColor() { return R.styleable.ShapeButton_shape_startColor; }
    @Override public int getEndColor() { return R.styleable.ShapeButton_shape_endColor; }
    @Override public int getCenterColor() { return R.styleable.ShapeButton_shape_centerColor; }
    @Override public int getAngle() { return R.styleable.ShapeButton_shape_angle; }
    @Override public int getUseLevel() { return R.styleable.ShapeButton_shape_useLevel; }
    /**
     * Shadow color, size and two offsets, four indexes in all.
     */
    @Override public int getShadowColor() { return R.styleable.ShapeButton_shape_shadowColor; }
    @Override public int getShadowSize() { return R.styleable.ShapeButton_shape_shadowSize; }
    @Override public int getShadowOffsetX() { return R.styleable.ShapeButton_shape_shadowOffsetX; }
    @Override public int getShadowOffsetY() { return R.styleable.ShapeButton_shape_shadowOffsetY; }
    /**
     * The text state colors close the list; together with the six text gradient and stroke getters
     * they make up the eleven members missing from ShapeRelativeLayoutAttrs.
     */
    @Override public int getTextColor() { return R.styleable.ShapeButton_shape_textColor; }
    @Override public int getTextDisabledColor() { return R.styleable.ShapeButton_shape_textDisabledColor; }
    @Override public int getTextPressedColor() { return R.styleable.ShapeButton_shape_textPressedColor; }
    @Override public int getTextSelectedColor() { return R.styleable.ShapeButton_shape_textSelectedColor; }
    @Override public int getTextFocusedColor() { return R.styleable.ShapeButton_shape_textFocusedColor; }
}
