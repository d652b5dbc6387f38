/*
 * Ties the chat info screen's layout to typed view references and keeps the small amount of rebind
 * bookkeeping it needs. The public constructor has mapBindings walk the inflated tree into a
 * 12-slot array. The private constructor casts each slot into the superclass's view fields, then
 * invalidateAll schedules a first pass. The layout has no variables or observed fields, so
 * executeBindings only clears the dirty flag and filling the views is left to the caller.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class ChatInfoActivityBindingImpl extends ChatInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so 11
        // ids plus the root give the size 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user, 1);
        sViewsWithIds.put(R.id.iv_user_head, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_create_group, 4);
        sViewsWithIds.put(R.id.switch_bother, 5);
        sViewsWithIds.put(R.id.switch_top, 6);
        sViewsWithIds.put(R.id.settingBar_background, 7);
        sViewsWithIds.put(R.id.settingBar_find_record, 8);
        sViewsWithIds.put(R.id.settingBar_clear_record, 9);
        sViewsWithIds.put(R.id.settingBar_get_record, 10);
        sViewsWithIds.put(R.id.settingBar_complaint, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChatInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not by argument position: the first view argument is
        // bindings[4], the slot the table gives R.id.iv_create_group. A local field count of 0
        // means the base class observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telvoro.widget.layout.SettingBar) bindings[7]
            , (com.telvoro.widget.layout.SettingBar) bindings[9]
            , (com.telvoro.widget.layout.SettingBar) bindings[11]
            , (com.telvoro.widget.layout.SettingBar) bindings[8]
            , (com.telvoro.widget.layout.SettingBar) bindings[10]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so it is no longer read as a layout marker. setRootTag then stores
        // this binding on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for everything dirty. requestRebind is called after
                // the lock is released, so scheduling never holds this object's monitor.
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
        // Returns true for any id and keeps nothing, because this layout exposes no variables to
        // set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
