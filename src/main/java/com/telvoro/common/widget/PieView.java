/*
 * Draws a circular wheel of equal slices, each filled with a cycling color and carrying a label
 * bent along its arc and an optional icon, and spins it toward a chosen slice. onMeasure fixes
 * center and radius; onDraw then walks the slices, and currentAngle and sweepAngle carry each
 * slice's angles into drawLabel and drawIcon. setItems swaps in new labels and loads icons
 * asynchronously through Glide, redrawing as each bitmap arrives. rotateToItem runs a decelerating
 * spin and, when the latest spin ends, reports the target slice's label to the ValueListener.
 */
package com.telvoro.common.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.telvoro.common.R;

import java.util.List;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.StringDecoder;

public class PieView extends View {

    public static final String TAG = PieView.class.getSimpleName();

    /**
     * Both are set in onMeasure; center serves as the x and the y of the wheel's middle because
     * the view is measured square.
     */
    public int center, radius;

    public RectF arcBounds;
    /**
     * Start angle in degrees of each slice, rewritten on every onDraw pass.
     */
    public float[] sliceAngles;

    public Paint slicePaint, backgroundPaint, textPaint;
    public float textSize;
    /**
     * Target offset worked out by rotateToItem, then converted in its end callback.
     */
    public int rotation;

    public String[] labels;
    public int[] colors;
    public Bitmap[] icons;
    public int[] iconResIds;

    /**
     * Number of slices; it sizes labels, icons and sliceAngles and divides 360 into the slice
     * width.
     */
    public int count = 5;
    /**
     * Working state shared by onDraw with drawLabel and drawIcon: the running start angle and the
     * integer width of the slice being drawn.
     */
    public float currentAngle;
    public int sweepAngle;

    public ObjectAnimator animator;
    public ValueListener listener;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labels = new String[]{"", "", "", "", ""};
        // Follows the placeholder labels, so the default wheel has as many slices as labels.
        count = labels.length;
        iconResIds = new int[]{0, 0, 0, 0, 0};
        colors = new int[]{Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", ""))};
        icons = new Bitmap[labels.length];
        sliceAngles = new float[count];
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so textSize is the
        // dimension's pixel value.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_13), getResources().getDisplayMetrics());
        // Must run last: initPaints reads textSize, count, icons and iconResIds, all assigned
        // above.
        initPaints();
    }

    /**
     * Static accessors that read or change a given view's fields; addRotation returns the sum it
     * stores.
     */
    public static Bitmap[] getIcons(PieView view) {
        return view.icons;
    }

    public static ValueListener getListener(PieView view) {
        return view.listener;
    }

    public static int setRotationValue(PieView view, int rotation) {
        view.rotation = rotation;
        return rotation;
    }

    public static int getRotationValue(PieView view) {
        return view.rotation;
    }

    public static int addRotation(PieView view, int delta) {
        return view.rotation += delta;
    }

    public static String[] getLabels(PieView view) {
        return view.labels;
    }

    /**
     * One slice's data, built with either a drawable resource id or an icon URL; setItems uses the
     * resource id when it is nonzero and the URL otherwise.
     */
    public static class PieItem {
        public String label;
        public @DrawableRes
        int iconResId;
        public String iconUrl;
        public int value;

        public PieItem(String label, @DrawableRes int iconResId, int value) {
            this.label = label;
            this.iconResId = iconResId;
            this.value = value;
        }

        public PieItem(String label, String iconUrl, int value) {
            this.label = label;
            this.iconUrl = iconUrl;
            this.value = value;
        }

        public static int iconResIdOf(PieItem item) {
            return item.iconResId;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getLabel() {
            return label;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }

    /**
     * Receives the label of the slice a finished spin was aimed at.
     */
    public interface ValueListener {
        void value(String value);
    }

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    public void rotateToItem(final int index) {
        // Integer division sets the slice width first; for 5 slices and index 2 this is 72 × 3 =
        // 216.
        rotation = 360 / count * (count - index);
        // Animates the property named by the decoded string from 0 to five full turns plus the
        // offset, less 90; for the 216 above the end value is 1800 + 216 − 90 = 1926.
        animator = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 0.0f, 1800 + rotation - 90);
        animator.setDuration(5000);
        animator.setRepeatCount(0);
        animator.setInterpolator(new DecelerateInterpolator());
        // Auto-cancel stops a running spin on the same target and property when a new one starts.
        animator.setAutoCancel(true);
        animator.start();
        // The listener is attached after start(), which is still before the spin can end, so
        // onAnimationEnd is reached.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A spin that a newer one cancelled reports nothing
                if (listener != null && animation == animator) {
                    // Converts the offset into a value in 1..360; 216 gives 54, and 270 (4 slices,
                    // index 1) gives 0, which becomes 270.
                    rotation = 270 - rotation;
                    if (rotation < 0) {
                        rotation += 360;
                    } else if (rotation == 0) {
                        rotation = 270;
                    }
                    listener.value(labels[index]);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The colors argument is stored only when the item count is not five; with five items the
     * colors already held are kept.
     */
    public void setItems(List<PieItem> items, int[] colors) {
        if (items.size() != 5) {
            this.colors = colors;
        }
        this.count = items.size();
        // All per-slice arrays are reallocated to the new count before any icon load can write
        // into them.
        this.sliceAngles = new float[count];
        this.icons = new Bitmap[count];
        this.labels = new String[count];
        for (int i = 0; i < count; i++) {
            this.labels[i] = items.get(i).getLabel();
            // Captured so each asynchronous callback writes to its own slot.
            final int index = i;
            if (PieItem.iconResIdOf(items.get(i)) != 0) {
                Glide.with(getContext()).asBitmap().load(items.get(i).getIconResId()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The callback reads the icons field when the bitmap arrives and then
                        // posts invalidate so the slice redraws with it.
                        icons[index] = resource;
                        //redraw
                        post(this::redraw);
                    }

                    private void redraw() {
                        invalidate();
                    }
                });
            } else {
                Glide.with(getContext()).asBitmap().load(items.get(i).getIconUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        icons[index] = resource;
                        //redraw
                        post(() -> {
                            invalidate();
                        });
                    }

                });
            }
        }
        // Layout and a redraw are requested at once; slices whose icons have not loaded are drawn
        // without one.
        requestLayout();
        invalidate();
    }

    public final void drawIcon(Canvas canvas, Bitmap icon) {
        // Half the side of the icon's square; with radius 140 the icon is 40 × 40 px.
        final int size = radius / 7;
        final float centerX, centerY;
        // Mid-angle of the current slice in radians; the icon sits halfway out along it, 70 px
        // from the center for radius 140.
        final float angle = (float) ((currentAngle + sweepAngle / 2) * Math.PI / 180);
        centerX = (float) (center + (radius / 2) * Math.cos(angle));
        centerY = (float) (center + (radius / 2) * Math.sin(angle));

        final RectF rect = new RectF(centerX - size, centerY - size, centerX + size, centerY + size);
        if (icon != null) {
            canvas.drawBitmap(icon, null, rect, null);
        }
    }

    public final void drawLabel(Canvas canvas, String label) {
        //路径
        Path linePath = new Path();
        // The text follows this slice's outer arc, so currentAngle and sweepAngle must already
        // hold this slice's values.
        linePath.addArc(arcBounds, currentAngle, sweepAngle);
        // Half of one slice's share of the full circumference, minus half the text width, centers
        // the text along the arc.
        int x = (int) (radius * 2 * Math.PI / count / 2 - textPaint.measureText(label) / 2);
        float textWidth = textPaint.measureText(label);
        // Arc length of one slice in pixels; with 5 slices and radius 140, 72 × π × 140 / 180 ≈
        // 175.
        final int width = (int) ((360 / count) * Math.PI * radius / 180);
        // Text wider than four fifths of the slice is split at its middle character into two
        // lines, each centered on its own width.
        if (textWidth > width * 4 / 5) {
            int mid = label.length() / 2;
            String firstLine = label.substring(0, mid);
            String secondLine = label.substring(mid, label.length());
            float firstLineWidth = textPaint.measureText(firstLine);
            float secondLineWidth = textPaint.measureText(secondLine);
            int x1 = (int) (radius * 2 * Math.PI / count / 2 - firstLineWidth / 2);
            int x2 = (int) (radius * 2 * Math.PI / count / 2 - secondLineWidth / 2);
            // ascent is negative, so this sum is usually negative and radius/4 − y gives the
            // second line a larger offset from the path than the first.
            int y = (int) (1.5 * (textPaint.ascent() + textPaint.descent()));
            canvas.drawTextOnPath(firstLine, linePath, x1, radius / 4, textPaint);
            canvas.drawTextOnPath(secondLine, linePath, x2, radius / 4 - y, textPaint);
        } else {
            // Short labels get a space between every pair of characters, so "abc" becomes "a b c",
            // and the start moves 4 px left per character.
            char[] charArray = label.toCharArray();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < charArray.length; i++) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(" ");
                }
                stringBuffer.append(charArray[i]);
            }
            canvas.drawTextOnPath(stringBuffer.toString(), linePath, x - charArray.length * 4, radius / 3, textPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background disc is inset by half the left padding.
        canvas.drawCircle(center, center, center - getPaddingLeft() / 2, backgroundPaint);
        // Integer division: 7 slices get 51° each, which covers only 357° in total.
        sweepAngle = 360 / count;
        // Every pass starts the first slice at −20.5°, so the layout does not depend on earlier
        // passes.
        currentAngle = -20.5f;
        //画弧的边界
        arcBounds = new RectF(getPaddingLeft(), getPaddingLeft(), center * 2 - getPaddingLeft(), center * 2 - getPaddingLeft());
        for (int i = 0; i < count; i++) {
            if (colors != null) {
                // Colors repeat when there are fewer colors than slices; with 3 colors, slice 3
                // reuses colors[0].
                slicePaint.setColor(colors[i % colors.length]);
            } else {
                slicePaint.setColor(Color.TRANSPARENT);
            }
            //画弧 - useCenter是否画出扇形两边
            canvas.drawArc(arcBounds, currentAngle, sweepAngle, true, slicePaint);
            drawLabel(canvas, labels[i]);
            //支持网络图标
            drawIcon(canvas, icons[i]);
            sliceAngles[i] = currentAngle;
            Log.e(TAG, StringDecoder.decode("", "") + sliceAngles[i]+ "     "+ i);
            currentAngle += sweepAngle;
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //选取高宽中小的一个作为View实际高宽
        final int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        //中心点坐标
        center = size / 2;
        //饼整体部分半径
        radius = (size - getPaddingLeft() * 2) / 2;
        //重新设置PieView的高宽
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Coordinates relative to the wheel's center.
            float x = event.getX() - center;
            float y = event.getY() - center;
            int lx, ly;
            if (x < 0 && y > 0) {
                lx = -1;
                ly = 1;
            } else if (x < 0 && y < 0) {
                lx = -1;
                ly = -1;
            } else if (x > 0) {
                lx = 1;
                ly = y < 0 ? -1 : y == 0 ? 0 : 1;
            }
            double atan = Math.toDegrees(Math.atan(y / x));
            double hypo = Math.sqrt(x * x + y * y);//的点击事件点到PieView圆心点的距离
            // A down press is always consumed so later events of the gesture keep coming to this
            // view.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public final void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.TRANSPARENT);
        slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        for (int i = 0; i < count; i++) {
            // Indexes with i % 5 and so reads only the first five resource ids.
            icons[i] = BitmapFactory.decodeResource(getResources(), iconResIds[i % 5]);
        }
    }
}
