/*
 * Gives typed access to the views of the mine_detail_fragment layout: an album container, two
 * lists, four ShapeTextViews and one TextView. Every inflate and bind overload ends in
 * ViewDataBinding, which creates the concrete binding for R.layout.mine_detail_fragment. The
 * overloads without a component supply the default component and delegate to the deprecated
 * overloads.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.telvoro.app.R;

/**
 * MineDetailFragmentBindingImpl locates these views and passes them to the constructor. The fields
 * are final and are never reassigned.
 */
public abstract class MineDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout llAlbum;

  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final ShapeTextView tvAge;

  @NonNull
  public final ShapeTextView tvCity;

  @NonNull
  public final ShapeTextView tvConstellation;

  @NonNull
  public final ShapeTextView tvProfession;

  @NonNull
  public final TextView tvSign;

  /**
   * The views are passed by position, so the subclass call must follow this exact order. The four
   * ShapeTextView parameters share one type, so swapping two of them would compile without error.
   */
  public MineDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout llAlbum, RecyclerView recyclerViewAlbum, RecyclerView recyclerViewTag,
      ShapeTextView tvAge, ShapeTextView tvCity, ShapeTextView tvConstellation,
      ShapeTextView tvProfession, TextView tvSign) {
    // The subclass passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlbum = llAlbum;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.recyclerViewTag = recyclerViewTag;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvConstellation = tvConstellation;
    this.tvProfession = tvProfession;
    this.tvSign = tvSign;
  }

  @NonNull
  public static MineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree and its binding from R.layout.mine_detail_fragment.
    return ViewDataBinding.<MineDetailFragmentBinding>inflateInternal(inflater, R.layout.mine_detail_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null root and attachToRoot set to false.
    return ViewDataBinding.<MineDetailFragmentBinding>inflateInternal(inflater, R.layout.mine_detail_fragment, null, false, component);
  }

  public static MineDetailFragmentBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the result is cast to this
    // class.
    return (MineDetailFragmentBinding)bind(component, view, R.layout.mine_detail_fragment);
  }
}
