/*
 * Gives typed access to the thirteen views with ids in the dynamic_add_activity layout: a send
 * button, a content editor, a RecyclerView, a video block with cover, play and delete images, and
 * location and topic rows. All the static inflate and bind factories funnel into the data binding
 * runtime with this one layout id. The runtime builds the binding object and hands each view to
 * the constructor. Callers read the public final fields after inflating. Nothing here holds data
 * or observes changes.
 */
package com.telvoro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoro.app.R;

public abstract class DynamicAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicHint;

  /**
   * Stores each view as given, already cast by the runtime subclass. _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  public DynamicAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, EditText editTextContent, ImageView ivDeleteVideo, ImageView ivLocation,
      ImageView ivPlay, ImageView ivVideoCover, LinearLayout llLocation, LinearLayout llTopic,
      RecyclerView recyclerView, RelativeLayout rlVideo, TextView tvLocation, TextView tvTopic,
      TextView tvTopicHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.editTextContent = editTextContent;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivLocation = ivLocation;
    this.ivPlay = ivPlay;
    this.ivVideoCover = ivVideoCover;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.recyclerView = recyclerView;
    this.rlVideo = rlVideo;
    this.tvLocation = tvLocation;
    this.tvTopic = tvTopic;
    this.tvTopicHint = tvTopicHint;
  }

  @NonNull
  public static DynamicAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and inflates with no parent, so the root's layout_
    // attributes take effect only once the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload. The layout id tells the runtime which
    // binding to build for the new tree. With attachToRoot true the tree is added to root, and the
    // binding is returned either way.
    return ViewDataBinding.<DynamicAddActivityBinding>inflateInternal(inflater, R.layout.dynamic_add_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DynamicAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<DynamicAddActivityBinding>inflateInternal(inflater, R.layout.dynamic_add_activity, null, false, component);
  }

  public static DynamicAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds only when that view came from
    // dynamic_add_activity.
    return (DynamicAddActivityBinding)bind(component, view, R.layout.dynamic_add_activity);
  }
}
