/*
 * Binds room_elope_dialog, a ShapeRelativeLayout root with a commit TextView, two avatar
 * ImageViews and the LinearLayout ll_avatar. inflate builds the views, and bind looks up each
 * child by id under the root. It then keeps those children, together with the root, in final
 * fields for the caller to read, so nothing here changes after construction.
 */
package com.telvoro.voicechatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telvoro.voicechatroom.R;

import unnamed.StringDecoder;

public final class RoomElopeDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final LinearLayout llAvatar;

  private RoomElopeDialogBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView btnCommit, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatar2,
      @NonNull LinearLayout llAvatar) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.llAvatar = llAvatar;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomElopeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomElopeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's top view, which bind needs. The explicit
    // addView then attaches that view when asked.
    View root = inflater.inflate(R.layout.room_elope_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomElopeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // btn_commit is checked first, so it is reported ahead of any other absent view.
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast needs the layout's top
      // view to be a ShapeRelativeLayout; otherwise it throws ClassCastException.
      return new RoomElopeDialogBinding((ShapeRelativeLayout) rootView, btnCommit, ivAvatar,
          ivAvatar2, llAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the StringDecoder result followed by the resource name. For example,
    // when only ll_avatar is absent, the text ends in id/ll_avatar.
    throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
  }
}
