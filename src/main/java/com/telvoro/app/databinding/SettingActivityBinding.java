/*
 * Holds typed references to the setting_activity screen: a title bar, eleven SettingBar rows, a
 * recommend switch and a logout text view. Static factories either inflate that layout or attach
 * to a view already inflated from it. Each non-deprecated factory supplies DataBindingUtil's
 * default component and forwards to the deprecated overload taking a component, which gives
 * ViewDataBinding the layout id. The fourteen final fields are assigned once in the constructor
 * and never change afterwards.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.telvoro.app.R;
import com.telvoro.widget.layout.SettingBar;

public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final SettingBar settingBarAbout;

  @NonNull
  public final SettingBar settingBarAccount;

  @NonNull
  public final SettingBar settingBarBother;

  @NonNull
  public final SettingBar settingBarCache;

  @NonNull
  public final SettingBar settingBarFeedback;

  @NonNull
  public final SettingBar settingBarForward;

  @NonNull
  public final SettingBar settingBarGeneral;

  @NonNull
  public final SettingBar settingBarMessage;

  @NonNull
  public final SettingBar settingBarPrivacy;

  @NonNull
  public final SettingBar settingBarSdkInventory;

  @NonNull
  public final SettingBar settingBarUserinfoInventory;

  @NonNull
  public final Switch switchRecommend;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments come in alphabetical field order, not screen order, so the implementation's casts
   * decide which view reaches which field. Because eleven arguments share the SettingBar type,
   * swapping two of them still compiles but wires the wrong row to the wrong field.
   */
  public SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogout, SettingBar settingBarAbout, SettingBar settingBarAccount,
      SettingBar settingBarBother, SettingBar settingBarCache, SettingBar settingBarFeedback,
      SettingBar settingBarForward, SettingBar settingBarGeneral, SettingBar settingBarMessage,
      SettingBar settingBarPrivacy, SettingBar settingBarSdkInventory,
      SettingBar settingBarUserinfoInventory, Switch switchRecommend, TitleBar titleBar) {
    // _localFieldCount is the number of observable fields the binding watches; the implementation
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.settingBarAbout = settingBarAbout;
    this.settingBarAccount = settingBarAccount;
    this.settingBarBother = settingBarBother;
    this.settingBarCache = settingBarCache;
    this.settingBarFeedback = settingBarFeedback;
    this.settingBarForward = settingBarForward;
    this.settingBarGeneral = settingBarGeneral;
    this.settingBarMessage = settingBarMessage;
    this.settingBarPrivacy = settingBarPrivacy;
    this.settingBarSdkInventory = settingBarSdkInventory;
    this.settingBarUserinfoInventory = settingBarUserinfoInventory;
    this.switchRecommend = switchRecommend;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
   * parameters for the returned root view.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to ViewDataBinding together with the
    // setting_activity layout id, which selects this binding class.
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument overload, which inflates with no parent and does not attach.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root, which the caller must add to a window or
    // container, for example through setContentView.
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, component);
  }

  /**
   * Use this when the screen was already inflated some other way, so the binding wraps the
   * existing views instead of creating new ones.
   */
  public static SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a setting_activity hierarchy, since the layout
    // id decides which binding is built.
    return (SettingActivityBinding)bind(component, view, R.layout.setting_activity);
  }
}
