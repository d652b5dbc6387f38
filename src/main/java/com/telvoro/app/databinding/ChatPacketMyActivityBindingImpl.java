/*
 * Implements the personal packet list binding on top of its abstract type. mapBindings walks the
 * inflated tree into a 10-slot array keyed by the id table. The private constructor casts each
 * slot to its widget type, including the library refresh, status and title views, and then
 * requests an initial rebind. No variables or observed fields exist, so the rebind cycle only sets
 * and clears one dirty bit.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class ChatPacketMyActivityBindingImpl extends ChatPacketMyActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids plus slot 0 for the root make the 10 passed to mapBindings, for example
        // R.id.title_bar lands in bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_user_head, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.ll_total_price, 4);
        sViewsWithIds.put(R.id.tv_total_price, 5);
        sViewsWithIds.put(R.id.tv_red_packet_num, 6);
        sViewsWithIds.put(R.id.hl_status_hint, 7);
        sViewsWithIds.put(R.id.rl_status_refresh, 8);
        sViewsWithIds.put(R.id.rv_status_list, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatPacketMyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatPacketMyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // hlStatusHint is first in the parameter list but reads bindings[7], its table slot. A
        // wrong index would fail at this cast.
        super(bindingComponent, root, 0
            , (com.telvoro.common.widget.StatusLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.telvoro.widget.layout.WrapRecyclerView) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Takes the tag off the root LinearLayout, then setRootTag ties this binding to the root
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty with bit 0x1 under the lock. The rebind request then
                // happens outside it.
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
        // Reports success for any id but stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, because the local field count is 0, so there is never
        // a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass just clears the flag, leaving all view content to the screen's own code.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
