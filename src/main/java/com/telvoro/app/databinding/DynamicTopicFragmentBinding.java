/*
 * Gives typed access to the single view with an id, a RecyclerView, in the dynamic_topic_fragment
 * layout. The inflate overloads forward to the data binding runtime with that layout id and fill
 * in the default component when none is passed. bind wraps a view already inflated from the same
 * layout.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoro.app.R;

public abstract class DynamicTopicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public DynamicTopicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DynamicTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller adds getRoot() to the hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and the binding is returned either
    // way.
    return ViewDataBinding.<DynamicTopicFragmentBinding>inflateInternal(inflater, R.layout.dynamic_topic_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DynamicTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicTopicFragmentBinding>inflateInternal(inflater, R.layout.dynamic_topic_fragment, null, false, component);
  }

  public static DynamicTopicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicTopicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dynamic_topic_fragment.
    return (DynamicTopicFragmentBinding)bind(component, view, R.layout.dynamic_topic_fragment);
  }
}
