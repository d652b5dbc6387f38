/*
 * Gives typed access to the home_lamp_fragment layout, which holds sixteen named views: a Banner,
 * a LampView, a RecyclerView, a LinearLayout, four RelativeLayouts, three image views and five
 * text views. The inflate overloads create this tree from R.layout.home_lamp_fragment, while bind
 * wraps a tree that already exists. ViewDataBinding builds the concrete subclass in both cases,
 * and that subclass passes each cast view into the final fields. Nothing here fills the views with
 * data; callers set content and listeners through the fields after inflation.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.telvoro.app.R;
import com.telvoro.app.view.LampView;

public abstract class HomeLampFragmentBinding extends ViewDataBinding {
  /**
   * Holds the Banner view as found in the layout; its pages and adapter are set elsewhere.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView ivCharRoom;

  @NonNull
  public final AppCompatImageView ivPeopleNearby;

  @NonNull
  public final AppCompatImageView ivSecretPut;

  /**
   * LampView is an app view class; only its place in the layout is fixed here.
   */
  @NonNull
  public final LampView lampView;

  @NonNull
  public final LinearLayout llButton;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are set, and neither is
   * set in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewGame;

  /**
   * The four RelativeLayout fields hold containers; the image and text fields that follow hold
   * views within the same layout.
   */
  @NonNull
  public final RelativeLayout rlCharRoom;

  @NonNull
  public final RelativeLayout rlPeopleNearby;

  @NonNull
  public final RelativeLayout rlSecretGet;

  @NonNull
  public final RelativeLayout rlSecretPut;

  @NonNull
  public final TextView tvNumGet;

  @NonNull
  public final TextView tvNumPut;

  @NonNull
  public final TextView tvPeopleNearby;

  @NonNull
  public final TextView tvSecretGet;

  @NonNull
  public final TextView tvSecretPut;

  /**
   * Takes all sixteen views in field-name order. The concrete constructor must pass its casts in
   * exactly this order, or views would land in the wrong fields.
   */
  public HomeLampFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, AppCompatImageView ivCharRoom, AppCompatImageView ivPeopleNearby,
      AppCompatImageView ivSecretPut, LampView lampView, LinearLayout llButton,
      RecyclerView recyclerViewGame, RelativeLayout rlCharRoom, RelativeLayout rlPeopleNearby,
      RelativeLayout rlSecretGet, RelativeLayout rlSecretPut, TextView tvNumGet, TextView tvNumPut,
      TextView tvPeopleNearby, TextView tvSecretGet, TextView tvSecretPut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivCharRoom = ivCharRoom;
    this.ivPeopleNearby = ivPeopleNearby;
    this.ivSecretPut = ivSecretPut;
    this.lampView = lampView;
    this.llButton = llButton;
    this.recyclerViewGame = recyclerViewGame;
    this.rlCharRoom = rlCharRoom;
    this.rlPeopleNearby = rlPeopleNearby;
    this.rlSecretGet = rlSecretGet;
    this.rlSecretPut = rlSecretPut;
    this.tvNumGet = tvNumGet;
    this.tvNumPut = tvNumPut;
    this.tvPeopleNearby = tvPeopleNearby;
    this.tvSecretGet = tvSecretGet;
    this.tvSecretPut = tvSecretPut;
  }

  @NonNull
  public static HomeLampFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and attaches the root to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLampFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every overload to the home_lamp_fragment tree.
    return ViewDataBinding.<HomeLampFragmentBinding>inflateInternal(inflater, R.layout.home_lamp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLampFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLampFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent, so parent-dependent layout attributes on it are not resolved
    // until it is added somewhere.
    return ViewDataBinding.<HomeLampFragmentBinding>inflateInternal(inflater, R.layout.home_lamp_fragment, null, false, component);
  }

  public static HomeLampFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLampFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of home_lamp_fragment for the result to be this binding; the cast
    // narrows the general type.
    return (HomeLampFragmentBinding)bind(component, view, R.layout.home_lamp_fragment);
  }
}
