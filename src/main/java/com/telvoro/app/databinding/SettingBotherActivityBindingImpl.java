/*
 * Builds the setting_bother_activity binding. The public constructor maps the hierarchy into a
 * seven-slot array by view id, passes six typed views to the base class and keeps slot 0 as the
 * root LinearLayout. No variables or expressions are bound, so the dirty flag only records whether
 * a rebind pass is pending, and executeBindings never touches the views.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class SettingBotherActivityBindingImpl extends SettingBotherActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 6 follow screen order, from the confirm button to the end-time label; with slot 0
    // for the root, mapBindings needs the count 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_confirm, 1);
    sViewsWithIds.put(R.id.switch_voice_tip, 2);
    sViewsWithIds.put(R.id.rl_start_time, 3);
    sViewsWithIds.put(R.id.tv_start_time, 4);
    sViewsWithIds.put(R.id.rl_end_time, 5);
    sViewsWithIds.put(R.id.tv_end_time, 6);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public SettingBotherActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SettingBotherActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are chosen by index: bindings[5], filled from R.id.rl_end_time, becomes rlEndTime, and
    // bindings[3], filled from R.id.rl_start_time, becomes rlStartTime.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.Switch) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag used to find the root during mapping; setRootTag then stores this binding on
    // the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is used; any non-zero value means a pass is pending.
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
    // Accepts any variable id without storing it and reports it as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag completes the pass, so hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
