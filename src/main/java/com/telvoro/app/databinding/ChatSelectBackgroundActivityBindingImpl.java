/*
 * Concrete binding for the background selection layout. A static table gives four view ids slots 1
 * to 4 in the array that mapBindings fills, with the root LinearLayout in slot 0. The private
 * constructor casts each slot into the parent's arguments, clears the root's marker tag, records
 * this binding on the root and requests a first pass. No variables or observed fields exist, so
 * the dirty flag only marks a pending pass.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class ChatSelectBackgroundActivityBindingImpl extends ChatSelectBackgroundActivityBinding  {

    /**
     * No included layouts, so none are expanded.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers per id; rl_default takes slot 1, which becomes the parent's rlDefault.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_default, 1);
        sViewsWithIds.put(R.id.iv_default, 2);
        sViewsWithIds.put(R.id.rl_from_album, 3);
        sViewsWithIds.put(R.id.iv_from_album, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatSelectBackgroundActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 holds root slot 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatSelectBackgroundActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is slots 2, 4, 1, 3; zero local fields since none is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Slot 0 is the root, identified by its layout tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears that marker tag after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        // Flags dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because a long is not guaranteed to be read atomically.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared; nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field, so a change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
