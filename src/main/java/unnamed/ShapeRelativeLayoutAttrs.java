/*
 * Maps each ShapeAttrIndexes getter to the matching index in the ShapeRelativeLayout styleable
 * array, as ShapeButtonAttrs does for ShapeButton. It has the same 42 shape getters in the same
 * order, but no text getters, because it does not implement TextAttrIndexes. Each value is valid
 * only against a TypedArray obtained for R.styleable.ShapeRelativeLayout.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeRelativeLayoutAttrs implements ShapeAttrIndexes {
    /**
     * Geometry group: line gravity, dash, gradient center and radius, gradient type, and ring
     * sizes, eleven getters through getThickness.
     */
    @Override public int getLineGravity() { return R.styleable.ShapeRelativeLayout_shape_lineGravity; }
    @Override public int getDashWidth() { return R.styleable.ShapeRelativeLayout_shape_dashWidth; }
    @Override public int getDashGap() { return R.styleable.ShapeRelativeLayout_shape_dashGap; }
    @Override public int getCenterY() { return R.styleable.ShapeRelativeLayout_shape_centerY; }
    @Override public int getCenterX() { return R.styleable.ShapeRelativeLayout_shape_centerX; }
    @Override public int getGradientRadius() { return R.styleable.ShapeRelativeLayout_shape_gradientRadius; }
    @Override public int getGradientType() { return R.styleable.ShapeRelativeLayout_shape_gradientType; }
    /**
     * Ratio and absolute ring sizes are distinct attributes, so each has its own index.
     */
    @Override public int getInnerRadiusRatio() { return R.styleable.ShapeRelativeLayout_shape_innerRadiusRatio; }
    @Override public int getThicknessRatio() { return R.styleable.ShapeRelativeLayout_shape_thicknessRatio; }
    @Override public int getInnerRadius() { return R.styleable.ShapeRelativeLayout_shape_innerRadius; }
    @Override public int getThickness() { return R.styleable.ShapeRelativeLayout_shape_thickness; }
    /**
     * Like ShapeButtonAttrs, the shape type index uses the bare name shape rather than a shape_
     * suffix.
     */
    @Override public int getShapeType() { return R.styleable.ShapeRelativeLayout_shape; }
    @Override public int getWidth() { return R.styleable.ShapeRelativeLayout_shape_width; }
    @Override public int getHeight() { return R.styleable.ShapeRelativeLayout_shape_height; }
    /**
     * A single radius index plus one per corner; each corner is its own attribute.
     */
    @Override public int getRadius() { return R.styleable.ShapeRelativeLayout_shape_radius; }
    @Override public int getTopLeftRadius() { return R.styleable.ShapeRelativeLayout_shape_topLeftRadius; }
    @Override public int getTopRightRadius() { return R.styleable.ShapeRelativeLayout_shape_topRightRadius; }
    @Override public int getBottomLeftRadius() { return R.styleable.ShapeRelativeLayout_shape_bottomLeftRadius; }
    @Override public int getBottomRightRadius() { return R.styleable.ShapeRelativeLayout_shape_bottomRightRadius; }
    /**
     * Solid fill index for the default state, then pressed, selected, disabled and focused.
     */
    @Override public int getSolidColor() { return R.styleable.ShapeRelativeLayout_shape_solidColor; }
    @Override public int getSolidPressedColor() { return R.styleable.ShapeRelativeLayout_shape_solidPressedColor; }
    @Override public int getSolidSelectedColor() { return R.styleable.ShapeRelativeLayout_shape_solidSelectedColor; }
    @Override public int getSolidDisabledColor() { return R.styleable.ShapeRelativeLayout_shape_solidDisabledColor; }
    @Override public int getSolidFocusedColor() { return R.styleable.ShapeRelativeLayout_shape_solidFocusedColor; }
    /**
     * Stroke width, base color, three gradient colors, then four state colors, nine indexes in
     * all.
     */
    @Override public int getStrokeWidth() { return R.styleable.ShapeRelativeLayout_shape_strokeWidth; }
    @Override public int getStrokeColor() { return R.styleable.ShapeRelativeLayout_shape_strokeColor; }
    @Override public int getStrokeStartColor() { return R.styleable.ShapeRelativeLayout_shape_strokeStartColor; }
    @Override public int getStrokeEndColor() { return R.styleable.ShapeRelativeLayout_shape_strokeEndColor; }
    @Override public int getStrokeCenterColor() { return R.styleable.ShapeRelativeLayout_shape_strokeCenterColor; }
    @Override public int getStrokePressedColor() { return R.styleable.ShapeRelativeLayout_shape_strokePressedColor; }
    @Override public int getStrokeSelectedColor() { return R.styleable.ShapeRelativeLayout_shape_strokeSelectedColor; }
    @Override public int getStrokeDisabledColor() { return R.styleable.ShapeRelativeLayout_shape_strokeDisabledColor; }
    @Override public int getStrokeFocusedColor() { return R.styleable.ShapeRelativeLayout_shape_strokeFocusedColor; }
    /**
     * Fill gradient colors, angle and use-level.
     */
    @Override public int getStartColor() { return R.styleable.ShapeRelativeLayout_shape_startColor; }
    @Override public int getEndColor() { return R.styleable.ShapeRelativeLayout_shape_endColor; }
    @Override public int getCenterColor() { return R.styleable.ShapeRelativeLayout_shape_centerColor; }
    @Override public int getAngle() { return R.styleable.ShapeRelativeLayout_shape_angle; }
    @Override public int getUseLevel() { return R.styleable.ShapeRelativeLayout_shape_useLevel; }
    /**
     * Shadow color, size and offsets end the list, giving 42 getters in all.
     */
    @Override public int getShadowColor() { return R.styleable.ShapeRelativeLayout_shape_shadowColor; }
    @Override public int getShadowSize() { return R.styleable.ShapeRelativeLayout_shape_shadowSize; }
    @Override public int getShadowOffsetX() { return R.styleable.ShapeRelativeLayout_shape_shadowOffsetX; }
    @Override public int getShadowOffsetY() { return R.styleable.ShapeRelativeLayout_shape_shadowOffsetY; }
}
