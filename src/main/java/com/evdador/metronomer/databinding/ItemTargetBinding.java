/*
 * Gives typed access to the two ShapeTextView labels of the item_target layout, tvTarget and
 * tvTargetDetails, under a ConstraintLayout root. Both inflate overloads send the new tree to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves the labels by id and
 * throws a NullPointerException naming the first missing one.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class ItemTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvTarget;

  @NonNull
  public final ShapeTextView tvTargetDetails;

  private ItemTargetBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView tvTarget,
      @NonNull ShapeTextView tvTargetDetails) {
    this.rootView = rootView;
    this.tvTarget = tvTarget;
    this.tvTargetDetails = tvTargetDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_target is checked before tv_target_details; when both are absent only tv_target is
    // reported, since id keeps the id tried last.
    missingId: {
      id = R.id.tv_target;
      ShapeTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_details;
      ShapeTextView tvTargetDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDetails == null) {
        break missingId;
      }

      // Runs only when both labels were found; the cast needs the root to be a ConstraintLayout.
      return new ItemTargetBinding((ConstraintLayout) rootView, tvTarget, tvTargetDetails);
    }
    // Turns the failing numeric id into its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
