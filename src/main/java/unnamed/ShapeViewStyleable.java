/*
 * Maps each attribute accessor of TextAttrIndexes to its index in the R.styleable.ShapeView array.
 * It covers the same shape_ attributes as ShapeEditTextStyleable but has none of the text*
 * accessors and no extras.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeViewStyleable implements TextAttrIndexes {
    /**
     * Stateless, because every index accessor returns a static R.styleable field. Instances are
     * interchangeable.
     */
    public ShapeViewStyleable() {
    }

    /**
     * These indices are positions in R.styleable.ShapeView. They only read the intended attribute
     * from a TypedArray obtained with that array. Positions in ShapeEditText's array are not
     * guaranteed to line up with these.
     */
    @Override
    public int innerRadiusRatio() {
        return R.styleable.ShapeView_shape_innerRadiusRatio;
    }

    @Override
    public int useLevel() {
        return R.styleable.ShapeView_shape_useLevel;
    }

    @Override
    public int innerRadius() {
        return R.styleable.ShapeView_shape_innerRadius;
    }

    @Override
    public int solidFocusedColor() {
        return R.styleable.ShapeView_shape_solidFocusedColor;
    }

    @Override
    public int strokeStartColor() {
        return R.styleable.ShapeView_shape_strokeStartColor;
    }

    @Override
    public int width() {
        return R.styleable.ShapeView_shape_width;
    }

    @Override
    public int strokeFocusedColor() {
        return R.styleable.ShapeView_shape_strokeFocusedColor;
    }

    @Override
    public int gradientType() {
        return R.styleable.ShapeView_shape_gradientType;
    }

    @Override
    public int dashGap() {
        return R.styleable.ShapeView_shape_dashGap;
    }

    @Override
    public int height() {
        return R.styleable.ShapeView_shape_height;
    }

    @Override
    public int shadowOffsetX() {
        return R.styleable.ShapeView_shape_shadowOffsetX;
    }

    @Override
    public int bottomRightRadius() {
        return R.styleable.ShapeView_shape_bottomRightRadius;
    }

    @Override
    public int topLeftRadius() {
        return R.styleable.ShapeView_shape_topLeftRadius;
    }

    @Override
    public int endColor() {
        return R.styleable.ShapeView_shape_endColor;
    }

    @Override
    public int bottomLeftRadius() {
        return R.styleable.ShapeView_shape_bottomLeftRadius;
    }

    @Override
    public int topRightRadius() {
        return R.styleable.ShapeView_shape_topRightRadius;
    }

    @Override
    public int shadowSize() {
        return R.styleable.ShapeView_shape_shadowSize;
    }

    @Override
    public int solidPressedColor() {
        return R.styleable.ShapeView_shape_solidPressedColor;
    }

    @Override
    public int strokeSelectedColor() {
        return R.styleable.ShapeView_shape_strokeSelectedColor;
    }

    @Override
    public int shadowOffsetY() {
        return R.styleable.ShapeView_shape_shadowOffsetY;
    }

    @Override
    public int solidDisabledColor() {
        return R.styleable.ShapeView_shape_solidDisabledColor;
    }

    @Override
    public int solidSelectedColor() {
        return R.styleable.ShapeView_shape_solidSelectedColor;
    }

    @Override
    public int radius() {
        return R.styleable.ShapeView_shape_radius;
    }

    @Override
    public int shadowColor() {
        return R.styleable.ShapeView_shape_shadowColor;
    }

    @Override
    public int solidColor() {
        return R.styleable.ShapeView_shape_solidColor;
    }

    @Override
    public int gradientRadius() {
        return R.styleable.ShapeView_shape_gradientRadius;
    }

    @Override
    public int thickness() {
        return R.styleable.ShapeView_shape_thickness;
    }

    @Override
    public int strokeDisabledColor() {
        return R.styleable.ShapeView_shape_strokeDisabledColor;
    }

    @Override
    public int dashWidth() {
        return R.styleable.ShapeView_shape_dashWidth;
    }

    @Override
    public int thicknessRatio() {
        return R.styleable.ShapeView_shape_thicknessRatio;
    }

    @Override
    public int strokeWidth() {
        return R.styleable.ShapeView_shape_strokeWidth;
    }

    @Override
    public int strokeEndColor() {
        return R.styleable.ShapeView_shape_strokeEndColor;
    }

    @Override
    public int strokeColor() {
        return R.styleable.ShapeView_shape_strokeColor;
    }

    @Override
    public int centerX() {
        return R.styleable.ShapeView_shape_centerX;
    }

    @Override
    public int centerY() {
        return R.styleable.ShapeView_shape_centerY;
    }

    @Override
    public int shape() {
        // Unlike the others, this constant has no shape_ suffix. The declared attribute itself is
        // named shape, so R generates ShapeView_shape.
        return R.styleable.ShapeView_shape;
    }

    @Override
    public int lineGravity() {
        return R.styleable.ShapeView_shape_lineGravity;
    }

    @Override
    public int strokeCenterColor() {
        return R.styleable.ShapeView_shape_strokeCenterColor;
    }

    @Override
    public int startColor() {
        return R.styleable.ShapeView_shape_startColor;
    }

    @Override
    public int centerColor() {
        return R.styleable.ShapeView_shape_centerColor;
    }

    @Override
    public int strokePressedColor() {
        return R.styleable.ShapeView_shape_strokePressedColor;
    }

    @Override
    public int angle() {
        return R.styleable.ShapeView_shape_angle;
    }

    @Override
    public int defaultValue() {
        // Not a fixed R field. ShapeDefaults computes the value from this instance, so it follows
        // the ShapeView mapping above.
        return ShapeDefaults.defaultValue(this);
    }

    @Override
    public int defaultStyle() {
        // Computed by ShapeDefaults from this instance, in the same way as defaultValue.
        return ShapeDefaults.defaultStyle(this);
    }
}
