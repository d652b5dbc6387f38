/*
 * Answers attribute-index lookups for a shape text view. Each getter returns a fixed constant from
 * R.styleable: the index of one shape_ attribute within the ShapeTextView styleable array. Callers
 * that see only the TextAttrIndexes and ShapeAttrIndexes interfaces can read a TypedArray through
 * these indexes without knowing which view they serve. The class holds no fields, so these answers
 * are the same for every call and every instance. The last three getters are the exception: they
 * take their values from ShapeDefaults and ShapeExtras, computed from this object.
 */
package unnamed;

import com.hjq.shape.R;

/**
 * One object implements both interfaces, so it answers the text and the shape index lookups for
 * ShapeTextView. Every getter here must name a ShapeTextView_ constant. An index taken from
 * another styleable would point at a different attribute, or past the end, in a TypedArray
 * obtained with the ShapeTextView array.
 */
public final class ShapeTextViewAttrs implements TextAttrIndexes, ShapeAttrIndexes {

    /**
     * Each getter returns a position in the R.styleable.ShapeTextView int array, not an attribute
     * resource id. The value is only meaningful as an index into a TypedArray built from that same
     * array.
     */
    @Override
    public int getShapeInnerRadiusRatio() {
        return R.styleable.ShapeTextView_shape_innerRadiusRatio;
    }

    @Override
    public int getShapeUseLevel() {
        return R.styleable.ShapeTextView_shape_useLevel;
    }

    @Override
    public int getShapeInnerRadius() {
        return R.styleable.ShapeTextView_shape_innerRadius;
    }

    /**
     * Text colors for the plain, disabled, pressed, focused and selected states each have their
     * own index. They are separate from the solid and stroke colors for the same states.
     */
    @Override
    public int getShapeTextColor() {
        return R.styleable.ShapeTextView_shape_textColor;
    }

    @Override
    public int getShapeTextDisabledColor() {
        return R.styleable.ShapeTextView_shape_textDisabledColor;
    }

    @Override
    public int getShapeTextPressedColor() {
        return R.styleable.ShapeTextView_shape_textPressedColor;
    }

    @Override
    public int getShapeSolidFocusedColor() {
        return R.styleable.ShapeTextView_shape_solidFocusedColor;
    }

    /**
     * The stroke's start, center and end colors each have their own index. So do the fill
     * gradient's start, center and end colors and the text gradient's colors.
     */
    @Override
    public int getShapeStrokeStartColor() {
        return R.styleable.ShapeTextView_shape_strokeStartColor;
    }

    @Override
    public int getShapeWidth() {
        return R.styleable.ShapeTextView_shape_width;
    }

    @Override
    public int getShapeStrokeFocusedColor() {
        return R.styleable.ShapeTextView_shape_strokeFocusedColor;
    }

    @Override
    public int getShapeGradientType() {
        return R.styleable.ShapeTextView_shape_gradientType;
    }

    @Override
    public int getShapeDashGap() {
        return R.styleable.ShapeTextView_shape_dashGap;
    }

    @Override
    public int getShapeHeight() {
        return R.styleable.ShapeTextView_shape_height;
    }

    /**
     * The shadow offsets along X and Y are separate attributes. Each is read through its own
     * index, next to the shadow size and the shadow color.
     */
    @Override
    public int getShapeShadowOffsetX() {
        return R.styleable.ShapeTextView_shape_shadowOffsetX;
    }

    /**
     * The four per-corner radius indexes are distinct from the single overall index returned by
     * getShapeRadius.
     */
    @Override
    public int getShapeBottomRightRadius() {
        return R.styleable.ShapeTextView_shape_bottomRightRadius;
    }

    @Override
    public int getShapeTopLeftRadius() {
        return R.styleable.ShapeTextView_shape_topLeftRadius;
    }

    @Override
    public int getShapeEndColor() {
        return R.styleable.ShapeTextView_shape_endColor;
    }

    @Override
    public int getShapeBottomLeftRadius() {
        return R.styleable.ShapeTextView_shape_bottomLeftRadius;
    }

    @Override
    public int getShapeTopRightRadius() {
        return R.styleable.ShapeTextView_shape_topRightRadius;
    }

    @Override
    public int getShapeShadowSize() {
        return R.styleable.ShapeTextView_shape_shadowSize;
    }

    @Override
    public int getShapeSolidPressedColor() {
        return R.styleable.ShapeTextView_shape_solidPressedColor;
    }

    @Override
    public int getShapeStrokeSelectedColor() {
        return R.styleable.ShapeTextView_shape_strokeSelectedColor;
    }

    @Override
    public int getShapeShadowOffsetY() {
        return R.styleable.ShapeTextView_shape_shadowOffsetY;
    }

    @Override
    public int getShapeSolidDisabledColor() {
        return R.styleable.ShapeTextView_shape_solidDisabledColor;
    }

    @Override
    public int getShapeSolidSelectedColor() {
        return R.styleable.ShapeTextView_shape_solidSelectedColor;
    }

    @Override
    public int getShapeTextFocusedColor() {
        return R.styleable.ShapeTextView_shape_textFocusedColor;
    }

    @Override
    public int getShapeRadius() {
        return R.styleable.ShapeTextView_shape_radius;
    }

    @Override
    public int getShapeTextGradientOrientation() {
        return R.styleable.ShapeTextView_shape_textGradientOrientation;
    }

    @Override
    public int getShapeShadowColor() {
        return R.styleable.ShapeTextView_shape_shadowColor;
    }

    @Override
    public int getShapeTextStrokeColor() {
        return R.styleable.ShapeTextView_shape_textStrokeColor;
    }

    @Override
    public int getShapeSolidColor() {
        return R.styleable.ShapeTextView_shape_solidColor;
    }

    @Override
    public int getShapeTextStrokeSize() {
        return R.styleable.ShapeTextView_shape_textStrokeSize;
    }

    @Override
    public int getShapeGradientRadius() {
        return R.styleable.ShapeTextView_shape_gradientRadius;
    }

    @Override
    public int getShapeThickness() {
        return R.styleable.ShapeTextView_shape_thickness;
    }

    @Override
    public int getShapeStrokeDisabledColor() {
        return R.styleable.ShapeTextView_shape_strokeDisabledColor;
    }

    @Override
    public int getShapeTextEndColor() {
        return R.styleable.ShapeTextView_shape_textEndColor;
    }

    @Override
    public int getShapeTextCenterColor() {
        return R.styleable.ShapeTextView_shape_textCenterColor;
    }

    @Override
    public int getShapeTextStartColor() {
        return R.styleable.ShapeTextView_shape_textStartColor;
    }

    @Override
    public int getShapeDashWidth() {
        return R.styleable.ShapeTextView_shape_dashWidth;
    }

    @Override
    public int getShapeThicknessRatio() {
        return R.styleable.ShapeTextView_shape_thicknessRatio;
    }

    @Override
    public int getShapeStrokeWidth() {
        return R.styleable.ShapeTextView_shape_strokeWidth;
    }

    @Override
    public int getShapeStrokeEndColor() {
        return R.styleable.ShapeTextView_shape_strokeEndColor;
    }

    @Override
    public int getShapeStrokeColor() {
        return R.styleable.ShapeTextView_shape_strokeColor;
    }

    @Override
    public int getShapeCenterX() {
        return R.styleable.ShapeTextView_shape_centerX;
    }

    @Override
    public int getShapeCenterY() {
        return R.styleable.ShapeTextView_shape_centerY;
    }

    /**
     * This is the index of the attribute named plain "shape", with no suffix. Every other constant
     * in this class carries a shape_ suffix.
     */
    @Override
    public int getShape() {
        return R.styleable.ShapeTextView_shape;
    }

    @Override
    public int getShapeLineGravity() {
        return R.styleable.ShapeTextView_shape_lineGravity;
    }

    @Override
    public int getShapeStrokeCenterColor() {
        return R.styleable.ShapeTextView_shape_strokeCenterColor;
    }

    @Override
    public int getShapeStartColor() {
        return R.styleable.ShapeTextView_shape_startColor;
    }

    @Override
    public int getShapeTextSelectedColor() {
        return R.styleable.ShapeTextView_shape_textSelectedColor;
    }

    @Override
    public int getShapeCenterColor() {
        return R.styleable.ShapeTextView_shape_centerColor;
    }

    @Override
    public int getShapeStrokePressedColor() {
        return R.styleable.ShapeTextView_shape_strokePressedColor;
    }

    @Override
    public int getShapeAngle() {
        return R.styleable.ShapeTextView_shape_angle;
    }

    /**
     * Unlike the constant getters, these three get their result from static helpers in
     * ShapeDefaults and ShapeExtras. Each passes this object, which gives the helper access to
     * every getter in this class.
     */
    @Override
    public int getShapeDefaultAttr() {
        return ShapeDefaults.getDefaultAttr(this);
    }

    @Override
    public int getShapeExtraAttr() {
        return ShapeExtras.getExtraAttr(this);
    }

    @Override
    public int getShapeOtherAttr() {
        return ShapeDefaults.getOtherAttr(this);
    }
}
