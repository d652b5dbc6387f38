/*
 * Fills the private packet detail binding's fields from the inflated view tree. mapBindings
 * gathers an 8-slot array, and the private constructor casts the slots in the superclass's
 * parameter order, tags the root and requests a first pass. No layout variables exist, so each
 * pass only clears the dirty flag that invalidateAll sets and hasPendingBindings checks.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class ChatPacketPrivacyDetailActivityBindingImpl extends ChatPacketPrivacyDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids plus the root's slot 0 give the array size 8. Each number here is the index
        // that view takes in that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_user_head, 2);
        sViewsWithIds.put(R.id.tv_red_packet_desc, 3);
        sViewsWithIds.put(R.id.tv_red_packet_price, 4);
        sViewsWithIds.put(R.id.tv_red_packet_state, 5);
        sViewsWithIds.put(R.id.tv_red_packet_state_tip, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatPacketPrivacyDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatPacketPrivacyDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, ivUserHead, reads bindings[2], the slot for R.id.iv_user_head. The
        // title bar in slot 1 comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag, then stores this binding on it so a later bind of the same
        // root finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit and, once the lock is released, schedules the rebind.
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
        // Any id is accepted and ignored, as this layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the pass, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
