/*
 * Builds a TabLayout from a list of data items and switches content as tabs change, in one of two
 * modes. With a FragmentProvider it adds one tab per item and shows or hides fragments in a
 * container itself; otherwise it drives a ViewPager through the inner adapter. Callers set fields
 * through the chained setters, then call validate or setupTabs. setupTabs rebuilds the tabs,
 * styles each tab's title view as selected or unselected, and attaches a listener that restyles
 * tabs, forwards events to the caller's listener and shows the matching fragment. The static
 * helpers size tabs and set their margins by reflection.
 */
package com.telvoro.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yuan.basemodule.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 使用说明
 * 配合TabLayout使用，页面由ViewPager或FragmentProvider提供
 * FragmentProvider切换页面时提交采用commitAllowingStateLoss()
 **/
public class TabHelper<T> {
    public Activity activity;
    public FragmentManager fragmentManager;
    public Bundle arguments;
    public List<Fragment> fragments;
    public List<T> data;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Minimum tab width in pixels, passed to View.setMinimumWidth; 0 or less leaves the width
     * alone.
     */
    public int minTabWidth;
    public boolean useDefaultTabView = true;
    /**
     * Text sizes are applied in sp, e.g. 18 for the selected tab and 14 for the others.
     */
    public int selectedTextSize = 18;
    public int unselectedTextSize = 14;
    /**
     * The color fields hold color resource ids, not ARGB values; they are resolved through
     * getResources().getColor each time a tab is styled.
     */
    public int selectedTextColor = R.color.backgroundBlack;
    public int unselectedTextColor = R.color.grey500;
    /**
     * Index of the tab that setupTabs selects and styles, and of the fragment shown first; the tab
     * listener does not update it when the user switches tabs.
     */
    public int selectedPosition = 0;
    /**
     * Caller's listener; the helper's own listener forwards select, unselect and reselect events
     * to it.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener2;
    // The helper's own tab listener, replaced when the tabs are set up again
    private TabLayout.OnTabSelectedListener tabListener;
    /**
     * When set, this takes priority over viewPager: setupTabs switches fragments itself and
     * ignores the pager.
     */
    public FragmentProvider fragmentProvider;
    public TabViewProvider viewProvider;

    /**
     * Supplies the view for a tab; when none is set, setupTabs installs one backed by
     * createTabView.
     */
    public interface TabViewProvider {
        View getView(int position);
    }

    /**
     * Creates the fragment for a tab index on first use and names the container it goes into;
     * showFragment caches what it returns.
     */
    public interface FragmentProvider {
        Fragment getFragment(int index);

        @IdRes
        int getContainerId();
    }

    public static TabHelper newInstance(Activity activity, TabLayout tabLayout, FragmentManager fm, ViewPager viewPager) {
        return new TabHelper(activity, tabLayout, fm, viewPager);
    }


    public TabHelper(Activity activity, TabLayout tabLayout, FragmentManager fm, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.activity = activity;
        this.fragmentManager = fm;
        this.viewPager = viewPager;
    }

    /**
     * Throws NullPointerException when activity, fragmentManager or data is missing, then builds
     * the tabs; the fragments list is checked separately inside setupTabs for pager mode.
     */
    public void validate() {
        if (activity == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        if (fragmentManager == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        if (data == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        setupTabs();
    }

    /**
     * The chained setters only store values and return this; nothing takes effect until setupTabs
     * runs.
     */
    public TabHelper setData(List<T> data) {
        this.data = data;
        return this;
    }

    public TabHelper setFragmentProvider(FragmentProvider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
        return this;
    }

    public TabHelper setViewProvider(TabViewProvider viewProvider) {
        this.viewProvider = viewProvider;
        return this;
    }

    /**
     * Delegates to viewProvider, which setupTabs fills in before it calls this method.
     */
    public final View getTabView(int position) {
        return viewProvider.getView(position);
    }

    /**
     * Unlike the chained setters, this rebuilds the tabs at once; in pager mode an existing
     * adapter swaps in the new lists instead of a new adapter being made.
     */
    public void setFragmentsAndData(List<Fragment> fragments, List<T> data) {
        this.fragments = fragments;
        this.data = data;
        setupTabs();
    }

    public TabHelper setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public TabHelper setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return this;
    }

    public TabHelper setArguments(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public TabHelper setUseDefaultTabView(boolean useDefaultTabView) {
        this.useDefaultTabView = useDefaultTabView;
        return this;
    }

    public TabHelper setMinTabWidth(int minTabWidth) {
        this.minTabWidth = minTabWidth;
        return this;
    }

    public TabHelper setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        return this;
    }


    public TabHelper setUnselectedTextSize(int unselectedTextSize) {
        this.unselectedTextSize = unselectedTextSize;
        return this;
    }

    public TabHelper setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        return this;
    }


    public TabHelper setUnselectedTextColor(int unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
        return this;
    }


    public TabHelper setTabSelectedListener(TabLayout.OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener2 = tabSelectedListener;
        return this;
    }

    /**
     * Default tab view. With useDefaultTabView it inflates title_page without a parent and writes
     * data.get(position).toString() into its title view. Otherwise it reuses the tab's existing
     * custom view, so a tab must already exist at that position.
     */
    private View createTabView(int position) {
        if (useDefaultTabView) {
            View view = LayoutInflater.from(activity).inflate(R.layout.title_page, null);
            if (minTabWidth > 0) {
                view.setMinimumWidth(minTabWidth);
            }
            TextView title = view.findViewById(R.id.title);
            if (title != null) {
                title.setText(data.get(position).toString());
            }
            return view;
        } else {
            View header = tabLayout.getTabAt(position).getCustomView();
            if (header != null && minTabWidth > 0) {
                header.setMinimumWidth(minTabWidth);
            }
            return header;
        }
    }

    public final void setupTabs() {
        // Fills the gap only when no provider is set; once installed, this provider stays for
        // later rebuilds.
        if (viewProvider == null) {
            viewProvider = new TabViewProvider() {
                @Override
                public View getView(int position) {
                    return createTabView(position);
                }
            };
        }
        // Clears old tabs so that a rebuild yields one tab per data item.
        tabLayout.removeAllTabs();
        if (fragmentProvider != null) {
            for (int i = 0; i < data.size(); i++) {
                tabLayout.addTab(tabLayout.newTab());
            }
            // Shows the starting fragment directly, because on the first build no helper listener
            // is attached yet when the loop below selects the tab.
            showFragment(selectedPosition);
        } else if (viewPager != null) {
            // Pager mode needs the fragment list; data alone is not enough.
            if (fragments == null) {
                throw new NullPointerException(StringDecoder.decode("", ""));
            }
            for (int i = 0; i < data.size(); i++) {
                tabLayout.addTab(tabLayout.newTab());
            }
            // The adapter is made only on the first build; later builds pass the new lists to it
            // through update.
            if (tabSelectedListener == null) {
                tabSelectedListener = new TabAdapter(fragmentManager, fragments, data);
                viewPager.setAdapter(tabSelectedListener);
                // Keeps every page alive off screen: with 4 fragments the limit is 3, so all pages
                // stay loaded.
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                viewPager.setCurrentItem(selectedPosition);
                // setupWithViewPager links the tabs to the pager and refills them from the
                // adapter's page titles, so custom views are applied after it in the loop below.
                tabLayout.setupWithViewPager(viewPager);
            } else {
                tabSelectedListener.update(data,fragments);
            }
        }
        // Gives each tab its view and title text, and styles the starting tab as selected and the
        // rest as unselected; with the defaults the selected title is 18sp bold and the others are
        // 14sp normal.
        for (int i = 0; i < data.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.title);
                    if (textView != null) {
                        textView.setText(data.get(i).toString());
                        if (i == selectedPosition) {
                            tab.select();
                            textView.setTextColor(activity.getResources().getColor(selectedTextColor));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            textView.postInvalidate();
                        } else {
                            textView.setTextColor(activity.getResources().getColor(unselectedTextColor));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectedTextSize);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            textView.postInvalidate();
                        }
                    }
                }
            }
        }
        // Attached last, so on the first build the selection and styling above do not trigger
        // forwarding or fragment switching.
        attachTabListener();
    }

    /**
     * Removes the previous helper listener before adding the new one, so events are not handled
     * twice after repeated setups.
     */
    public final void attachTabListener() {
        tabLayout.removeOnTabSelectedListener(tabListener);
        tabLayout.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getCustomView() != null) {
                        TextView textView = tab.getCustomView().findViewById(R.id.title);
                        if (textView != null) {
                            textView.setTextColor(activity.getResources().getColor(selectedTextColor));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
                            // Selection is shown here with fake bold on the text paint, while
                            // setupTabs uses a bold typeface for the starting tab.
                            textView.getPaint().setFakeBoldText(true);
                        }
                    }
                    // The caller's listener runs after the restyling and before the fragment
                    // switch.
                    if (tabSelectedListener2 != null) {
                        tabSelectedListener2.onTabSelected(tab);
                    }
                    if (fragmentProvider != null) {
                        selectFragmentAt(TabHelper.this, tab.getPosition());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getCustomView() != null) {
                        TextView textView = tab.getCustomView().findViewById(R.id.title);
                        if (textView != null) {
                            textView.setTextColor(activity.getResources().getColor(unselectedTextColor));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectedTextSize);
                            textView.getPaint().setFakeBoldText(false);
                        }
                    }

                    if (tabSelectedListener2 != null) {
                        tabSelectedListener2.onTabUnselected(tab);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tabSelectedListener2 != null) {
                    tabSelectedListener2.onTabReselected(tab);
                }
            }
        });
    }

    /**
     * Pager adapter, created on the first pager-mode setupTabs and reused afterwards.
     */
    public TabAdapter tabSelectedListener;
    /**
     * Fragments already added in provider mode, keyed by tab index. Entries are never removed, so
     * the fragment for each index is created once and afterwards only hidden or shown.
     */
    public Map<Integer, Fragment> fragmentCache;

    /**
     * Serves the fragment list as pages and each data item's toString as the page title.
     */
    public class TabAdapter extends FragmentStatePagerAdapter {
        public List<Fragment> fragments;
        public List<T> titles;

        public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<T> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        /**
         * Removes the old fragments and runs that transaction at once with
         * executePendingTransactions, so they are gone before notifyDataSetChanged builds pages
         * from the new list.
         */
        public void update(List<T> titles, List<Fragment> fragments) {
            this.titles = titles;
            if (this.fragments != null) {
                FragmentTransaction transaction = TabHelper.getFragmentManager(TabHelper.this).beginTransaction();
                for (Fragment fragment : this.fragments) {
                    transaction.remove(fragment);
                }
                transaction.commit();
                TabHelper.getFragmentManager(TabHelper.this).executePendingTransactions();
            }
            this.fragments = fragments;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).toString();
        }

        /**
         * Returning POSITION_NONE marks every page as changed, so notifyDataSetChanged recreates
         * all of them rather than keeping pages from the old list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * Hides every cached fragment, then shows the one for index. A cached fragment is simply
     * shown; otherwise the provider's fragment is cached and added to the container, tagged with
     * its class's simple name. If the provider returns null, every fragment ends up hidden.
     * commitAllowingStateLoss keeps the commit from throwing after the activity's state is saved.
     */
    public final void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        if (fragmentProvider != null) {
            if (fragmentCache == null) {
                fragmentCache = new HashMap<>();
            }
            if (fragmentCache.get(index) != null) {
                transaction.show(fragmentCache.get(index));
            } else {
                Fragment fragment = fragmentProvider.getFragment(index);
                if (fragment != null) {
                    // With arguments set, a fragment already in the manager under the same
                    // class-name tag is removed first, so the new instance replaces it.
                    if (arguments != null) {
                        Fragment tempFragment = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
                        if (tempFragment != null) {
                            transaction.remove(tempFragment);
                        }
                    }
                    if (fragmentCache.get(index) == null) {
                        fragmentCache.put(index, fragment);
                        transaction.add(fragmentProvider.getContainerId(), fragment, fragment.getClass().getSimpleName());
                        transaction.show(fragment);
                    }
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds a hide for each cached fragment to the caller's transaction; the caller commits it.
     */
    public final void hideAllFragments(FragmentTransaction transaction) {
        if (fragmentCache != null && fragmentCache.size() > 0) {
            for (Fragment fragment : fragmentCache.values()) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * 在TabLayout布局完成后设置各Tab的左右间距
     */
    public static void postTabMargins(final TabLayout tabLayout, final int leftDip) {
        // Posting runs the sizing after the TabLayout is laid out, when the text views report
        // their real widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabMargins(tabLayout, leftDip);
            }
        });
    }

    /**
     * 通过反射取得每个Tab中的文字控件，使Tab宽度与文字宽度一致并设置左右间距
     */
    public static void setTabMargins(TabLayout tabLayout, int leftDip) {
        try {
            // The TabLayout's first child is taken as the strip that holds one view per tab.
            LinearLayout llTab = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                // Each tab view's text field is read by reflection. If it is missing or cannot be
                // accessed, the exception is printed and the remaining tabs are left unchanged.
                Field textView = child.getClass().getDeclaredField(StringDecoder.decode("", ""));
                textView.setAccessible(true);
                TextView tabTextView = (TextView) textView.get(child);
                // Padding is cleared so that the tab can be exactly as wide as its text.
                child.setPadding(0, 0, 0, 0);
                int width = tabTextView.getWidth();
                // Before layout the width is 0, so the text is measured with unspecified specs (0,
                // 0) to get its natural width.
                if (width == 0) {
                    tabTextView.measure(0, 0);
                    width = tabTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = width;
                // leftDip is assigned to the margins unchanged, so it acts as pixels; e.g. 20
                // gives 20 px on each side of the text width.
                params.leftMargin = leftDip;
                params.rightMargin = leftDip;
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The static accessors read the helper's fields; selectFragmentAt is what the tab listener
     * calls to switch fragments.
     */
    public static FragmentManager getFragmentManager(TabHelper tabHelper) {
        return tabHelper.fragmentManager;
    }

    public static TabLayout.OnTabSelectedListener getTabSelectedListener(TabHelper tabHelper) {
        return tabHelper.tabSelectedListener2;
    }

    public static int getSelectedTextSize(TabHelper tabHelper) {
        return tabHelper.selectedTextSize;
    }

    public static FragmentProvider getFragmentProvider(TabHelper tabHelper) {
        return tabHelper.fragmentProvider;
    }

    public static int getSelectedTextColor(TabHelper tabHelper) {
        return tabHelper.selectedTextColor;
    }

    public static void selectFragmentAt(TabHelper tabHelper, int index) {
        tabHelper.showFragment(index);
    }

    public static Activity getActivity(TabHelper tabHelper) {
        return tabHelper.activity;
    }

    public static int getUnselectedTextSize(TabHelper tabHelper) {
        return tabHelper.unselectedTextSize;
    }

    public static int getUnselectedTextColor(TabHelper tabHelper) {
        return tabHelper.unselectedTextColor;
    }
}
