package unnamed;

/**
 * Styleable indexes of a compound button's state drawables.
 */
public interface AttrIds {
    int defaultDrawableAttr();

    int pressedDrawableAttr();

    int checkedDrawableAttr();

    int disabledDrawableAttr();

    int focusedDrawableAttr();

    int selectedDrawableAttr();
}
