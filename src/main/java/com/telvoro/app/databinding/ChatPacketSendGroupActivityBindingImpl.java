/*
 * Concrete binding for the group send layout. A static table maps twelve view ids to slots 1 to 12
 * of the array that mapBindings fills from the root, and slot 0 holds the root ShapeLinearLayout.
 * The private constructor casts each slot into the matching parent argument, clears the root's
 * tag, records this binding on the root and schedules a first pass. The layout has no variables or
 * observed fields, so the dirty flag only records that a rebind is pending, and executeBindings
 * only clears it.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class ChatPacketSendGroupActivityBindingImpl extends ChatPacketSendGroupActivityBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with its slot in the bindings array. For example, et_red_packet_num
        // goes to slot 2, and the constructor passes that slot as etRedPacketNum.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_group_red_packet, 1);
        sViewsWithIds.put(R.id.et_red_packet_num, 2);
        sViewsWithIds.put(R.id.tv_red_packet_desc, 3);
        sViewsWithIds.put(R.id.tv_change_red_packet_type, 4);
        sViewsWithIds.put(R.id.ll_total_voucher, 5);
        sViewsWithIds.put(R.id.et_total_voucher, 6);
        sViewsWithIds.put(R.id.ll_single_voucher, 7);
        sViewsWithIds.put(R.id.et_single_voucher, 8);
        sViewsWithIds.put(R.id.et_red_packet_postscript, 9);
        sViewsWithIds.put(R.id.tv_total_voucher, 10);
        sViewsWithIds.put(R.id.tv_send_red_packet, 11);
        sViewsWithIds.put(R.id.tv_red_packet_rule, 12);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;

    public ChatPacketSendGroupActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve ids above. It must reach slot
        // 12, the highest index the table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatPacketSendGroupActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which never reports a change. The slot order
        // follows the parent's parameter order rather than the id table: slot 2, then 9, 8, 6 and
        // so on.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root view, which mapBindings recognises by its layout tag rather than by
        // an id.
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        // Clears that layout marker tag now that the root has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. One bit is enough because there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write, since a
        // plain long is not guaranteed to be read atomically.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable, so nothing is stored and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout holds no expressions, so clearing the flag is the whole pass and no view
            // is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
