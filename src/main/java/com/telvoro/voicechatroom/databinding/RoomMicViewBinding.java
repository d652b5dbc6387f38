/*
 * Binds room_mic_view, whose RelativeLayout root contains avatar and load ImageViews, the
 * ScaleImageView ivElope, a SoundLevelView, a FrameLayout soundView and a ShapeTextView name
 * label. inflate produces the view tree, and bind resolves all six children by id. It fails fast
 * with an exception naming the first child not found. The resulting holder gives callers typed,
 * final references to these views.
 */
package com.telvoro.voicechatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.telvoro.voicechatroom.R;
import com.telvoro.voicechatroom.ui.widget.SoundLevelView;
import com.telvoro.widget.view.ScaleImageView;

import unnamed.StringDecoder;

public final class RoomMicViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ScaleImageView ivElope;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final SoundLevelView soundLevelView;

  @NonNull
  public final FrameLayout soundView;

  @NonNull
  public final ShapeTextView tvName;

  private RoomMicViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ScaleImageView ivElope, @NonNull ImageView ivLoad,
      @NonNull SoundLevelView soundLevelView, @NonNull FrameLayout soundView,
      @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivElope = ivElope;
    this.ivLoad = ivLoad;
    this.soundLevelView = soundLevelView;
    this.soundView = soundView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view equal to the
    // layout root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.room_mic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMicViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_elope;
      ScaleImageView ivElope = ViewBindings.findChildViewById(rootView, id);
      if (ivElope == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      // The ids soundLevelView and soundView are named in camelCase, unlike the others. If either
      // is missing, the error text ends in id/soundLevelView or id/soundView.
      id = R.id.soundLevelView;
      SoundLevelView soundLevelView = ViewBindings.findChildViewById(rootView, id);
      if (soundLevelView == null) {
        break missingId;
      }

      id = R.id.soundView;
      FrameLayout soundView = ViewBindings.findChildViewById(rootView, id);
      if (soundView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the top element of room_mic_view is a RelativeLayout. By this point all
      // six children are non-null, which the NonNull fields rely on.
      return new RoomMicViewBinding((RelativeLayout) rootView, ivAvatar, ivElope, ivLoad,
          soundLevelView, soundView, tvName);
    }
    // id is set before each lookup, so a missing iv_load yields its own name here even though
    // iv_avatar and iv_elope were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
  }
}
