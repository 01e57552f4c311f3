/*
 * Gives typed access to the item_run_change_stage layout, whose root is a LinearLayout holding a
 * duration text and a ShapeTextView rate. inflate creates the tree and passes it to bind, which
 * looks both views up by id and throws a NullPointerException naming the first one absent. The
 * fields are set once by the private constructor, so the binding always refers to one inflated
 * row.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class ItemRunChangeStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRunDuration;

  @NonNull
  public final ShapeTextView tvRunRate;

  private ItemRunChangeStageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRunDuration, @NonNull ShapeTextView tvRunRate) {
    this.rootView = rootView;
    this.tvRunDuration = tvRunDuration;
    this.tvRunRate = tvRunRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunChangeStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunChangeStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; attaching, when asked for, is done just below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_run_change_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunChangeStageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_run_duration is tried before tv_run_rate, and id keeps the last one tried, so a break
    // reports the first absent view.
    missingId: {
      id = R.id.tv_run_duration;
      TextView tvRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_run_rate;
      ShapeTextView tvRunRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRate == null) {
        break missingId;
      }

      // Unlike most item layouts, this root is cast to LinearLayout; a layout with another root
      // type throws ClassCastException here.
      return new ItemRunChangeStageBinding((LinearLayout) rootView, tvRunDuration, tvRunRate);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
