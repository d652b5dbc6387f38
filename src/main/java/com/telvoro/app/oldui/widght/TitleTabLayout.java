/*
 * Builds a horizontal row of title tabs from a list of strings and styles whichever tab is
 * selected. Sizes and colors come from XML attributes in parseAttributes, so they are already set
 * when setTitles inflates one item layout per title and sizes its indicator bar; with the
 * one-argument constructor the sizes stay 0. A tap, or a direct selectTab call, restyles every tab
 * and then reports the index to the registered listener. setTitles by itself highlights no tab, so
 * a caller has to call selectTab for the first highlight.
 */
package com.telvoro.app.oldui.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvoro.app.R;

import java.util.List;

import unnamed.StringDecoder;

public class TitleTabLayout extends LinearLayout {

    public int selectedIndex = 0;
    public int unselectedTextColor = 0xFF707070;
    public int selectedTextColor = 0xFF1676FE;
    public int indicatorColor = 0xFF1676FE;
    public float tabHeight;
    public float indicatorWidth;
    public float indicatorHeight;
    public boolean boldSelectedText = false;

    public OnTabTitleClickListener tabClickListener;

    public TitleTabLayout(Context context) {
        super(context);
    }

    public TitleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public TitleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    private void onTabClicked(int index, View view) {
        selectTab(index);
    }

    public final void parseAttributes(AttributeSet attrs) {
        // Attributes are read through the theme by index into the TitleTabLayout styleable array,
        // and the array is recycled in the finally block even when a read throws.
        TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TitleTabLayout, 0, 0);
        if (arr == null) {
            return;
        }

        try {
            tabHeight = arr.getDimension(3, 0f);
            indicatorWidth = arr.getDimension(2, 0f);
            indicatorHeight = arr.getDimension(1, 0f);
            indicatorColor = arr.getColor(0, Color.parseColor(StringDecoder.decode("", "")));
            selectedTextColor = arr.getColor(6, Color.parseColor(StringDecoder.decode("", "")));
            unselectedTextColor = arr.getColor(5, Color.parseColor(StringDecoder.decode("", "")));
            // Typefaces are switched only when this flag is set; otherwise selectTab leaves each
            // title's typeface as it was inflated.
            boldSelectedText = arr.getBoolean(4, false);
        } finally {
            arr.recycle();
        }
    }


    public void selectTab(int index) {
        selectedIndex = index;

        // Each child must contain both the title view and the bottom-bar view. An index that
        // matches no child leaves every tab in the unselected style, yet the listener still
        // receives that index.
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            TextView tvTitle = tab.findViewById(R.id.tv_title_name);
            TextView tvBottomBar = tab.findViewById(R.id.tv_title_bottom_bar);
            if (i == index) {
                if (boldSelectedText) {
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                tvTitle.setTextColor(selectedTextColor);
                tvBottomBar.setBackgroundColor(indicatorColor);
            } else {
                if (boldSelectedText) {
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tvTitle.setTextColor(unselectedTextColor);
                tvBottomBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }

        // The listener fires on every call, including a repeated selection of the same tab and
        // calls made from code rather than from a tap.
        if (tabClickListener != null) {
            tabClickListener.onTabSelected(index);
        }
    }


    public void setTitles(List<String> titles) {
        // Removing the old children first lets setTitles be called again to replace the whole row.
        removeAllViews();

        setOrientation(LinearLayout.HORIZONTAL);
        setWeightSum(titles.size());

        for (int i = 0; i < titles.size(); i++) {
            // Inflating with this view as parent but without attaching yields
            // LinearLayout.LayoutParams, which the cast below depends on; the tab is added
            // explicitly at the end of the loop.
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.item_title_layout, this, false);
            LayoutParams params = (LayoutParams) tab.getLayoutParams();
            // Float dimensions are truncated to whole pixels, so 48.7 px becomes 48.
            params.height = (int) tabHeight;

            TextView tvTitle = tab.findViewById(R.id.tv_title_name);

            TextView tvBottomBar = tab.findViewById(R.id.tv_title_bottom_bar);
            // This cast requires the bottom bar's parent in the item layout to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams bottomBarParams = (RelativeLayout.LayoutParams) tvBottomBar.getLayoutParams();
            bottomBarParams.height = (int) indicatorHeight;
            bottomBarParams.width = (int) indicatorWidth;

            tvTitle.setText(titles.get(i));
            // The per-iteration copy gives each click lambda its own index.
            final int index = i;
            tab.setOnClickListener(v -> onTabClicked(index, v));

            addView(tab);
        }
    }

    public void setOnTabTitleClickListener(OnTabTitleClickListener onTabClickListener) {
        tabClickListener = onTabClickListener;
    }

    public interface OnTabTitleClickListener {
        void onTabSelected(int index);
    }
}
