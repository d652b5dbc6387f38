/*
 * Concrete chat screen binding. It walks the inflated tree once, fills the nine parent fields from
 * the resulting array, and keeps a dirty flag that the data binding runtime reads when it
 * schedules a rebind. No variables or observed fields are handled, so setVariable, onFieldChange
 * and executeBindings change no views and only manage that flag.
 */
package com.telvoro.driftBottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DriftBottleChatActivityBindingImpl extends DriftBottleChatActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to a slot in the bindings array; slot 0 is kept for the root, so the ids
        // take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.title_bar, 1);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.rl_content, 2);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.rl_card, 3);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.iv_avatar, 4);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.tv_nickname, 5);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.tv_content, 6);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.loading, 7);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.recyclerView, 8);
        sViewsWithIds.put(com.telvoro.driftBottle.R.id.inputMenu, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DriftBottleChatActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, one for the root plus nine ids; for example, the view
        // with R.id.inputMenu lands in bindings[9] and becomes inputMenu.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DriftBottleChatActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hyphenate.easeui.widget.EaseChatInputMenu) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, then setRootTag registers this
        // binding on the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after every field is set, because requestRebind can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind; hasPendingBindings reports true until
                // executeBindings resets the flag to 0.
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime that no observed change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
