/*
 * Exposes the five switches of the setting_message_activity layout as typed fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory without a component argument fetches DataBindingUtil's default component and forwards to
 * the overload that takes one. Those overloads pass the layout id to ViewDataBinding and cast the
 * result to this type. The subclass supplies the five switches through the constructor, so they
 * are ready to use as soon as a factory returns.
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

public abstract class SettingMessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchReceiveNewMsg;

  @NonNull
  public final Switch switchReceiveVoiceVideo;

  @NonNull
  public final Switch switchShowNewMsgInfo;

  @NonNull
  public final Switch switchVibrationTip;

  @NonNull
  public final Switch switchVoiceTip;

  /**
   * Each switch is stored once and never reassigned. The parameter order is fixed, and the
   * subclass maps its array slots onto it, so the two must change together.
   */
  public SettingMessageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch switchReceiveNewMsg, Switch switchReceiveVoiceVideo,
      Switch switchShowNewMsgInfo, Switch switchVibrationTip, Switch switchVoiceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchReceiveNewMsg = switchReceiveNewMsg;
    this.switchReceiveVoiceVideo = switchReceiveVoiceVideo;
    this.switchShowNewMsgInfo = switchShowNewMsgInfo;
    this.switchVibrationTip = switchVibrationTip;
    this.switchVoiceTip = switchVoiceTip;
  }

  @NonNull
  public static SettingMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The two component-taking overloads end in this call. When attachToRoot is false, the root
    // only supplies layout parameters.
    return (SettingMessageActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_message_activity, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SettingMessageActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_message_activity, null, false, bindingComponent);
  }

  public static SettingMessageActivityBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads pick.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingMessageActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding chooses the binding class from the layout id, and the cast narrows the
    // result to this type.
    return (SettingMessageActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.setting_message_activity);
  }
}
