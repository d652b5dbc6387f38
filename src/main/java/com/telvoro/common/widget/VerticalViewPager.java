/*
 * Makes a ViewPager page vertically by swapping touch axes and moving pages. swapEventXY rescales
 * a touch's y across the width and its x across the height, so a vertical drag reaches ViewPager's
 * logic as a horizontal one. The page transformer then cancels each page's horizontal slide and
 * moves it vertically by the same fraction instead.
 */
package com.telvoro.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 竖向ViewPager
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        setup();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public final void setup() {
        //反转页面显示
        setPageTransformer(true, new VerticalPageTransformer());
        //取消过度滚动阴影
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    /**
     * 竖向切换动画
     */
    public class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // Pages more than one page away are hidden; those within one page are fully visible.
            if (position < -1) {
                view.setAlpha(0); //[-Infinity,-1)
            } else if (position <= 1) {
                view.setAlpha(1);
                //抵消默认的横向滑动
                view.setTranslationX(pageWidth * -position);
                //上下移动产生效果
                float yPosition = position * pageHeight;
                view.setTranslationY(yPosition);
                view.setScaleX(1);
                view.setScaleY(1);
            } else {
                view.setAlpha(0);
            }
        }
    }
    /**
     * 互换XY坐标 主要改变的是事件
     */
    public final MotionEvent swapEventXY(MotionEvent event) {

        float width = getWidth();
        float height = getHeight();

        // Each axis is mapped proportionally onto the other; on a 1080 × 1920 view a touch at
        // (100, 1920) becomes (1080, about 178).
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        // Changes the event passed in and returns it, not a copy.
        event.setLocation(swappedX, swappedY);

        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //交换坐标
        boolean intercepted = super.onInterceptTouchEvent(swapEventXY(event));
        // Swapping twice restores the original coordinates, because each mapping undoes the other.
        swapEventXY(event); // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    /**
     * 处理触摸事件
     *
     * @param event The touch event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The swapped coordinates are not restored here, since the pager itself handles the event.
        boolean touchEvent = super.onTouchEvent(swapEventXY(event));
        return touchEvent;
    }
}
