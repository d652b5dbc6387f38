/*
 * Concrete binding for activity_global_search that only locates views: sViewsWithIds gives each
 * tagged view id a slot, mapBindings fills an array from the root, and the constructor passes the
 * slots to the parent in its parameter order. With no variables, rebinding just moves a dirty-flag
 * word between set and cleared.
 */
package com.telvoro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvoro.app.R;

public class ActivityGlobalSearchBindingImpl extends ActivityGlobalSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 hold these views and slot 0 the root, which is why mapBindings is asked for
        // 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.ll_no_data, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.sv_search_result, 5);
        sViewsWithIds.put(R.id.ll_friend_list, 6);
        sViewsWithIds.put(R.id.ll_chat_record_list, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGlobalSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGlobalSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the puts above; for example et_search is slot 2 and goes to the
        // etSearch parameter.
        super(bindingComponent, root, 0
            , (com.telvoro.widget.view.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, since no expression depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor then narrows it to 1 through invalidateAll, and
     * the methods above lock on this for each read and write.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
