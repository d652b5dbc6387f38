/*
 * Gives typed access to the views of the mine_gift_fragment layout: a received block and a given
 * block, each with a container, a detail button and a list, plus an empty-state layout and its
 * icon. Every inflate and bind overload reaches ViewDataBinding with R.layout.mine_gift_fragment.
 * The overloads without a component add the default component and forward to the deprecated forms.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telvoro.app.R;
import com.telvoro.widget.view.DrawableTextView;

/**
 * The fields are filled only through the constructor, by MineGiftFragmentBindingImpl, and are
 * final after that.
 */
public abstract class MineGiftFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView btnDetailGive;

  @NonNull
  public final DrawableTextView btnDetailReceive;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ShapeLinearLayout llGiftGive;

  @NonNull
  public final ShapeLinearLayout llGiftReceive;

  @NonNull
  public final RecyclerView recyclerViewGive;

  @NonNull
  public final RecyclerView recyclerViewReceive;

  /**
   * The arguments are positional, and the given and received views come in pairs of the same type.
   * Passing a pair in the wrong order would compile but would swap which block each field points
   * to.
   */
  public MineGiftFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView btnDetailGive, DrawableTextView btnDetailReceive,
      AppCompatImageView ivStatusIcon, LinearLayout llEmpty, ShapeLinearLayout llGiftGive,
      ShapeLinearLayout llGiftReceive, RecyclerView recyclerViewGive,
      RecyclerView recyclerViewReceive) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetailGive = btnDetailGive;
    this.btnDetailReceive = btnDetailReceive;
    this.ivStatusIcon = ivStatusIcon;
    this.llEmpty = llEmpty;
    this.llGiftGive = llGiftGive;
    this.llGiftReceive = llGiftReceive;
    this.recyclerViewGive = recyclerViewGive;
    this.recyclerViewReceive = recyclerViewReceive;
  }

  @NonNull
  public static MineGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to compute layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_gift_fragment and returns its binding, typed as this class.
    return ViewDataBinding.<MineGiftFragmentBinding>inflateInternal(inflater, R.layout.mine_gift_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot.
    return ViewDataBinding.<MineGiftFragmentBinding>inflateInternal(inflater, R.layout.mine_gift_fragment, null, false, component);
  }

  public static MineGiftFragmentBinding bind(@NonNull View view) {
    // Creates a binding over a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineGiftFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that is built; the result is cast to this type.
    return (MineGiftFragmentBinding)bind(component, view, R.layout.mine_gift_fragment);
  }
}
