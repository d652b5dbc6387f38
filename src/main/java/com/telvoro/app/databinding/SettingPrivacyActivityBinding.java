/*
 * Exposes the two switches and four clickable rows of the setting_privacy_activity layout as typed
 * fields and offers static factories that inflate that layout or wrap a view already inflated from
 * it. Every factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. Those overloads hand the layout id to ViewDataBinding
 * and cast the result to this type. The subclass supplies all six views through the constructor,
 * so callers can use them as soon as a factory returns.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public abstract class SettingPrivacyActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAddMyWay;

  @NonNull
  public final RelativeLayout rlBlack;

  @NonNull
  public final RelativeLayout rlNoSeeHim;

  @NonNull
  public final RelativeLayout rlNotAllowSeeMe;

  @NonNull
  public final Switch switchAddGroupConfirm;

  @NonNull
  public final Switch switchFriendVerify;

  /**
   * Each view is stored once and never reassigned. The four RelativeLayout rows come first and the
   * two switches last, and the subclass must pass its slots in exactly this order.
   */
  public SettingPrivacyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlAddMyWay, RelativeLayout rlBlack,
      RelativeLayout rlNoSeeHim, RelativeLayout rlNotAllowSeeMe, Switch switchAddGroupConfirm,
      Switch switchFriendVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAddMyWay = rlAddMyWay;
    this.rlBlack = rlBlack;
    this.rlNoSeeHim = rlNoSeeHim;
    this.rlNotAllowSeeMe = rlNotAllowSeeMe;
    this.switchAddGroupConfirm = switchAddGroupConfirm;
    this.switchFriendVerify = switchFriendVerify;
  }

  @NonNull
  public static SettingPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The two component-taking overloads end in this call. When attachToRoot is false, the root
    // only supplies layout parameters.
    return (SettingPrivacyActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_privacy_activity, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SettingPrivacyActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_privacy_activity, null, false, bindingComponent);
  }

  public static SettingPrivacyActivityBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads pick.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPrivacyActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding picks the binding class from the layout id, and the cast narrows the result
    // to this type.
    return (SettingPrivacyActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.setting_privacy_activity);
  }
}
