/*
 * Finds the thirteen child views of the activity_target_set layout and keeps them as final fields,
 * with the view under title_view wrapped in a nested TitleLayoutBinding. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or call bind on a
 * view they already hold. bind looks up each ID in a fixed order and stops at the first absent
 * view, throwing a NullPointerException that names its resource. Otherwise it hands every view to
 * the private constructor, so no instance exists with a missing field.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once there.
 */
public final class ActivityTargetSetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout after all lookups
   * succeed, so a layout whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ShapeEditText inputTargetView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeTextView modeDistanceView;

  @NonNull
  public final ShapeTextView modeDurationView;

  @NonNull
  public final ShapeTextView modeJouleView;

  @NonNull
  public final ShapeLinearLayout rateView;

  /**
   * This is not a view but the binding of the included title layout, built by
   * TitleLayoutBinding.bind from the view found under title_view; reach that layout's children
   * through this object.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetUnit;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * contract of the fields rests entirely on bind.
   */
  private ActivityTargetSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ShapeEditText inputTargetView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivReduce, @NonNull RecyclerView mRecyclerView,
      @NonNull ShapeTextView modeDistanceView, @NonNull ShapeTextView modeDurationView,
      @NonNull ShapeTextView modeJouleView, @NonNull ShapeLinearLayout rateView,
      @NonNull TitleLayoutBinding titleView, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvTarget, @NonNull TextView tvTargetUnit) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.inputTargetView = inputTargetView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.mRecyclerView = mRecyclerView;
    this.modeDistanceView = modeDistanceView;
    this.modeDurationView = modeDurationView;
    this.modeJouleView = modeJouleView;
    this.rateView = rateView;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvTarget = tvTarget;
    this.tvTargetUnit = tvTargetUnit;
  }

  /**
   * Returns the top view of the layout, the one to place on screen, for example with
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have nothing to resolve
   * against, and the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityTargetSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent supply layout params for the
    // root, and leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.activity_target_set, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetSetBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block instead of returning. The checks run in
    // written order, so if both banner_view and tv_target are missing, only banner_view is
    // reported.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.input_target_view;
      ShapeEditText inputTargetView = ViewBindings.findChildViewById(rootView, id);
      if (inputTargetView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mode_distance_view;
      ShapeTextView modeDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (modeDistanceView == null) {
        break missingId;
      }

      id = R.id.mode_duration_view;
      ShapeTextView modeDurationView = ViewBindings.findChildViewById(rootView, id);
      if (modeDurationView == null) {
        break missingId;
      }

      id = R.id.mode_joule_view;
      ShapeTextView modeJouleView = ViewBindings.findChildViewById(rootView, id);
      if (modeJouleView == null) {
        break missingId;
      }

      id = R.id.rate_view;
      ShapeLinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Looked up as a plain View because it is the root of an included layout; its binding is
      // built from it just below.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only once title_view is known to be present, so any failure raised here comes from
      // TitleLayoutBinding rather than from this block's checks.
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_unit;
      TextView tvTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUnit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast of rootView is the last step
      // that can fail.
      return new ActivityTargetSetBinding((ConstraintLayout) rootView, bannerView, inputTargetView,
          ivAdd, ivReduce, mRecyclerView, modeDistanceView, modeDurationView, modeJouleView,
          rateView, binding_titleView, tvConfirm, tvTarget, tvTargetUnit);
    }
    // The name comes back as package:type/entry, for example
    // "com.evdador.metronomer:id/tv_confirm" when the confirm view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers of inflate and bind get either a complete binding or
    // an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
