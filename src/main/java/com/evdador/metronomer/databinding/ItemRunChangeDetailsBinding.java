/*
 * Gives typed access to the item_run_change_details layout: a ShapeLinearLayout content area, an
 * add image, a duration text with its unit text, a ShapeTextView rate and the rate title, all
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind, and bind also
 * accepts a tree inflated elsewhere. bind resolves the six views by id in field order and turns
 * the first missing one into a NullPointerException naming it. Every field is final and set once
 * in the private constructor.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class ItemRunChangeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout contentView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvRunDuration;

  @NonNull
  public final TextView tvRunDurationUnit;

  @NonNull
  public final ShapeTextView tvRunRate;

  @NonNull
  public final TextView tvRunRateTitle;

  private ItemRunChangeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout contentView, @NonNull ImageView ivAdd,
      @NonNull TextView tvRunDuration, @NonNull TextView tvRunDurationUnit,
      @NonNull ShapeTextView tvRunRate, @NonNull TextView tvRunRateTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivAdd = ivAdd;
    this.tvRunDuration = tvRunDuration;
    this.tvRunDurationUnit = tvRunDurationUnit;
    this.tvRunRate = tvRunRate;
    this.tvRunRateTitle = tvRunRateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunChangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunChangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the next step, so
    // both overloads end in bind with the same root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_run_change_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunChangeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups share one exit: each sets id before searching, so a break leaves id at the view
    // that was not found. Lookups run content_view, iv_add, tv_run_duration, tv_run_duration_unit,
    // tv_run_rate, tv_run_rate_title.
    missingId: {
      id = R.id.content_view;
      ShapeLinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_run_duration;
      TextView tvRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_run_duration_unit;
      TextView tvRunDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_run_rate;
      // The local's type fixes what findChildViewById returns; a view with this id of another
      // class throws ClassCastException instead of the missing-view error.
      ShapeTextView tvRunRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRate == null) {
        break missingId;
      }

      id = R.id.tv_run_rate_title;
      TextView tvRunRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRateTitle == null) {
        break missingId;
      }

      // Reached only when all six references are non-null. The root must be a ConstraintLayout for
      // the cast.
      return new ItemRunChangeDetailsBinding((ConstraintLayout) rootView, contentView, ivAdd,
          tvRunDuration, tvRunDurationUnit, tvRunRate, tvRunRateTitle);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
