/*
 * Builds the binding for setting_friend_addition_activity by walking the inflated tree once and
 * collecting the root and the four switches into an array indexed by the static id table. It then
 * passes the switches up to the abstract parent. Nothing is bound from data, so rebinding only
 * moves a dirty flag under a lock on this object. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class SettingFriendAdditionActivityBindingImpl extends SettingFriendAdditionActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root LinearLayout,
        // so mapBindings is asked for 5 slots: the root plus 4 switches.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_way_phone, 1);
        sViewsWithIds.put(R.id.switch_way_chat_id, 2);
        sViewsWithIds.put(R.id.switch_way_qr_code, 3);
        sViewsWithIds.put(R.id.switch_way_group, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SettingFriendAdditionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingFriendAdditionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: switchWayChatId takes slot 2,
        // switchWayGroup slot 4, switchWayPhone slot 1 and switchWayQrCode slot 3. A view of
        // another class under one of these ids would fail the cast here.
        super(bindingComponent, root, 0
            , (Switch) bindings[2]
            , (Switch) bindings[4]
            , (Switch) bindings[1]
            , (Switch) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first rebind.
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
        // Accepts any id without storing anything, since this class has no variable fields to
        // update.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so clearing the flag is the whole rebind.
            // After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
