/*
 * Builds the setting_forward_activity binding. The public constructor maps the hierarchy into a
 * six-slot array by view id, passes five typed views to the base class and keeps slot 0 as the
 * root LinearLayout. The layout binds no variables or expressions, so the dirty flag only records
 * a pending rebind, and executeBindings updates no views.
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

public class SettingForwardActivityBindingImpl extends SettingForwardActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Five ids take slots 1 to 5 in screen order; adding slot 0 for the root gives the count 6
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox_smart, 1);
    sViewsWithIds.put(R.id.checkbox_custom, 2);
    sViewsWithIds.put(R.id.btn_del, 3);
    sViewsWithIds.put(R.id.editText_interval, 4);
    sViewsWithIds.put(R.id.btn_add, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public SettingForwardActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SettingForwardActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts pick slots by index: bindings[5], filled from R.id.btn_add, becomes btnAdd, and
    // bindings[4], filled from R.id.editText_interval, becomes editTextInterval.
    super(bindingComponent, root, 0
        , (com.hjq.shape.view.ShapeTextView) bindings[5]
        , (com.hjq.shape.view.ShapeTextView) bindings[3]
        , (com.hjq.shape.view.ShapeCheckBox) bindings[2]
        , (com.hjq.shape.view.ShapeCheckBox) bindings[1]
        , (com.hjq.shape.view.ShapeEditText) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag used to find the root during mapping; setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is ever set; any non-zero value means a pass is due.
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
    // Accepts any variable id without storing it and reports success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag completes the pass, so hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
