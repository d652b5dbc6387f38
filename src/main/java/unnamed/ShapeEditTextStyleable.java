/*
 * Maps each attribute accessor of TextAttrIndexes and ShapeAttrIndexes to its index within the
 * R.styleable.ShapeEditText array. Code written against those interfaces can therefore read
 * ShapeEditText attributes from a TypedArray. The defaultValue, extras and defaultStyle accessors
 * compute their result from this instance instead of returning an R field.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeEditTextStyleable implements TextAttrIndexes, ShapeAttrIndexes {
    /**
     * Holds no state, because every index accessor returns a static R.styleable field. Any two
     * instances behave the same.
     */
    public ShapeEditTextStyleable() {
    }

    /**
     * Each index is a position in the R.styleable.ShapeEditText array. It only picks the intended
     * attribute from a TypedArray obtained with that array. Against a TypedArray built from
     * another styleable, such as ShapeView, the same slot is not guaranteed to hold the same
     * attribute.
     */
    @Override
    public int innerRadiusRatio() {
        return R.styleable.ShapeEditText_shape_innerRadiusRatio;
    }

    @Override
    public int useLevel() {
        return R.styleable.ShapeEditText_shape_useLevel;
    }

    @Override
    public int innerRadius() {
        return R.styleable.ShapeEditText_shape_innerRadius;
    }

    @Override
    public int textColor() {
        // ShapeViewStyleable has no text* accessors. The text colour, text gradient and text
        // stroke indices exist only on this edit-text mapping.
        return R.styleable.ShapeEditText_shape_textColor;
    }

    @Override
    public int textDisabledColor() {
        return R.styleable.ShapeEditText_shape_textDisabledColor;
    }

    @Override
    public int textPressedColor() {
        return R.styleable.ShapeEditText_shape_textPressedColor;
    }

    @Override
    public int solidFocusedColor() {
        return R.styleable.ShapeEditText_shape_solidFocusedColor;
    }

    @Override
    public int strokeStartColor() {
        return R.styleable.ShapeEditText_shape_strokeStartColor;
    }

    @Override
    public int width() {
        return R.styleable.ShapeEditText_shape_width;
    }

    @Override
    public int strokeFocusedColor() {
        return R.styleable.ShapeEditText_shape_strokeFocusedColor;
    }

    @Override
    public int gradientType() {
        return R.styleable.ShapeEditText_shape_gradientType;
    }

    @Override
    public int dashGap() {
        return R.styleable.ShapeEditText_shape_dashGap;
    }

    @Override
    public int height() {
        return R.styleable.ShapeEditText_shape_height;
    }

    @Override
    public int shadowOffsetX() {
        return R.styleable.ShapeEditText_shape_shadowOffsetX;
    }

    @Override
    public int bottomRightRadius() {
        return R.styleable.ShapeEditText_shape_bottomRightRadius;
    }

    @Override
    public int topLeftRadius() {
        return R.styleable.ShapeEditText_shape_topLeftRadius;
    }

    @Override
    public int endColor() {
        return R.styleable.ShapeEditText_shape_endColor;
    }

    @Override
    public int bottomLeftRadius() {
        return R.styleable.ShapeEditText_shape_bottomLeftRadius;
    }

    @Override
    public int topRightRadius() {
        return R.styleable.ShapeEditText_shape_topRightRadius;
    }

    @Override
    public int shadowSize() {
        return R.styleable.ShapeEditText_shape_shadowSize;
    }

    @Override
    public int solidPressedColor() {
        return R.styleable.ShapeEditText_shape_solidPressedColor;
    }

    @Override
    public int strokeSelectedColor() {
        return R.styleable.ShapeEditText_shape_strokeSelectedColor;
    }

    @Override
    public int shadowOffsetY() {
        return R.styleable.ShapeEditText_shape_shadowOffsetY;
    }

    @Override
    public int solidDisabledColor() {
        return R.styleable.ShapeEditText_shape_solidDisabledColor;
    }

    @Override
    public int solidSelectedColor() {
        return R.styleable.ShapeEditText_shape_solidSelectedColor;
    }

    @Override
    public int textFocusedColor() {
        return R.styleable.ShapeEditText_shape_textFocusedColor;
    }

    @Override
    public int radius() {
        // This single radius index sits beside the four per-corner indices at topLeftRadius,
        // topRightRadius, bottomLeftRadius and bottomRightRadius. Each one is looked up on its
        // own.
        return R.styleable.ShapeEditText_shape_radius;
    }

    @Override
    public int textGradientOrientation() {
        return R.styleable.ShapeEditText_shape_textGradientOrientation;
    }

    @Override
    public int shadowColor() {
        return R.styleable.ShapeEditText_shape_shadowColor;
    }

    @Override
    public int textStrokeColor() {
        return R.styleable.ShapeEditText_shape_textStrokeColor;
    }

    @Override
    public int solidColor() {
        return R.styleable.ShapeEditText_shape_solidColor;
    }

    @Override
    public int textStrokeSize() {
        return R.styleable.ShapeEditText_shape_textStrokeSize;
    }

    @Override
    public int gradientRadius() {
        return R.styleable.ShapeEditText_shape_gradientRadius;
    }

    @Override
    public int thickness() {
        return R.styleable.ShapeEditText_shape_thickness;
    }

    @Override
    public int strokeDisabledColor() {
        return R.styleable.ShapeEditText_shape_strokeDisabledColor;
    }

    @Override
    public int textEndColor() {
        return R.styleable.ShapeEditText_shape_textEndColor;
    }

    @Override
    public int textCenterColor() {
        return R.styleable.ShapeEditText_shape_textCenterColor;
    }

    @Override
    public int textStartColor() {
        return R.styleable.ShapeEditText_shape_textStartColor;
    }

    @Override
    public int dashWidth() {
        return R.styleable.ShapeEditText_shape_dashWidth;
    }

    @Override
    public int thicknessRatio() {
        return R.styleable.ShapeEditText_shape_thicknessRatio;
    }

    @Override
    public int strokeWidth() {
        return R.styleable.ShapeEditText_shape_strokeWidth;
    }

    @Override
    public int strokeEndColor() {
        return R.styleable.ShapeEditText_shape_strokeEndColor;
    }

    @Override
    public int strokeColor() {
        return R.styleable.ShapeEditText_shape_strokeColor;
    }

    @Override
    public int centerX() {
        return R.styleable.ShapeEditText_shape_centerX;
    }

    @Override
    public int centerY() {
        return R.styleable.ShapeEditText_shape_centerY;
    }

    @Override
    public int shape() {
        // Unlike the others, this constant has no shape_ suffix. The declared attribute itself is
        // named shape, so R generates ShapeEditText_shape.
        return R.styleable.ShapeEditText_shape;
    }

    @Override
    public int lineGravity() {
        return R.styleable.ShapeEditText_shape_lineGravity;
    }

    @Override
    public int strokeCenterColor() {
        return R.styleable.ShapeEditText_shape_strokeCenterColor;
    }

    @Override
    public int startColor() {
        return R.styleable.ShapeEditText_shape_startColor;
    }

    @Override
    public int textSelectedColor() {
        return R.styleable.ShapeEditText_shape_textSelectedColor;
    }

    @Override
    public int centerColor() {
        return R.styleable.ShapeEditText_shape_centerColor;
    }

    @Override
    public int strokePressedColor() {
        return R.styleable.ShapeEditText_shape_strokePressedColor;
    }

    @Override
    public int angle() {
        return R.styleable.ShapeEditText_shape_angle;
    }

    @Override
    public int defaultValue() {
        // Unlike the index accessors, this passes this instance to ShapeDefaults. The result is
        // whatever ShapeDefaults derives from it, not a fixed R field.
        return ShapeDefaults.defaultValue(this);
    }

    @Override
    public int extras() {
        // ShapeViewStyleable lacks this accessor. ShapeExtras computes the value from this
        // instance.
        return ShapeExtras.extras(this);
    }

    @Override
    public int defaultStyle() {
        // Delegated to ShapeDefaults with this instance, in the same way as defaultValue.
        return ShapeDefaults.defaultStyle(this);
    }
}
