/*
 * Declares view references for the chat_info_activity layout: two ImageViews, a LinearLayout, five
 * SettingBars, two Switches and a TextView. The static bind and inflate overloads all end in
 * ViewDataBinding's bind or inflateInternal with that layout id, and the forms without a component
 * add DataBindingUtil's default one.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;
import com.telvoro.widget.layout.SettingBar;

public abstract class ChatInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCreateGroup;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final SettingBar settingBarBackground;

  @NonNull
  public final SettingBar settingBarClearRecord;

  @NonNull
  public final SettingBar settingBarComplaint;

  @NonNull
  public final SettingBar settingBarFindRecord;

  @NonNull
  public final SettingBar settingBarGetRecord;

  @NonNull
  public final Switch switchBother;

  @NonNull
  public final Switch switchTop;

  @NonNull
  public final TextView tvUserName;

  /**
   * The eleven view arguments follow alphabetical field order, so a subclass must pass each
   * resolved view in that order; the fields are final and set only here.
   */
  public ChatInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCreateGroup, ImageView ivUserHead, LinearLayout llUser,
      SettingBar settingBarBackground, SettingBar settingBarClearRecord,
      SettingBar settingBarComplaint, SettingBar settingBarFindRecord,
      SettingBar settingBarGetRecord, Switch switchBother, Switch switchTop, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreateGroup = ivCreateGroup;
    this.ivUserHead = ivUserHead;
    this.llUser = llUser;
    this.settingBarBackground = settingBarBackground;
    this.settingBarClearRecord = settingBarClearRecord;
    this.settingBarComplaint = settingBarComplaint;
    this.settingBarFindRecord = settingBarFindRecord;
    this.settingBarGetRecord = settingBarGetRecord;
    this.switchBother = switchBother;
    this.switchTop = switchTop;
    this.tvUserName = tvUserName;
  }

  /**
   * Wraps an already inflated chat_info_activity view instead of inflating a new tree.
   */
  public static ChatInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatInfoActivityBinding)bind(component, view, R.layout.chat_info_activity);
  }

  @Deprecated
  @NonNull
  public static ChatInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and attachToRoot decides whether the inflated tree is added
    // to it.
    return (ChatInfoActivityBinding)inflateInternal(inflater, R.layout.chat_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false, the detached case the one-argument inflate relies on.
    return (ChatInfoActivityBinding)inflateInternal(inflater, R.layout.chat_info_activity, null, false, component);
  }
}
