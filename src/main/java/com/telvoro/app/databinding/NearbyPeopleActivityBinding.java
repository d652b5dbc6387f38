/*
 * Holds typed references to the views of the nearby_people_activity layout: a title bar, a title
 * row with three shape text views, and a frame container. Static factories either inflate that
 * layout or attach to a view already inflated from it. Each factory without a component argument
 * fills in DataBindingUtil's default component and delegates to its deprecated twin, which passes
 * the layout id to ViewDataBinding. The fields are final and set once in the constructor, so a
 * binding keeps pointing at the same views for its whole life.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.telvoro.app.R;

public abstract class NearbyPeopleActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvFind;

  @NonNull
  public final ShapeTextView tvNearby;

  @NonNull
  public final ShapeTextView tvNew;

  /**
   * Callers pass views already found in the hierarchy; _localFieldCount is how many observable
   * fields the binding watches, and the implementation passes zero.
   */
  public NearbyPeopleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout rlTitle, TitleBar titleBar, ShapeTextView tvFind,
      ShapeTextView tvNearby, ShapeTextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.rlTitle = rlTitle;
    this.titleBar = titleBar;
    this.tvFind = tvFind;
    this.tvNearby = tvNearby;
    this.tvNew = tvNew;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters for the new root view.
   */
  @NonNull
  public static NearbyPeopleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyPeopleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearbyPeopleActivityBinding>inflateInternal(inflater, R.layout.nearby_people_activity, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload below, which inflates with a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static NearbyPeopleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyPeopleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no layout parameters from a container and is attached
    // to nothing until the caller adds it.
    return ViewDataBinding.<NearbyPeopleActivityBinding>inflateInternal(inflater, R.layout.nearby_people_activity, null, false, component);
  }

  /**
   * Use this when the layout was inflated some other way, such as by setContentView, to get a
   * binding over the existing views.
   */
  public static NearbyPeopleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyPeopleActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a hierarchy inflated from nearby_people_activity,
    // because that layout id selects the binding class.
    return (NearbyPeopleActivityBinding)bind(component, view, R.layout.nearby_people_activity);
  }
}
