/*
 * Looks up the four child views of the fragment_run_change layout and keeps them as non-null
 * fields beside the root ConstraintLayout. inflate builds the tree with the parent's layout
 * params, optionally attaches it, and passes the root to bind. bind either constructs the binding
 * or throws on the first id it cannot find.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class FragmentRunChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView createView;

  /**
   * The RecyclerView is only located here. It has no adapter or layout manager until the caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ShapeTextView tvStartRun;

  private FragmentRunChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView createView, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView titleView, @NonNull ShapeTextView tvStartRun) {
    this.rootView = rootView;
    this.createView = createView;
    this.mRecyclerView = mRecyclerView;
    this.titleView = titleView;
    this.tvStartRun = tvStartRun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that the call returns the layout root, not parent. The add
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_run_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return below, and id is left holding the first id that failed.
    missingId: {
      id = R.id.create_view;
      ShapeTextView createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_start_run;
      // The tv_start_run constant is also bound by FragmentRunFixedBinding. Each bind searches
      // only beneath its own root, so the two never pick up each other's view.
      ShapeTextView tvStartRun = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRun == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentRunChangeBinding((ConstraintLayout) rootView, createView, mRecyclerView,
          titleView, tvStartRun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
