/*
 * Gives typed access to the item_pay_price layout: three ShapeTextView fields, a plain old-price
 * TextView and a ShapeLinearLayout, all under a ConstraintLayout root. Callers get an instance
 * from either inflate overload, which both route to bind, or by calling bind on an existing view.
 * bind fills all five fields or none: the first missing id stops the lookups and becomes a
 * NullPointerException naming it. Fields are final and public, so adapter code reads the views
 * directly and never needs findViewById.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class ItemPayPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvPrice;

  @NonNull
  public final ShapeTextView tvPriceDetails;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final ShapeTextView tvPriceTitle;

  @NonNull
  public final ShapeLinearLayout viewPayBg;

  private ItemPayPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView tvPrice,
      @NonNull ShapeTextView tvPriceDetails, @NonNull TextView tvPriceOld,
      @NonNull ShapeTextView tvPriceTitle, @NonNull ShapeLinearLayout viewPayBg) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceDetails = tvPriceDetails;
    this.tvPriceOld = tvPriceOld;
    this.tvPriceTitle = tvPriceTitle;
    this.viewPayBg = viewPayBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point and done by hand below, so inflation itself never adds
    // the view to parent; passing parent only supplies layout params for the root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of lookup is tv_price, tv_price_details, tv_price_old, tv_price_title, view_pay_bg. id
    // is overwritten before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_price;
      ShapeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_details;
      ShapeTextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      ShapeTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.view_pay_bg;
      // The declared type comes from the generic return of findChildViewById, so a view with this
      // id but a different class fails with ClassCastException rather than the missing-view
      // message.
      ShapeLinearLayout viewPayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPayBg == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemPayPriceBinding((ConstraintLayout) rootView, tvPrice, tvPriceDetails,
          tvPriceOld, tvPriceTitle, viewPayBg);
    }
    // The message shows the resource name, not the integer, which makes a layout that lacks one id
    // easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
