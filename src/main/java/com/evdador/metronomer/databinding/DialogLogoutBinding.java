/*
 * Wraps the logout dialog layout in typed references: a ConstraintLayout root with a close
 * ImageView and two ShapeTextView buttons. Each inflate overload builds the view tree and
 * delegates to bind. bind resolves the three children by ID in a fixed order and either returns a
 * complete binding or throws, naming the first ID it could not find.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ShapeTextView dialogLogoff;

  @NonNull
  public final ShapeTextView dialogLogout;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogClose,
      @NonNull ShapeTextView dialogLogoff, @NonNull ShapeTextView dialogLogout) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogLogoff = dialogLogoff;
    this.dialogLogout = dialogLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    // Attaching is done here, after inflation, so the inflated root rather than the parent is what
    // reaches bind; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, leaving id set to the view that was missing.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_logoff;
      ShapeTextView dialogLogoff = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoff == null) {
        break missingId;
      }

      id = R.id.dialog_logout;
      ShapeTextView dialogLogout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogout == null) {
        break missingId;
      }

      return new DialogLogoutBinding((ConstraintLayout) rootView, dialogClose, dialogLogoff,
          dialogLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
