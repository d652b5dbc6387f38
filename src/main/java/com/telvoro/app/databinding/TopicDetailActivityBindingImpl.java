/*
 * Concrete binding for topic_detail_activity. A static table gives each view id its slot in an
 * 18-entry array, and mapBindings walks the view tree to fill that array. The private constructor
 * casts slots 1 to 17 to their view types and passes them to the superclass, and keeps slot 0, the
 * root RelativeLayout, for itself. The layout declares no variables or observable fields, so
 * rebinding only manages one dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.telvoro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class TopicDetailActivityBindingImpl extends TopicDetailActivityBinding {

    /**
     * Null because this layout has no included layouts whose bindings need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers here must match the indices cast in the private constructor; for example
        // R.id.btn_join maps to 7, and bindings[7] is cast to ShapeTextView and passed as btnJoin.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.iv_topic_cover, 4);
        sViewsWithIds.put(R.id.tv_topic_name, 5);
        sViewsWithIds.put(R.id.tv_topic_desc, 6);
        sViewsWithIds.put(R.id.btn_join, 7);
        sViewsWithIds.put(R.id.tv_topic_content, 8);
        sViewsWithIds.put(R.id.ll_filter, 9);
        sViewsWithIds.put(R.id.tv_hot, 10);
        sViewsWithIds.put(R.id.tv_latest, 11);
        sViewsWithIds.put(R.id.tv_owner, 12);
        sViewsWithIds.put(R.id.tv_mine, 13);
        sViewsWithIds.put(R.id.tv_nearby, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.titleBar, 16);
        sViewsWithIds.put(R.id.iv_send_dynamic, 17);
    }
    /**
     * Root RelativeLayout of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 18 is the array size: 17 views that have ids, plus the root in slot 0.
     */
    public TopicDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is the array filled by mapBindings, indexed by the slots in sViewsWithIds.
     */
    private TopicDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order: ivImage sits in
        // slot 1 but is the fourth view argument. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.view.View) bindings[2]
            , (com.hjq.shape.view.ShapeImageView) bindings[1]
            , (com.hjq.shape.view.ShapeImageView) bindings[17]
            , (com.hjq.shape.view.ShapeImageView) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.telvoro.widget.layout.NoScrollViewPager) bindings[15]
            );
        // The root view takes no part in the slot table and is read from index 0 by convention.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag and then registers this binding on the root, so a later bind on
        // the same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is read and written only under this object's lock, because rebind
        // requests can come from other threads.
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a binding pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (local field count 0).
        return false;
    }

    /**
     * With no variables or expressions there is nothing to push to the views; the pass only clears
     * the dirty flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x1 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
