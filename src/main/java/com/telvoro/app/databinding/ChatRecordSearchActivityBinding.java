/*
 * Declares the typed view holder for the chat_record_search_activity layout: a clearable search
 * input, a result list and a search text, set once through the constructor by a concrete subclass.
 * The static inflate and bind methods send this layout id through the data binding library. The
 * overloads without a component fill in DataBindingUtil's default before forwarding.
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

import com.telvoro.app.R;
import com.telvoro.widget.view.ClearEditText;

/**
 * Abstract: instances come from the static factories, which return the implementation bound to
 * this layout.
 */
public abstract class ChatRecordSearchActivityBinding extends ViewDataBinding {
  /**
   * Public and final: set at construction and read directly.
   */
  @NonNull
  public final ClearEditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * The subclass passes the three views already cast, in this order.
   */
  public ChatRecordSearchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText editTextSearch, RecyclerView recyclerView,
      TextView tvSearch) {
    // The superclass stores the component, the root and a local field count of zero from the
    // implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ChatRecordSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached and no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatRecordSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChatRecordSearchActivityBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatRecordSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds the result to its concrete class.
    return ViewDataBinding.<ChatRecordSearchActivityBinding>inflateInternal(inflater, R.layout.chat_record_search_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatRecordSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Four-argument form with no parent and no attaching.
    return ViewDataBinding.<ChatRecordSearchActivityBinding>inflateInternal(inflater, R.layout.chat_record_search_activity, null, false, component);
  }

  @Deprecated
  public static ChatRecordSearchActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the base bind returns ViewDataBinding.
    return (ChatRecordSearchActivityBinding)bind(component, view, R.layout.chat_record_search_activity);
  }
}
