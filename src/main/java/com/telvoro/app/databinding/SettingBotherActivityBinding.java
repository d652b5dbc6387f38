/*
 * Holds typed references for setting_bother_activity: a voice-tip switch, start-time and end-time
 * rows each with a text label, and a confirm button. Static factories inflate that layout or
 * attach to a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. All six fields are final and set once in the constructor.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public abstract class SettingBotherActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final Switch switchVoiceTip;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Arguments follow alphabetical field order; the two time rows share the RelativeLayout type and
   * the two labels share TextView, so swapping either pair compiles but crosses start and end.
   */
  public SettingBotherActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, RelativeLayout rlEndTime,
      RelativeLayout rlStartTime, Switch switchVoiceTip, TextView tvEndTime, TextView tvStartTime) {
    // _localFieldCount is how many observable fields the binding watches, and the implementation
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.switchVoiceTip = switchVoiceTip;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * attachToRoot true adds the hierarchy to root; false uses root only for layout parameters.
   */
  @NonNull
  public static SettingBotherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBotherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingBotherActivityBinding>inflateInternal(inflater, R.layout.setting_bother_activity, root, attachToRoot, component);
  }

  /**
   * Forwards through the two-argument overload, which inflates without a parent and does not
   * attach.
   */
  @NonNull
  public static SettingBotherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBotherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned here is detached, so the caller must place it, for example through
    // setContentView.
    return ViewDataBinding.<SettingBotherActivityBinding>inflateInternal(inflater, R.layout.setting_bother_activity, null, false, component);
  }

  /**
   * Wraps views that were already inflated from setting_bother_activity instead of inflating new
   * ones.
   */
  public static SettingBotherActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBotherActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a setting_bother_activity hierarchy, since the
    // layout id picks the binding class.
    return (SettingBotherActivityBinding)bind(component, view, R.layout.setting_bother_activity);
  }
}
