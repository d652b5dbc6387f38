/*
 * Concrete binding for the record search layout. A static table maps three view ids to slots 1 to
 * 3 of the array that mapBindings fills, and the root LinearLayout sits in slot 0. The private
 * constructor casts each slot to its parent argument, clears the root's marker tag, stores this
 * binding on the root and requests a first pass. The layout has no variables or observed fields,
 * so the dirty flag only signals a pending pass.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class ChatRecordSearchActivityBindingImpl extends ChatRecordSearchActivityBinding  {

    /**
     * No included layouts to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the mapped views; recyclerView takes slot 3, which becomes the second
        // parent argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText_search, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatRecordSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers root slot 0 and slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatRecordSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is slots 1, 3, 2; zero local fields because none is observed.
        super(bindingComponent, root, 0
            , (com.telvoro.widget.view.ClearEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, located by its layout tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later lookup from the view.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, because nonzero alone means pending.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to a scheduled executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so the long flag is read consistently with the locked writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so nothing is stored; every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field, so no change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
