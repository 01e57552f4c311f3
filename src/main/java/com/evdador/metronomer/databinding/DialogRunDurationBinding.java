/*
 * Provides typed fields for the run duration dialog: a ConstraintLayout root holding a
 * ShapeEditText input, a close ImageView, a RecyclerView and a confirm ShapeTextView. Creating the
 * binding always goes through bind, either directly with an inflated root or via inflate. bind
 * resolves each child by ID and throws for the first one missing, so callers can use every field
 * without null checks.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class DialogRunDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText inputDurationView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeTextView tvConfirm;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogRunDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText inputDurationView, @NonNull ImageView ivClose,
      @NonNull RecyclerView mRecyclerView, @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.inputDurationView = inputDurationView;
    this.ivClose = ivClose;
    this.mRecyclerView = mRecyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRunDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRunDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; inflate returns the layout's own
    // root because attaching is deferred to the next step.
    View root = inflater.inflate(R.layout.dialog_run_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRunDurationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path below can report exactly which view
    // failed.
    missingId: {
      id = R.id.input_duration_view;
      ShapeEditText inputDurationView = ViewBindings.findChildViewById(rootView, id);
      if (inputDurationView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new DialogRunDurationBinding((ConstraintLayout) rootView, inputDurationView, ivClose,
          mRecyclerView, tvConfirm);
    }
    // Builds the readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
