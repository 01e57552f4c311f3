/*
 * Holds typed references to the views of the layout_add_reduce layout. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each of the five required children
 * by ID and builds an instance only when all are found; otherwise it throws, naming the first
 * missing ID. Fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.metronomer.R;

public final class LayoutAddReduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final RelativeLayout reduceView;

  @NonNull
  public final TextView showEndText;

  @NonNull
  public final TextView showStartText;

  private LayoutAddReduceBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout addView,
      @NonNull TextView contentView, @NonNull RelativeLayout reduceView,
      @NonNull TextView showEndText, @NonNull TextView showStartText) {
    this.rootView = rootView;
    this.addView = addView;
    this.contentView = contentView;
    this.reduceView = reduceView;
    this.showEndText = showEndText;
    this.showStartText = showStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddReduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent. Passing parent still gives the root layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.layout_add_reduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddReduceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks out with id still set to that view's ID. If addView is found but
    // contentView is not, id is R.id.contentView when control reaches the name lookup below.
    missingId: {
      id = R.id.addView;
      RelativeLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.reduceView;
      RelativeLayout reduceView = ViewBindings.findChildViewById(rootView, id);
      if (reduceView == null) {
        break missingId;
      }

      id = R.id.showEndText;
      TextView showEndText = ViewBindings.findChildViewById(rootView, id);
      if (showEndText == null) {
        break missingId;
      }

      id = R.id.showStartText;
      TextView showStartText = ViewBindings.findChildViewById(rootView, id);
      if (showStartText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutAddReduceBinding((ConstraintLayout) rootView, addView, contentView,
          reduceView, showEndText, showStartText);
    }
    // Turns the integer ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
