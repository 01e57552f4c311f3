/*
 * Maps the login agreement dialog's layout onto typed fields: a ConstraintLayout root with two
 * ShapeTextView controls and a content TextView. Views come either from inflate, which creates the
 * layout and passes its root to bind, or straight from bind with an existing root. bind checks the
 * three IDs in order and throws on the first one it cannot find, so a built instance never carries
 * a null view.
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

import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class DialogLoginAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvAgrrment;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private DialogLoginAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvAgrrment, @NonNull ShapeTextView tvCancel,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAgrrment = tvAgrrment;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is its own root; a non-null
    // parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.dialog_login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_agrrment;
      ShapeTextView tvAgrrment = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrrment == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new DialogLoginAgreementBinding((ConstraintLayout) rootView, tvAgrrment, tvCancel,
          tvContent);
    }
    // Converts the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
