/*
 * Binds the dialog_comment layout, a ConstraintLayout root holding four ShapeTextViews and two
 * ImageViews, to six final fields. The inflate methods and bind follow the same steps as the other
 * bindings. Each ID is looked up in turn, a NullPointerException naming the first missing view
 * ends bind, and otherwise the private constructor builds the instance.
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

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView buyVip;

  @NonNull
  public final ImageView closeView;

  /**
   * Field names match their IDs exactly, including goodCommnet and lookViode, because bind looks
   * them up as R.id.goodCommnet and R.id.lookViode; a rename must change both.
   */
  @NonNull
  public final ShapeTextView goodCommnet;

  @NonNull
  public final ShapeTextView lookViode;

  /**
   * Bound as a ShapeTextView under the ID title, so if the layout changes that element's class,
   * bind surfaces it as a ClassCastException.
   */
  @NonNull
  public final ShapeTextView title;

  @NonNull
  public final ImageView vipBg;

  private DialogCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView buyVip,
      @NonNull ImageView closeView, @NonNull ShapeTextView goodCommnet,
      @NonNull ShapeTextView lookViode, @NonNull ShapeTextView title, @NonNull ImageView vipBg) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.closeView = closeView;
    this.goodCommnet = goodCommnet;
    this.lookViode = lookViode;
    this.title = title;
    this.vipBg = vipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching follows when the flag is true.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    // A true flag with no parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buyVip;
      ShapeTextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.goodCommnet;
      ShapeTextView goodCommnet = ViewBindings.findChildViewById(rootView, id);
      if (goodCommnet == null) {
        break missingId;
      }

      id = R.id.lookViode;
      ShapeTextView lookViode = ViewBindings.findChildViewById(rootView, id);
      if (lookViode == null) {
        break missingId;
      }

      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vipBg;
      ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      // All six lookups have passed here; the only failure left is a ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogCommentBinding((ConstraintLayout) rootView, buyVip, closeView, goodCommnet,
          lookViode, title, vipBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so with closeView and vipBg both missing, the message
    // names only closeView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
