/*
 * Binds the eight required child views of the vip_open_dialog layout, rooted in a
 * ShapeRelativeLayout, to typed public fields. inflate builds the view tree and passes it to bind.
 * bind fetches each child by id and either returns a complete binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.telvoro.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telvoro.vip.R;

import unnamed.StringDecoder;

public final class VipOpenDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ShapeRelativeLayout.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGame;

  /**
   * The RecyclerView found under the layout id mRecyclerView; bind sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private VipOpenDialogBinding(@NonNull ShapeRelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGame, @NonNull RecyclerView mRecyclerView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llGame = llGame;
    this.mRecyclerView = mRecyclerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_open_dialog, parent, false);
    // Adding happens here rather than inside inflate, so the view is attached after inflation.
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenDialogBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which the error message reports when a lookup returns null.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // Lookups stop at the first null, so views after a missing one are not searched.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all eight views are found; the root view itself is cast, not looked up.
      return new VipOpenDialogBinding((ShapeRelativeLayout) rootView, btnCommit, ivAvatar, ivBg,
          ivClose, llGame, mRecyclerView, tvDesc, tvTitle);
    }
    // Resolves the id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
