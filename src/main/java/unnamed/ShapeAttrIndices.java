/*
 * Supplies the ShapeImageView styleable indices from the shape library's R class for each
 * attribute that ShapeAttrs asks for. Each value is the position of that attribute within the
 * ShapeImageView styleable array, which is the index that TypedArray getters take after
 * obtainStyledAttributes. The getters are grouped into solid, stroke, shadow, corner, gradient,
 * size and ring attributes. defaultAttr and fallbackAttr pass this object to ContextHelper and
 * return its result.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeAttrIndices implements ShapeAttrs {

    @Override
    public int shape() {
        // Every method here returns an R.styleable constant directly, with no lookup. These
        // indices are only meaningful for a TypedArray obtained with the ShapeImageView attribute
        // array.
        return R.styleable.ShapeImageView_shape;
    }

    @Override
    public int centerX() {
        return R.styleable.ShapeImageView_shape_centerX;
    }

    @Override
    public int centerY() {
        return R.styleable.ShapeImageView_shape_centerY;
    }

    @Override
    public int angle() {
        return R.styleable.ShapeImageView_shape_angle;
    }

    // Solid
    @Override
    public int solidColor() {
        return R.styleable.ShapeImageView_shape_solidColor;
    }

    @Override
    public int solidPressedColor() {
        return R.styleable.ShapeImageView_shape_solidPressedColor;
    }

    @Override
    public int solidSelectedColor() {
        return R.styleable.ShapeImageView_shape_solidSelectedColor;
    }

    @Override
    public int solidDisabledColor() {
        return R.styleable.ShapeImageView_shape_solidDisabledColor;
    }

    @Override
    public int solidFocusedColor() {
        return R.styleable.ShapeImageView_shape_solidFocusedColor;
    }

    // Stroke
    @Override
    public int strokePressedColor() {
        return R.styleable.ShapeImageView_shape_strokePressedColor;
    }

    @Override
    public int strokeSelectedColor() {
        return R.styleable.ShapeImageView_shape_strokeSelectedColor;
    }

    @Override
    public int strokeDisabledColor() {
        return R.styleable.ShapeImageView_shape_strokeDisabledColor;
    }

    @Override
    public int strokeFocusedColor() {
        return R.styleable.ShapeImageView_shape_strokeFocusedColor;
    }

    @Override
    public int strokeColor() {
        return R.styleable.ShapeImageView_shape_strokeColor;
    }

    @Override
    public int strokeWidth() {
        return R.styleable.ShapeImageView_shape_strokeWidth;
    }

    @Override
    public int dashWidth() {
        return R.styleable.ShapeImageView_shape_dashWidth;
    }

    @Override
    public int dashGap() {
        return R.styleable.ShapeImageView_shape_dashGap;
    }

    // Shadow
    @Override
    public int shadowColor() {
        return R.styleable.ShapeImageView_shape_shadowColor;
    }

    @Override
    public int shadowSize() {
        return R.styleable.ShapeImageView_shape_shadowSize;
    }

    @Override
    public int shadowOffsetX() {
        return R.styleable.ShapeImageView_shape_shadowOffsetX;
    }

    @Override
    public int shadowOffsetY() {
        return R.styleable.ShapeImageView_shape_shadowOffsetY;
    }

    // Corners
    @Override
    public int radius() {
        return R.styleable.ShapeImageView_shape_radius;
    }

    @Override
    public int topLeftRadius() {
        return R.styleable.ShapeImageView_shape_topLeftRadius;
    }

    @Override
    public int topRightRadius() {
        return R.styleable.ShapeImageView_shape_topRightRadius;
    }

    @Override
    public int bottomLeftRadius() {
        return R.styleable.ShapeImageView_shape_bottomLeftRadius;
    }

    @Override
    public int bottomRightRadius() {
        return R.styleable.ShapeImageView_shape_bottomRightRadius;
    }

    // Gradient
    @Override
    public int gradientType() {
        return R.styleable.ShapeImageView_shape_gradientType;
    }

    @Override
    public int startColor() {
        return R.styleable.ShapeImageView_shape_startColor;
    }

    @Override
    public int centerColor() {
        return R.styleable.ShapeImageView_shape_centerColor;
    }

    @Override
    public int endColor() {
        return R.styleable.ShapeImageView_shape_endColor;
    }

    @Override
    public int useLevel() {
        return R.styleable.ShapeImageView_shape_useLevel;
    }

    @Override
    public int gradientRadius() {
        return R.styleable.ShapeImageView_shape_gradientRadius;
    }

    // Gradient stroke
    @Override
    public int strokeStartColor() {
        return R.styleable.ShapeImageView_shape_strokeStartColor;
    }

    @Override
    public int strokeCenterColor() {
        return R.styleable.ShapeImageView_shape_strokeCenterColor;
    }

    @Override
    public int strokeEndColor() {
        return R.styleable.ShapeImageView_shape_strokeEndColor;
    }

    // Width and Height
    @Override
    public int width() {
        return R.styleable.ShapeImageView_shape_width;
    }

    @Override
    public int height() {
        return R.styleable.ShapeImageView_shape_height;
    }

    // Ring
    @Override
    public int innerRadius() {
        return R.styleable.ShapeImageView_shape_innerRadius;
    }

    @Override
    public int thickness() {
        return R.styleable.ShapeImageView_shape_thickness;
    }

    @Override
    public int innerRadiusRatio() {
        return R.styleable.ShapeImageView_shape_innerRadiusRatio;
    }

    @Override
    public int thicknessRatio() {
        return R.styleable.ShapeImageView_shape_thicknessRatio;
    }

    @Override
    public int lineGravity() {
        return R.styleable.ShapeImageView_shape_lineGravity;
    }

    @Override
    public int defaultAttr() {
        return ContextHelper.defaultAttr(this);
    }

    @Override
    public int fallbackAttr() {
        return ContextHelper.fallbackAttr(this);
    }

}
