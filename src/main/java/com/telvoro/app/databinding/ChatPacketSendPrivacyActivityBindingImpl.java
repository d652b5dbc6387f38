/*
 * Concrete binding for the privacy send layout. A static table maps five view ids to slots 1 to 5
 * of the array that mapBindings fills, with the root ShapeLinearLayout in slot 0. The private
 * constructor casts each slot into the parent's arguments, unmarks the root, records this binding
 * on it and schedules a first pass. No variables or observed fields exist, so the dirty flag only
 * tracks whether a pass is pending.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class ChatPacketSendPrivacyActivityBindingImpl extends ChatPacketSendPrivacyActivityBinding  {

    /**
     * Nothing included, so mapBindings expands no nested layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the mapped views; ll_single_voucher takes slot 1, which the constructor
        // passes as llSingleVoucher.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_single_voucher, 1);
        sViewsWithIds.put(R.id.et_single_voucher, 2);
        sViewsWithIds.put(R.id.et_red_packet_postscript, 3);
        sViewsWithIds.put(R.id.tv_total_voucher, 4);
        sViewsWithIds.put(R.id.tv_send_red_packet, 5);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;

    public ChatPacketSendPrivacyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers root slot 0 plus the five ids above, up to slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatPacketSendPrivacyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parent parameter order (3, 2, 1, 5, 4), not in table order; zero local
        // fields matches the absence of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root, found through its layout tag.
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        // Drops the layout marker tag once the root has been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Flags the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since any nonzero value means pending and there is no
                // variable to distinguish.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read pairs with the locked writes, because a long is not guaranteed to be read
        // atomically.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so nothing is kept and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Without expressions, clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
