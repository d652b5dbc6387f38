package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

/**
 * @desc 显示控制
 */
public class DisplayOptions {

    public static final float DEFAULT_SCALE = 2.0F;

    public DisplayListener listener;
    public DisplaySink sink;
    public DisplayDecoder decoder;
    public FragmentProvider2 engine;

    public boolean animated;
    public boolean visible;
    public boolean enabled = true;
    public boolean clickable = true;
    public float scale = DEFAULT_SCALE;
    public boolean smooth = true;
    public boolean focusable = true;
    public boolean locked = true;
    public boolean selectable = true;

    public int mode = 1;

    public float alpha;

    public volatile static DisplayOptions instance;

    public static DisplayOptions getInstance() {
        if (instance == null) {
            synchronized (DisplayOptions.class) {
                if (instance == null) {
                    instance = new DisplayOptions();
                }
            }
        }
        return instance;
    }

    /**
     * Set animated mode
     *
     * @param animated true/false
     */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Is displays in animate mode
     *
     * @return true/false
     */
    public boolean isAnimated() {
        return animated;
    }


    /**
     * Return opacity value
     *
     * @return alfa float value
     */
    public float getAlpha() {
        return alpha;
    }

    /**
     * Set opacity value
     *
     * @param alpha float value for opacity parameter
     */
    public void setAlpha(@FloatRange(from = 0.01f, to = 0.99f) float alpha) {
        this.alpha = alpha;
    }

    /**
     * Set display decoder instance
     *
     * @param decoder instance of display decoder
     */
    public void setDecoder(DisplayDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Return display decoder instance
     *
     * @return instance of display decoder
     */
    public DisplayDecoder getDecoder() {
        return decoder;
    }

    /**
     * Set display sink instance
     *
     * @param sink instance of display sink
     */
    public void setSink(DisplaySink sink) {
        this.sink = sink;
    }

    /**
     * Return display sink
     *
     * @return instance of display sink
     */
    public DisplaySink getSink() {
        return sink;
    }

    /**
     * Set display engine instance
     *
     * @param engine instance of display engine
     */
    public void setEngine(FragmentProvider2 engine) {
        this.engine = engine;
    }

    /**
     * Return display engine
     *
     * @return Instance of engine
     */
    public FragmentProvider2 getEngine() {
        return engine;
    }

    /**
     * Set display listener instance
     *
     * @param listener A special instance of display callback listener
     */
    public void setListener(DisplayListener listener) {
        this.listener = listener;
    }

    /**
     * Return display listener instance
     *
     * @return {@link DisplayListener}
     */
    public DisplayListener getListener() {
        return listener;
    }

    /**
     * Set view is visible or not
     *
     * @param visible true/false
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Is display visible
     *
     * @return true if is visible otherwise false
     */
    public boolean isVisible() {
        return visible;
    }


    /**
     * Set view is anabled or not
     *
     * @param enabled true/false
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Is display enabled
     *
     * @return true if is enabled otherwise false
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set view is clickable or not
     *
     * @param clickable true/false
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Is display clickable
     *
     * @return true if is clickable otherwise false
     */
    public boolean isClickable() {
        return clickable;
    }

    /**
     * Set display scale
     *
     * @param scale float value of scale
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Return display scale
     */
    public float getScale() {
        return scale;
    }

    /**
     * Set smooth mode on/off
     *
     * @param smooth true/false
     */
    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    /**
     * Is smooth mode enabled
     *
     * @return true if smooth mode is active otherwise false
     */
    public boolean isSmooth() {
        return smooth;
    }

    /**
     * Set focusable mode on/off
     *
     * @param focusable true/false
     */
    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * Is focusable
     *
     * @return true if focusable otherwise false
     */
    public boolean isFocusable() {
        return focusable;
    }

    public void setLockedMode(boolean locked, @IntRange(from = 1, to = 10) int mode) {
        this.locked = locked;
        this.mode = mode;
    }

    /**
     * Is locked
     *
     * @return true if locked otherwise false
     */
    public boolean isLocked() {
        return locked;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Set update selectable mode on/off
     *
     * @param selectable true/false
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Is selectable
     *
     * @return true if selectable otherwise false
     */
    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Reset locked mode
     */
    public void reset() {
        locked = true;
        mode = 1;
    }
}
