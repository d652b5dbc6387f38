/*
 * Exposes the save button, hint text and list of the setting_permission_activity layout as typed
 * fields and offers static factories that inflate that layout or wrap a view already inflated from
 * it. Every factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. Those overloads pass the layout id to ViewDataBinding
 * and cast the result to this type. The subclass supplies the three views through the constructor,
 * so they are ready once a factory returns.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoro.app.R;

public abstract class SettingPermissionActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHint;

  /**
   * Each view is stored once and never reassigned. The subclass passes slots 1, 3 and 2 in this
   * parameter order.
   */
  public SettingPermissionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, RecyclerView recyclerView, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
  }

  @NonNull
  public static SettingPermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The two component-taking overloads end in this call. With attachToRoot false, the root only
    // supplies layout parameters.
    return (SettingPermissionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_permission_activity, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SettingPermissionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_permission_activity, null, false, bindingComponent);
  }

  public static SettingPermissionActivityBinding bind(@NonNull View view) {
    // Uses the default component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPermissionActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class, and the cast narrows the result to this type.
    return (SettingPermissionActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.setting_permission_activity);
  }
}
