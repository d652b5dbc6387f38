/*
 * Declares view references for the activity_global_search layout and the static entry points that
 * build them: every bind and inflate overload ends in ViewDataBinding's bind or inflateInternal
 * with that layout id, and the shorter forms only add DataBindingUtil's default component. A
 * subclass supplies the views through the constructor, which stores them in final fields.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;
import com.telvoro.widget.view.ClearEditText;

public abstract class ActivityGlobalSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChatRecordList;

  @NonNull
  public final LinearLayout llFriendList;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ScrollView svSearchResult;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; each view argument must already be
   * resolved, since the fields are final and assigned only here.
   */
  public ActivityGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, ImageView ivBack, LinearLayout llChatRecordList,
      LinearLayout llFriendList, LinearLayout llNoData, ScrollView svSearchResult,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llChatRecordList = llChatRecordList;
    this.llFriendList = llFriendList;
    this.llNoData = llNoData;
    this.svSearchResult = svSearchResult;
    this.tvContent = tvContent;
  }

  public static ActivityGlobalSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and attachToRoot decides whether the inflated tree is added to
   * it, as with LayoutInflater.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for activity_global_search being of this type.
    return (ActivityGlobalSearchBinding)bind(component, view, R.layout.activity_global_search);
  }

  @Deprecated
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGlobalSearchBinding)inflateInternal(inflater, R.layout.activity_global_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGlobalSearchBinding)inflateInternal(inflater, R.layout.activity_global_search, null, false, component);
  }
}
