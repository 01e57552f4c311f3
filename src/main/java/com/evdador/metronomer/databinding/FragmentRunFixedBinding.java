/*
 * Holds typed, non-null references to the 26 child views of the fragment_run_fixed layout, plus
 * its ConstraintLayout root. The flow is inflate, then an optional attach to the parent, then
 * bind. bind searches for each id under the root in declaration order and returns a new instance
 * only if all of them are present. Otherwise it throws a NullPointerException naming the first id
 * it could not find. Fields are final and assigned once, so a binding always points at the views
 * of the tree it was built from.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class FragmentRunFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain FrameLayout, so whatever it holds is added by the caller at runtime rather
   * than declared as a bound child.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView ivAddDistance;

  @NonNull
  public final ImageView ivAddJoule;

  @NonNull
  public final ImageView ivAddTime;

  @NonNull
  public final ImageView ivReduceDistance;

  @NonNull
  public final ImageView ivReduceJoule;

  @NonNull
  public final ImageView ivReduceTime;

  /**
   * Despite the iv prefix, the layout must declare these two as RelativeLayout. The declared type,
   * not the name, decides whether bind succeeds.
   */
  @NonNull
  public final RelativeLayout ivTypeLeft;

  @NonNull
  public final RelativeLayout ivTypeRight;

  @NonNull
  public final LinearLayout rateMoreView;

  @NonNull
  public final ShapeLinearLayout rateView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJoule;

  @NonNull
  public final ShapeTextView tvRateCustom;

  @NonNull
  public final ShapeTextView tvRateOne;

  @NonNull
  public final ShapeTextView tvRateThree;

  @NonNull
  public final ShapeTextView tvRateTwo;

  @NonNull
  public final ShapeTextView tvStartRun;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final ConstraintLayout typeDistanceView;

  @NonNull
  public final ConstraintLayout typeJouleView;

  @NonNull
  public final ConstraintLayout typeTimeView;

  /**
   * typeView is a ShapeConstraintLayout while the three type*View fields above are plain
   * ConstraintLayouts. Each type must match the layout exactly or be a superclass of the view.
   */
  @NonNull
  public final ShapeConstraintLayout typeView;

  /**
   * The constructor is private, so only bind can create a binding. By then every argument has
   * passed its null check.
   */
  private FragmentRunFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView ivAddDistance,
      @NonNull ImageView ivAddJoule, @NonNull ImageView ivAddTime,
      @NonNull ImageView ivReduceDistance, @NonNull ImageView ivReduceJoule,
      @NonNull ImageView ivReduceTime, @NonNull RelativeLayout ivTypeLeft,
      @NonNull RelativeLayout ivTypeRight, @NonNull LinearLayout rateMoreView,
      @NonNull ShapeLinearLayout rateView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvDistance, @NonNull TextView tvJoule, @NonNull ShapeTextView tvRateCustom,
      @NonNull ShapeTextView tvRateOne, @NonNull ShapeTextView tvRateThree,
      @NonNull ShapeTextView tvRateTwo, @NonNull ShapeTextView tvStartRun, @NonNull TextView tvTime,
      @NonNull TextView tvTypeName, @NonNull ConstraintLayout typeDistanceView,
      @NonNull ConstraintLayout typeJouleView, @NonNull ConstraintLayout typeTimeView,
      @NonNull ShapeConstraintLayout typeView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivAddDistance = ivAddDistance;
    this.ivAddJoule = ivAddJoule;
    this.ivAddTime = ivAddTime;
    this.ivReduceDistance = ivReduceDistance;
    this.ivReduceJoule = ivReduceJoule;
    this.ivReduceTime = ivReduceTime;
    this.ivTypeLeft = ivTypeLeft;
    this.ivTypeRight = ivTypeRight;
    this.rateMoreView = rateMoreView;
    this.rateView = rateView;
    this.scrollView = scrollView;
    this.tvDistance = tvDistance;
    this.tvJoule = tvJoule;
    this.tvRateCustom = tvRateCustom;
    this.tvRateOne = tvRateOne;
    this.tvRateThree = tvRateThree;
    this.tvRateTwo = tvRateTwo;
    this.tvStartRun = tvStartRun;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
    this.typeDistanceView = typeDistanceView;
    this.typeJouleView = typeJouleView;
    this.typeTimeView = typeTimeView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the stored root without any new search.
    return rootView;
  }

  @NonNull
  public static FragmentRunFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to resolve against, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, while a
    // non-null parent still provides matching layout params.
    View root = inflater.inflate(R.layout.fragment_run_fixed, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and then parent must be non-null or it
      // throws a NullPointerException. The attach happens before bind, so a failing bind can leave
      // the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunFixedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this labeled block jumps past the return to the throw, with id naming the
    // view that failed. With 26 lookups in sequence, a missing type_view is detected only after
    // the 25 lookups before it succeed.
    missingId: {
      id = R.id.bannerView;
      // A null result means no view under rootView has this id. A view with the id but of an
      // incompatible class fails with a ClassCastException at this assignment instead.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_add_distance;
      ImageView ivAddDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDistance == null) {
        break missingId;
      }

      id = R.id.iv_add_joule;
      ImageView ivAddJoule = ViewBindings.findChildViewById(rootView, id);
      if (ivAddJoule == null) {
        break missingId;
      }

      id = R.id.iv_add_time;
      ImageView ivAddTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTime == null) {
        break missingId;
      }

      id = R.id.iv_reduce_distance;
      ImageView ivReduceDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceDistance == null) {
        break missingId;
      }

      id = R.id.iv_reduce_joule;
      ImageView ivReduceJoule = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceJoule == null) {
        break missingId;
      }

      id = R.id.iv_reduce_time;
      ImageView ivReduceTime = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceTime == null) {
        break missingId;
      }

      id = R.id.iv_type_left;
      RelativeLayout ivTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeLeft == null) {
        break missingId;
      }

      id = R.id.iv_type_right;
      RelativeLayout ivTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeRight == null) {
        break missingId;
      }

      id = R.id.rateMoreView;
      LinearLayout rateMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rateMoreView == null) {
        break missingId;
      }

      id = R.id.rateView;
      ShapeLinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // The scrollView constant is the same one FragmentMeronomeRotateBinding uses. The lookup is
      // confined to this rootView, so there is no clash.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_joule;
      TextView tvJoule = ViewBindings.findChildViewById(rootView, id);
      if (tvJoule == null) {
        break missingId;
      }

      id = R.id.tv_rate_custom;
      ShapeTextView tvRateCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCustom == null) {
        break missingId;
      }

      id = R.id.tv_rate_one;
      ShapeTextView tvRateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOne == null) {
        break missingId;
      }

      id = R.id.tv_rate_three;
      ShapeTextView tvRateThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRateThree == null) {
        break missingId;
      }

      id = R.id.tv_rate_two;
      ShapeTextView tvRateTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTwo == null) {
        break missingId;
      }

      id = R.id.tv_start_run;
      // The tv_start_run constant is also bound by FragmentRunChangeBinding, with a ShapeTextView
      // under the same id in each layout.
      ShapeTextView tvStartRun = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRun == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.type_distance_view;
      ConstraintLayout typeDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (typeDistanceView == null) {
        break missingId;
      }

      id = R.id.type_joule_view;
      ConstraintLayout typeJouleView = ViewBindings.findChildViewById(rootView, id);
      if (typeJouleView == null) {
        break missingId;
      }

      id = R.id.type_time_view;
      ConstraintLayout typeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (typeTimeView == null) {
        break missingId;
      }

      id = R.id.type_view;
      ShapeConstraintLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even after
      // every child was found.
      return new FragmentRunFixedBinding((ConstraintLayout) rootView, bannerView, ivAddDistance,
          ivAddJoule, ivAddTime, ivReduceDistance, ivReduceJoule, ivReduceTime, ivTypeLeft,
          ivTypeRight, rateMoreView, rateView, scrollView, tvDistance, tvJoule, tvRateCustom,
          tvRateOne, tvRateThree, tvRateTwo, tvStartRun, tvTime, tvTypeName, typeDistanceView,
          typeJouleView, typeTimeView, typeView);
    }
    // The resource name in package:id/name form makes the message identify the layout id, for
    // example one ending in id/tv_rate_two if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, so callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
