/*
 * Exposes the four switches of the setting_friend_addition_activity layout as typed fields and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. Those overloads hand the layout id to ViewDataBinding
 * and cast what comes back to this type. The concrete subclass fills the switch fields through the
 * constructor, so callers can use them as soon as a factory returns.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public abstract class SettingFriendAdditionActivityBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchWayChatId;

  @NonNull
  public final Switch switchWayGroup;

  @NonNull
  public final Switch switchWayPhone;

  @NonNull
  public final Switch switchWayQrCode;

  /**
   * Each switch is stored once and never reassigned. The subclass passes the views in this
   * parameter order, which differs from their slot order in its id table.
   */
  public SettingFriendAdditionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch switchWayChatId, Switch switchWayGroup, Switch switchWayPhone,
      Switch switchWayQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchWayChatId = switchWayChatId;
    this.switchWayGroup = switchWayGroup;
    this.switchWayPhone = switchWayPhone;
    this.switchWayQrCode = switchWayQrCode;
  }

  @NonNull
  public static SettingFriendAdditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingFriendAdditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFriendAdditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The two component-taking overloads end in this call. With attachToRoot false, a non-null
    // root only supplies layout parameters.
    return (SettingFriendAdditionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_friend_addition_activity, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingFriendAdditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SettingFriendAdditionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_friend_addition_activity, null, false, bindingComponent);
  }

  public static SettingFriendAdditionActivityBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads pick.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFriendAdditionActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build for the view. The cast then
    // narrows the result to this type.
    return (SettingFriendAdditionActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.setting_friend_addition_activity);
  }
}
