/*
 * Gives typed access to the views of the mine_detail_activity layout. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.mine_detail_activity, and that
 * helper creates the concrete binding object. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component explicitly. The constructor only stores the view references a subclass passes in, so
 * each public field is set once and is final after that.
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

import com.flyjingfish.shapeimageviewlib.ShapeImageView;
import com.hjq.bar.TitleBar;
import com.telvoro.app.R;
import com.telvoro.widget.layout.SettingBar;

/**
 * Keeps one final reference for each view that has an id in the layout.
 * MineDetailActivityBindingImpl finds these views and passes them to the constructor below.
 */
public abstract class MineDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SettingBar settingBarAddress;

  @NonNull
  public final SettingBar settingBarAddressHome;

  @NonNull
  public final SettingBar settingBarAlbum;

  @NonNull
  public final SettingBar settingBarBirthday;

  @NonNull
  public final SettingBar settingBarEducation;

  @NonNull
  public final SettingBar settingBarGender;

  @NonNull
  public final SettingBar settingBarGoal;

  @NonNull
  public final SettingBar settingBarHeight;

  @NonNull
  public final SettingBar settingBarIncome;

  @NonNull
  public final SettingBar settingBarIntroduce;

  @NonNull
  public final SettingBar settingBarJob;

  @NonNull
  public final SettingBar settingBarNickname;

  @NonNull
  public final SettingBar settingBarRecommend;

  @NonNull
  public final SettingBar settingBarWechat;

  @NonNull
  public final SettingBar settingBarWeight;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The views arrive by position, so the subclass must pass them in exactly this parameter order.
   * Swapping two SettingBar arguments would still compile but would give the wrong row to each
   * field.
   */
  public MineDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPreview, ShapeImageView ivAvatar, RecyclerView recyclerView,
      SettingBar settingBarAddress, SettingBar settingBarAddressHome, SettingBar settingBarAlbum,
      SettingBar settingBarBirthday, SettingBar settingBarEducation, SettingBar settingBarGender,
      SettingBar settingBarGoal, SettingBar settingBarHeight, SettingBar settingBarIncome,
      SettingBar settingBarIntroduce, SettingBar settingBarJob, SettingBar settingBarNickname,
      SettingBar settingBarRecommend, SettingBar settingBarWechat, SettingBar settingBarWeight,
      TitleBar titleBar) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreview = btnPreview;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.settingBarAddress = settingBarAddress;
    this.settingBarAddressHome = settingBarAddressHome;
    this.settingBarAlbum = settingBarAlbum;
    this.settingBarBirthday = settingBarBirthday;
    this.settingBarEducation = settingBarEducation;
    this.settingBarGender = settingBarGender;
    this.settingBarGoal = settingBarGoal;
    this.settingBarHeight = settingBarHeight;
    this.settingBarIncome = settingBarIncome;
    this.settingBarIntroduce = settingBarIntroduce;
    this.settingBarJob = settingBarJob;
    this.settingBarNickname = settingBarNickname;
    this.settingBarRecommend = settingBarRecommend;
    this.settingBarWechat = settingBarWechat;
    this.settingBarWeight = settingBarWeight;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MineDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root view has no parent layout params until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding that the
    // layout id maps to, typed as this class.
    return ViewDataBinding.<MineDetailActivityBinding>inflateInternal(inflater, R.layout.mine_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<MineDetailActivityBinding>inflateInternal(inflater, R.layout.mine_detail_activity, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated from this layout, instead of inflating a new
   * one.
   */
  public static MineDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built for the view. The result is then cast to this
    // type.
    return (MineDetailActivityBinding)bind(component, view, R.layout.mine_detail_activity);
  }
}
