/*
 * Builds the setting_activity binding. The public constructor collects the hierarchy into a
 * fifteen-slot array by view id and hands fourteen slots to the base class as typed views. Slot 0
 * stays here as the root LinearLayout. The layout has no variables or expressions, so the dirty
 * flag only records whether a rebind is pending, and executeBindings writes nothing to the views.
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

public class SettingActivityBindingImpl extends SettingActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The fourteen ids take slots 1 to 14, from the title bar down to the logout button. Adding
    // slot 0 for the root gives the 15 passed to mapBindings, so adding a view means updating both
    // this table and that count.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.settingBar_account, 2);
    sViewsWithIds.put(R.id.settingBar_forward, 3);
    sViewsWithIds.put(R.id.settingBar_message, 4);
    sViewsWithIds.put(R.id.settingBar_bother, 5);
    sViewsWithIds.put(R.id.settingBar_privacy, 6);
    sViewsWithIds.put(R.id.settingBar_userinfo_inventory, 7);
    sViewsWithIds.put(R.id.settingBar_sdk_inventory, 8);
    sViewsWithIds.put(R.id.settingBar_general, 9);
    sViewsWithIds.put(R.id.settingBar_cache, 10);
    sViewsWithIds.put(R.id.settingBar_feedback, 11);
    sViewsWithIds.put(R.id.switch_recommend, 12);
    sViewsWithIds.put(R.id.settingBar_about, 13);
    sViewsWithIds.put(R.id.btn_logout, 14);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public SettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks its slot by index: bindings[14], filled from R.id.btn_logout, becomes
    // btnLogout, and bindings[13], filled from R.id.settingBar_about, becomes settingBarAbout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (com.telvoro.widget.layout.SettingBar) bindings[13]
        , (com.telvoro.widget.layout.SettingBar) bindings[2]
        , (com.telvoro.widget.layout.SettingBar) bindings[5]
        , (com.telvoro.widget.layout.SettingBar) bindings[10]
        , (com.telvoro.widget.layout.SettingBar) bindings[11]
        , (com.telvoro.widget.layout.SettingBar) bindings[3]
        , (com.telvoro.widget.layout.SettingBar) bindings[9]
        , (com.telvoro.widget.layout.SettingBar) bindings[4]
        , (com.telvoro.widget.layout.SettingBar) bindings[6]
        , (com.telvoro.widget.layout.SettingBar) bindings[8]
        , (com.telvoro.widget.layout.SettingBar) bindings[7]
        , (android.widget.Switch) bindings[12]
        , (com.hjq.bar.TitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that located the root during mapping; setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is ever set; any non-zero value means a rebind is still due.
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
    // Accepts any variable id, keeps nothing and reports success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are registered.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole pass; hasPendingBindings then returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
