/*
 * Builds the binding for setting_privacy_activity by collecting the root, two switches and four
 * RelativeLayout rows from the inflated tree in one pass, using a static id-to-slot table, and
 * handing the six views to the abstract parent. No data is bound, so the rebind cycle only moves a
 * dirty flag under a lock on this object. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class SettingPrivacyActivityBindingImpl extends SettingPrivacyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The switches take slots 1 and 2 and the rows take slots 3 to 6. Slot 0 is the root
        // LinearLayout, so mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_friend_verify, 1);
        sViewsWithIds.put(R.id.switch_add_group_confirm, 2);
        sViewsWithIds.put(R.id.rl_add_my_way, 3);
        sViewsWithIds.put(R.id.rl_no_see_him, 4);
        sViewsWithIds.put(R.id.rl_not_allow_see_me, 5);
        sViewsWithIds.put(R.id.rl_black, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SettingPrivacyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingPrivacyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters: rlAddMyWay takes slot 3, rlBlack 6,
        // rlNoSeeHim 4, rlNotAllowSeeMe 5, switchAddGroupConfirm 2 and switchFriendVerify 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (Switch) bindings[2]
            , (Switch) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so the
        // binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and schedules the first rebind.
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
        // Accepts any id and ignores the value, since this class has no variable fields.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into the views, so clearing the flag is the whole rebind. After
            // it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
