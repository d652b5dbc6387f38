/*
 * Concrete index screen binding. It maps the tree into a 7-slot array, fills the six parent
 * fields, and tracks a dirty flag that the runtime checks before rebinding. No variables or
 * observed fields are handled, so executeBindings only resets that flag.
 */
package com.telvoro.driftBottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DriftBottleIndexActivityBindingImpl extends DriftBottleIndexActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the six ids occupy slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.title_bar, 1);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.btn_record, 2);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.letterRainView, 4);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.btn_random, 5);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.btn_write, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DriftBottleIndexActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots; for example, the view with R.id.letterRainView lands in
        // bindings[4] and becomes letterRainView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DriftBottleIndexActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.telvoro.driftBottle.ui.widget.DriftBottleView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root tag has served its purpose once mapBindings has read it; setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that any rebind it triggers sees fully set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one bit set, which keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Reports success for any variableId and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
