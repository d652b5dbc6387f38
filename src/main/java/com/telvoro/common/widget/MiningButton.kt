/*
 * Builds a button from three layers: a rounded, stroked frame background, a full-size image child
 * inset by the stroke width that shows the button face drawable, and a centered bold text child
 * with an outline. init reads the MiningButton attributes and applies the frame shape. It then
 * adds the image child first and the text child second, so the text is drawn on top. The chained
 * setters forward to the shape builder, the image child or the text child, and each returns this.
 * Pressed and disabled states are shown by dimming alpha and by swapping the face to a grey
 * drawable.
 */
package com.telvoro.common.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.hjq.shape.layout.ShapeFrameLayout
import com.telvoro.common.R
import com.telvoro.widget.view.DrawableTextView

class MiningButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeFrameLayout(context, attrs, defStyleAttr) {


    /**
     * This is the face shown while the button is enabled. It is kept apart from what the image
     * child currently shows, so setEnabled(true) can restore it after the grey disabled face.
     */
    private var backgroundRes: Int
    /**
     * This is the alpha last set through setAlpha. The pressed effect scales from this value
     * instead of the current alpha, so repeated presses do not compound the dimming.
     */
    private var baseAlpha: Float = 1.0f
    private val backgroundView: AppCompatImageView
    private val textView: DrawableTextView

    init {

        backgroundRes = R.drawable.mining_button_green

        val array = context.obtainStyledAttributes(attrs, R.styleable.MiningButton)

        //圆角
        val radius = array.getDimension(
            R.styleable.MiningButton_mb_radius,
            resources.getDimension(R.dimen.dp_4)
        )

        //框的宽度
        val strokeWidth = array.getDimension(
            R.styleable.MiningButton_mb_strokeWidth,
            resources.getDimension(R.dimen.dp_2)
        ).toInt()

        //框的颜色
        val strokeColor = array.getColor(
            R.styleable.MiningButton_mb_strokeColor,
            ContextCompat.getColor(context, R.color.black)
        )

        //背景
        backgroundRes = array.getResourceId(R.styleable.MiningButton_mb_backgroundRes, backgroundRes)

        val text = array.getString(R.styleable.MiningButton_mb_text)

        val textSize = array.getDimension(
            R.styleable.MiningButton_mb_textSize,
            resources.getDimension(R.dimen.sp_15)
        )
        val textColor = array.getColor(
            R.styleable.MiningButton_mb_textColor,
            ContextCompat.getColor(context, R.color.white)
        )
        val textStrokeColor = array.getColor(
            R.styleable.MiningButton_mb_textStrokeColor,
            ContextCompat.getColor(context, R.color.black)
        )
        val textStrokeSize = array.getDimension(
            R.styleable.MiningButton_mb_textStrokeSize,
            resources.getDimension(R.dimen.dp_2)
        ).toInt()

        val drawableWidth = array.getDimension(R.styleable.MiningButton_mb_drawableWidth, 0f).toInt()
        val drawableHeight= array.getDimension(R.styleable.MiningButton_mb_drawableHeight, 0f).toInt()

        val leftDrawable = array.getResourceId(R.styleable.MiningButton_mb_drawableLeft, 0)

        val drawablePadding = array.getDimension(R.styleable.MiningButton_mb_drawablePadding, 0f).toInt()

        array.recycle()
        // The stroke width read above is also used below as the margin of both children, so they
        // sit inside the border this shape draws.
        shapeDrawableBuilder.setRadius(radius)
            .setSolidColor(getSolidColor())
            .setStrokeColor(strokeColor)
            .setStrokeWidth(strokeWidth)
            .intoBackground()
        // 背景
        backgroundView = AppCompatImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
            }
            setBackgroundResource(backgroundRes)
        }
        addView(backgroundView)

        // 文本
        textView = DrawableTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
                gravity = Gravity.CENTER
            }
            gravity = Gravity.CENTER
            setTypeface(null, Typeface.BOLD)
            // The size was read as a dimension that is already in pixels, so it is applied in PX
            // units; using SP here would scale it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            textColorBuilder
                .setTwoStateColors(textColor, textColor)
                .setGradientDirection(0)
                .setOutlineColor(textStrokeColor)
                .setOutlineWidth(textStrokeSize)
                .applyStyle()

        }

        // Drawable size, left drawable, text and drawable padding are applied only when the
        // attribute gave a usable value, and otherwise the text child keeps its own defaults.
        // These calls go to textView, so they must come after it is assigned.
        if (drawableWidth > 0 && drawableHeight > 0){
            setDrawableSize(drawableWidth, drawableHeight)
        }

        // getResourceId returns 0 when the attribute is missing, so 0 here means no left drawable.
        if (leftDrawable > 0){
            setLeftDrawableRes(leftDrawable)
        }

        if (!text.isNullOrEmpty()){
            setText(text)
        }

        if (drawablePadding > 0){
            setDrawablePadding(drawablePadding)
        }

        // The text child is added after the image child so it is drawn above the face.
        addView(textView)
    }

    fun setText(text: CharSequence?): MiningButton {
        textView.text = text
        return this
    }

    /**
     * Each shape setter ends with intoBackground so the change is applied to this view's
     * background at once.
     */
    fun setCornerRadius(radius: Float): MiningButton{
        shapeDrawableBuilder.setRadius(radius).intoBackground()
        return this
    }

    fun setTextGradient(color: Int): MiningButton{
        textView.textColorBuilder.setTwoStateColors(color, color).applyStyle()
        return this
    }

    fun setTextSize(textSize: Float): MiningButton{
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        return this
    }

    fun setTextColor(color: Int): MiningButton{
        textView.textColorBuilder.setOutlineColor(color).applyStyle()
        return this
    }

    /**
     * This replaces the default handling, so the children are not given the pressed state. Instead
     * the whole button is dimmed to 80% of baseAlpha, for example 0.5 becomes 0.4. super.setAlpha
     * is called directly so that baseAlpha keeps the unpressed value.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.setAlpha(if (pressed) baseAlpha * 0.8f else baseAlpha)
    }

    fun setBackgroundRes(backgroundRes: Int): MiningButton{
        this.backgroundRes = backgroundRes
        backgroundView.setBackgroundResource(backgroundRes)
        return this
    }

    fun setStrokeColor(color: Int): MiningButton{
        shapeDrawableBuilder.setStrokeColor(color).intoBackground()
        return this
    }

    fun setTextStrokeColor(color: Int): MiningButton{
        textView.textColorBuilder.setOutlineColor(color).applyStyle()
        return this
    }

    fun setLeftDrawable(drawable: Drawable?): MiningButton{
        textView.setCompoundDrawables(drawable, null, null, null)
        return this
    }

    fun setStrokeColorResource(color: Int): MiningButton{
        shapeDrawableBuilder.setStrokeColor(ContextCompat.getColor(context, color)).intoBackground()
        return this
    }

    fun setLeftDrawableRes(resource: Int): MiningButton{
        textView.setCompoundDrawables(ContextCompat.getDrawable(context, resource), null, null, null)
        return this
    }

    fun setDrawablePadding(padding: Int): MiningButton{
        textView.compoundDrawablePadding = padding
        return this
    }

    /**
     * Only the frame stroke changes here; the child margins set in init stay at the width read
     * from the attributes.
     */
    fun setStrokeWidth(width: Int): MiningButton{
        shapeDrawableBuilder.setStrokeWidth(width).intoBackground()
        return this
    }

    fun setDrawableSize(width: Int, height: Int): MiningButton{
        textView.setDrawableSize(width, height)
        return this
    }


    /**
     * The value is recorded so that dispatchSetPressed can return to it when the press ends.
     */
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        baseAlpha = alpha
    }

    /**
     * Disabling only changes what the image child shows and leaves backgroundRes as it is.
     * Enabling therefore restores the last face set through setBackgroundRes or the attributes.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled){
            setBackgroundRes(backgroundRes)
        }else{
            backgroundView.setBackgroundResource(R.drawable.mining_button_grey)
        }
    }
}
