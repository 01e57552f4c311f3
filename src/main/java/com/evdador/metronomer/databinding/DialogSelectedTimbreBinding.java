/*
 * Binds the dialog_selected_timbre layout: a close image, a RecyclerView and a TabLayout under a
 * ConstraintLayout root. inflate creates the tree from the layout and passes it to bind. bind
 * looks up the three children by id in a fixed order and constructs the holder only when all of
 * them are present.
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

import com.google.android.material.tabs.TabLayout;
import com.evdador.metronomer.R;

public final class DialogSelectedTimbreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TabLayout tablayout;

  private DialogSelectedTimbreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull RecyclerView mRecyclerView,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.mRecyclerView = mRecyclerView;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout params derived from the parent while
    // leaving the adding to this method, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selected_timbre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedTimbreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // The lookup order is dialog_close, m_RecyclerView, tablayout. A break leaves id at the first
    // one that came back null, and that id is what the exception names.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.m_RecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new DialogSelectedTimbreBinding((ConstraintLayout) rootView, dialogClose, mRecyclerView,
          tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
