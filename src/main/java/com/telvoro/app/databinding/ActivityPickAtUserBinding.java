/*
 * Declares view references for the activity_pick_at_user layout: a TitleBar, a ShapeLinearLayout,
 * an EditText, a RecyclerView, a SideIndexBar and a TextView. The static bind and inflate
 * overloads all reach ViewDataBinding with that layout id, the shorter ones adding
 * DataBindingUtil's default component.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.telvoro.app.R;
import com.telvoro.common.widget.SideIndexBar;

public abstract class ActivityPickAtUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final EditText etSearchFriend;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideIndexBar sideIndexBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments follow alphabetical field order, not layout order, so the subclass must map each
   * resolved slot to the matching parameter.
   */
  public ActivityPickAtUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cpOverlay, EditText etSearchFriend, ShapeLinearLayout llSearch,
      RecyclerView recyclerView, SideIndexBar sideIndexBar, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpOverlay = cpOverlay;
    this.etSearchFriend = etSearchFriend;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.sideIndexBar = sideIndexBar;
    this.titleBar = titleBar;
  }

  public static ActivityPickAtUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPickAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickAtUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view rather than inflating a new tree.
    return (ActivityPickAtUserBinding)bind(component, view, R.layout.activity_pick_at_user);
  }

  @Deprecated
  @NonNull
  public static ActivityPickAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and attachToRoot decides whether the result is added to it.
    return (ActivityPickAtUserBinding)inflateInternal(inflater, R.layout.activity_pick_at_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached and without parent layout
    // parameters.
    return (ActivityPickAtUserBinding)inflateInternal(inflater, R.layout.activity_pick_at_user, null, false, component);
  }
}
