/*
 * Builds the binding for setting_message_activity by collecting the root and five switches from
 * the inflated tree in one pass, using a static id-to-slot table, and then handing the switches to
 * the abstract parent. No data is bound, so the rebind cycle only moves a dirty flag held under a
 * lock on this object. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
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

public class SettingMessageActivityBindingImpl extends SettingMessageActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout and the switches take slots 1 to 5, which is why
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_receive_new_msg, 1);
        sViewsWithIds.put(R.id.switch_receive_voice_video, 2);
        sViewsWithIds.put(R.id.switch_show_new_msg_info, 3);
        sViewsWithIds.put(R.id.switch_voice_tip, 4);
        sViewsWithIds.put(R.id.switch_vibration_tip, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SettingMessageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingMessageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order rather than ascending order:
        // switchVibrationTip takes slot 5 and switchVoiceTip slot 4, while the first three take
        // slots 1, 2 and 3.
        super(bindingComponent, root, 0
            , (Switch) bindings[1]
            , (Switch) bindings[2]
            , (Switch) bindings[3]
            , (Switch) bindings[5]
            , (Switch) bindings[4]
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
        // Reports success for any id and ignores the value, since this class has no variable
        // fields.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind because no view is updated. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
