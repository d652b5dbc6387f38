/*
 * Concrete binding for friend_info_activity. A static table assigns each of the 32 view ids a slot
 * from 1 to 32. The public constructor has the runtime walk the inflated tree once to fill a
 * 33-slot array, and the private constructor casts each slot to the type the parent expects. The
 * root RelativeLayout sits in slot 0 and is kept privately. With no layout variables or
 * expressions, invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * dirty flag.
 */
package com.telvoro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvoro.app.R;

public class FriendInfoActivityBindingImpl extends FriendInfoActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indices for mapBindings. If an id is missing here, its slot stays
        // null, and that null is passed into the parent's @NonNull field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.iv_vip, 6);
        sViewsWithIds.put(R.id.ll_data, 7);
        sViewsWithIds.put(R.id.ll_friend, 8);
        sViewsWithIds.put(R.id.tv_friend_num, 9);
        sViewsWithIds.put(R.id.ll_topic, 10);
        sViewsWithIds.put(R.id.tv_topic_num, 11);
        sViewsWithIds.put(R.id.ll_like, 12);
        sViewsWithIds.put(R.id.tv_like_num, 13);
        sViewsWithIds.put(R.id.ll_view, 14);
        sViewsWithIds.put(R.id.tv_view_num, 15);
        sViewsWithIds.put(R.id.ll_user, 16);
        sViewsWithIds.put(R.id.tv_nickName, 17);
        sViewsWithIds.put(R.id.ll_age, 18);
        sViewsWithIds.put(R.id.iv_sex, 19);
        sViewsWithIds.put(R.id.tv_age, 20);
        sViewsWithIds.put(R.id.tv_id, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
        sViewsWithIds.put(R.id.viewPager, 23);
        sViewsWithIds.put(R.id.view_title_background, 24);
        sViewsWithIds.put(R.id.rl_setting, 25);
        sViewsWithIds.put(R.id.tv_title_nickName, 26);
        sViewsWithIds.put(R.id.btn_back, 27);
        sViewsWithIds.put(R.id.btn_more, 28);
        sViewsWithIds.put(R.id.ll_button, 29);
        sViewsWithIds.put(R.id.btn_gift, 30);
        sViewsWithIds.put(R.id.btn_chat, 31);
        sViewsWithIds.put(R.id.btn_friend, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FriendInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the 32 mapped ids plus slot 0 for the root. It must stay one more than the largest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FriendInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: btnBack
        // reads slot 27 and btnChat slot 31. Keep these casts in step with the table whenever
        // either changes.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.hjq.shape.view.ShapeTextView) bindings[31]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (com.hjq.shape.view.ShapeTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.hjq.shape.view.ShapeImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.telvoro.app.oldui.widght.TitleTabLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (com.telvoro.widget.layout.NoScrollViewPager) bindings[23]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag the runtime used to locate the root. setRootTag then stores this binding
        // on root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialisers ran after super, leaving mDirtyFlags at all ones. This call sets
        // it to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so zeroing the flag makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
