/*
 * Gives typed access to the item_run_change layout: the ivDelet and ivEdit image views and the
 * tvDuration and tvLevel text views under a ConstraintLayout root. Both inflate overloads pass the
 * new tree to bind, and bind can also be used on a tree inflated elsewhere. bind looks the four
 * views up by id in field order and stops at the first missing one, throwing a
 * NullPointerException with its resource name. The private constructor stores each reference once.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.metronomer.R;

public final class ItemRunChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelet;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLevel;

  private ItemRunChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelet,
      @NonNull ImageView ivEdit, @NonNull TextView tvDuration, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivDelet = ivDelet;
    this.ivEdit = ivEdit;
    this.tvDuration = tvDuration;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the same root goes to bind on both paths; parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_run_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first writes its id, so a break leaves id at the failing view. With ivEdit and
    // tv_level both absent, ivEdit is the one reported, because it is tried first.
    missingId: {
      id = R.id.ivDelet;
      ImageView ivDelet = ViewBindings.findChildViewById(rootView, id);
      if (ivDelet == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemRunChangeBinding((ConstraintLayout) rootView, ivDelet, ivEdit, tvDuration,
          tvLevel);
    }
    // getResourceName gives the id's package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
