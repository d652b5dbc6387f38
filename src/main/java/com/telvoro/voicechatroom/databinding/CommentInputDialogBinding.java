/*
 * Binds the comment_input_dialog layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the commit TextView and the input EditText under that root and
 * wraps all three in a holder whose fields are final. Callers read btnCommit and etInput directly
 * and use getRoot() to show the layout.
 */
package com.telvoro.voicechatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvoro.voicechatroom.R;

import unnamed.StringDecoder;

public final class CommentInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etInput;

  private CommentInputDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCommit,
      @NonNull EditText etInput) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attach stays false so the returned
    // view is the layout's own top view. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comment_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // This line is reached only when both views were found. The cast requires the layout's top
      // view to be a RelativeLayout.
      return new CommentInputDialogBinding((RelativeLayout) rootView, btnCommit, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
  }
}
