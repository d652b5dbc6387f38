/*
 * Binds the packet group detail layout's views into the abstract binding's fields. mapBindings
 * fills a 9-slot array from the id table, with the root LinearLayout in slot 0. The private
 * constructor casts the slots across and schedules a first pass. The layout has no variables, so
 * setVariable, onFieldChange and executeBindings keep only the dirty flag in step, which
 * hasPendingBindings reads under the same lock.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class ChatPacketGroupDetailActivityBindingImpl extends ChatPacketGroupDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids plus root slot 0 give the array size 9 used below. Each id's number is the
        // index its view takes in that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_red_packet_desc, 3);
        sViewsWithIds.put(R.id.ll_receive_amount, 4);
        sViewsWithIds.put(R.id.tv_receive_amount, 5);
        sViewsWithIds.put(R.id.iv_psq, 6);
        sViewsWithIds.put(R.id.tv_red_packet_num, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatPacketGroupDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatPacketGroupDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, while indices follow the table: ivPsq
        // receives bindings[6], the slot registered for R.id.iv_psq.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's marker tag, then records this binding on the root view so that
        // bind(view) returns it instead of building another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation sets the lone dirty bit and asks for a rebind. That pass only
                // resets the bit, since no views are driven from data here.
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
        // Accepts every variable id without keeping it, as no binding variables exist for this
        // layout.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
