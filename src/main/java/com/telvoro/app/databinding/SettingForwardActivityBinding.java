/*
 * Holds typed references for setting_forward_activity: smart and custom shape checkboxes, an
 * interval edit text, and add and delete shape text views. Static factories inflate that layout or
 * attach to a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The five final fields are set once in the constructor.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.telvoro.app.R;

public abstract class SettingForwardActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnAdd;

  @NonNull
  public final ShapeTextView btnDel;

  @NonNull
  public final ShapeCheckBox checkboxCustom;

  @NonNull
  public final ShapeCheckBox checkboxSmart;

  @NonNull
  public final ShapeEditText editTextInterval;

  /**
   * Arguments follow alphabetical field order; the two checkboxes share a type, as do the two
   * buttons, so a swapped pair compiles but wires custom to smart or add to delete.
   */
  public SettingForwardActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView btnAdd, ShapeTextView btnDel,
      ShapeCheckBox checkboxCustom, ShapeCheckBox checkboxSmart,
      ShapeEditText editTextInterval) {
    // _localFieldCount counts the observable fields the binding watches; the implementation passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.checkboxCustom = checkboxCustom;
    this.checkboxSmart = checkboxSmart;
    this.editTextInterval = editTextInterval;
  }

  /**
   * attachToRoot true adds the inflated hierarchy to root; false lets root supply only layout
   * parameters.
   */
  @NonNull
  public static SettingForwardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingForwardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingForwardActivityBinding>inflateInternal(inflater, R.layout.setting_forward_activity, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload, which inflates with a null parent and without
   * attaching.
   */
  @NonNull
  public static SettingForwardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingForwardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must place it, for example through
    // setContentView.
    return ViewDataBinding.<SettingForwardActivityBinding>inflateInternal(inflater, R.layout.setting_forward_activity, null, false, component);
  }

  /**
   * Wraps views already inflated from setting_forward_activity instead of inflating a new
   * hierarchy.
   */
  public static SettingForwardActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingForwardActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a setting_forward_activity hierarchy, since the
    // layout id selects the binding class.
    return (SettingForwardActivityBinding)bind(component, view, R.layout.setting_forward_activity);
  }
}
