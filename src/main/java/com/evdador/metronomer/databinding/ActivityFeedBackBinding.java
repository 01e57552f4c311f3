/*
 * Binds the feedback layout's two text fields, submit button and included toolbar to typed final
 * fields. The layout is either inflated here and passed to bind, or bind is called on an existing
 * root. bind resolves each child by id in a fixed order and throws a NullPointerException naming
 * the first missing one. It builds the binding only when all four views are found.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.evdador.metronomer.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText content;

  @NonNull
  public final ShapeEditText phoneNumber;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final TitleLayoutBinding toolbar;

  /**
   * Private, so the only way to build a binding is through bind and its checks.
   */
  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText content, @NonNull ShapeEditText phoneNumber,
      @NonNull ShapeButton submit, @NonNull TitleLayoutBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.phoneNumber = phoneNumber;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout cast in bind, not one of the child fields.
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks content, then phone_number, then submit, then toolbar. If content and submit are both
    // missing, only content is reported.
    missingId: {
      id = R.id.content;
      ShapeEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.phone_number;
      ShapeEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it gets its own nested binding instead of a plain
      // view field.
      TitleLayoutBinding binding_toolbar = TitleLayoutBinding.bind(toolbar);

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, content, phoneNumber, submit,
          binding_toolbar);
    }
    // Only a failed lookup reaches this point, and id holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
