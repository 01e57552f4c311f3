/*
 * Holds typed references to the views of the activity_run_slow layout, so callers can reach them
 * without repeated id lookups. Callers get an instance from inflate, which builds the layout from
 * R.layout.activity_run_slow and then delegates to bind, or from bind directly when the view tree
 * already exists. bind resolves every required id under the root in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * set. The instance keeps only these final references; the views stay in the hierarchy they were
 * found in.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;
import com.evdador.metronomer.view_metronomer.widget.CirclePercentView;
import com.evdador.metronomer.view_metronomer.widget.TouchLockView;

/**
 * Every public field is final and is set once by the private constructor, so inflate and bind are
 * the only ways to get an instance, and its references never change afterwards.
 */
public final class ActivityRunSlowBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot hands it out, and bind casts the passed
   * root to this type, so the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below mirrors one id in the layout and keeps that view's declared class, so
   * callers can use the subtype's methods without casting.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RecyclerView changeRecyclerView;

  @NonNull
  public final ShapeLinearLayout dataView;

  @NonNull
  public final LinearLayout distanceParentView;

  @NonNull
  public final LinearLayout durationParentView;

  @NonNull
  public final LinearLayout jouleParentView;

  @NonNull
  public final ConstraintLayout lockFullView;

  @NonNull
  public final ShapeLinearLayout lockOpenView;

  @NonNull
  public final ShapeConstraintLayout lockView;

  @NonNull
  public final ShapeLinearLayout pauseView;

  /**
   * Three fields share the CirclePercentView type and two share TouchLockView; only their ids tell
   * them apart, so swapping ids in the layout would bind those views to each other's fields
   * without any error.
   */
  @NonNull
  public final CirclePercentView percentLockView;

  @NonNull
  public final CirclePercentView percentStopView;

  @NonNull
  public final CirclePercentView percentView;

  @NonNull
  public final LinearLayout rateMoreView;

  @NonNull
  public final LinearLayout rateParentView;

  @NonNull
  public final ShapeLinearLayout rateView;

  @NonNull
  public final ShapeLinearLayout resumeView;

  @NonNull
  public final ShapeConstraintLayout settingView;

  @NonNull
  public final ShapeLinearLayout stopContentView;

  @NonNull
  public final TouchLockView stopView;

  @NonNull
  public final TouchLockView touchLockView;

  @NonNull
  public final TextView tvDistanceNumber;

  @NonNull
  public final TextView tvDurationNumber;

  @NonNull
  public final TextView tvJouleNumber;

  /**
   * The four rate text fields are ShapeTextView while the other tv fields are plain TextView; if
   * the layout declared a different class for one of these ids, bind would throw
   * ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final ShapeTextView tvRateCustom;

  @NonNull
  public final ShapeTextView tvRateOne;

  @NonNull
  public final ShapeTextView tvRateThree;

  @NonNull
  public final ShapeTextView tvRateTwo;

  @NonNull
  public final TextView tvStepNumber;

  @NonNull
  public final TextView tvTargetType;

  @NonNull
  public final TextView tvTargetUnit;

  @NonNull
  public final TextView tvTargetView;

  private ActivityRunSlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RecyclerView changeRecyclerView,
      @NonNull ShapeLinearLayout dataView, @NonNull LinearLayout distanceParentView,
      @NonNull LinearLayout durationParentView, @NonNull LinearLayout jouleParentView,
      @NonNull ConstraintLayout lockFullView, @NonNull ShapeLinearLayout lockOpenView,
      @NonNull ShapeConstraintLayout lockView, @NonNull ShapeLinearLayout pauseView,
      @NonNull CirclePercentView percentLockView, @NonNull CirclePercentView percentStopView,
      @NonNull CirclePercentView percentView, @NonNull LinearLayout rateMoreView,
      @NonNull LinearLayout rateParentView, @NonNull ShapeLinearLayout rateView,
      @NonNull ShapeLinearLayout resumeView, @NonNull ShapeConstraintLayout settingView,
      @NonNull ShapeLinearLayout stopContentView, @NonNull TouchLockView stopView,
      @NonNull TouchLockView touchLockView, @NonNull TextView tvDistanceNumber,
      @NonNull TextView tvDurationNumber, @NonNull TextView tvJouleNumber,
      @NonNull ShapeTextView tvRateCustom, @NonNull ShapeTextView tvRateOne,
      @NonNull ShapeTextView tvRateThree, @NonNull ShapeTextView tvRateTwo,
      @NonNull TextView tvStepNumber, @NonNull TextView tvTargetType, @NonNull TextView tvTargetUnit,
      @NonNull TextView tvTargetView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.changeRecyclerView = changeRecyclerView;
    this.dataView = dataView;
    this.distanceParentView = distanceParentView;
    this.durationParentView = durationParentView;
    this.jouleParentView = jouleParentView;
    this.lockFullView = lockFullView;
    this.lockOpenView = lockOpenView;
    this.lockView = lockView;
    this.pauseView = pauseView;
    this.percentLockView = percentLockView;
    this.percentStopView = percentStopView;
    this.percentView = percentView;
    this.rateMoreView = rateMoreView;
    this.rateParentView = rateParentView;
    this.rateView = rateView;
    this.resumeView = resumeView;
    this.settingView = settingView;
    this.stopContentView = stopContentView;
    this.stopView = stopView;
    this.touchLockView = touchLockView;
    this.tvDistanceNumber = tvDistanceNumber;
    this.tvDurationNumber = tvDurationNumber;
    this.tvJouleNumber = tvJouleNumber;
    this.tvRateCustom = tvRateCustom;
    this.tvRateOne = tvRateOne;
    this.tvRateThree = tvRateThree;
    this.tvRateTwo = tvRateTwo;
    this.tvStepNumber = tvStepNumber;
    this.tvTargetType = tvTargetType;
    this.tvTargetUnit = tvTargetUnit;
    this.tvTargetView = tvTargetView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, giving callers
   * the top view, for example to pass to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated detached and gets no layout params from a parent, so
   * the caller must attach it.
   */
  @NonNull
  public static ActivityRunSlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to give the root layout params suited to that
   * parent; attaching happens separately below. attachToParent set to true needs a non-null
   * parent, since parent.addView is then called on it.
   */
  @NonNull
  public static ActivityRunSlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is the view bind searches and casts.
    View root = inflater.inflate(R.layout.activity_run_slow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView, checks it for null and keeps it in a local, then
   * builds the binding from all of them. It works on any tree built from this layout, including
   * one inflated elsewhere.
   */
  @NonNull
  public static ActivityRunSlowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both pauseView and tvStepNumber
      // were absent, only pauseView would be named, because its check comes first and the block is
      // left at once.
      id = R.id.bannerView;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id; its generic result is cast to the local's type on assignment.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.changeRecyclerView;
      RecyclerView changeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (changeRecyclerView == null) {
        break missingId;
      }

      id = R.id.dataView;
      ShapeLinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.distanceParentView;
      LinearLayout distanceParentView = ViewBindings.findChildViewById(rootView, id);
      if (distanceParentView == null) {
        break missingId;
      }

      id = R.id.durationParentView;
      LinearLayout durationParentView = ViewBindings.findChildViewById(rootView, id);
      if (durationParentView == null) {
        break missingId;
      }

      id = R.id.jouleParentView;
      LinearLayout jouleParentView = ViewBindings.findChildViewById(rootView, id);
      if (jouleParentView == null) {
        break missingId;
      }

      id = R.id.lockFullView;
      ConstraintLayout lockFullView = ViewBindings.findChildViewById(rootView, id);
      if (lockFullView == null) {
        break missingId;
      }

      id = R.id.lockOpenView;
      ShapeLinearLayout lockOpenView = ViewBindings.findChildViewById(rootView, id);
      if (lockOpenView == null) {
        break missingId;
      }

      id = R.id.lockView;
      ShapeConstraintLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.pauseView;
      ShapeLinearLayout pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.percentLockView;
      CirclePercentView percentLockView = ViewBindings.findChildViewById(rootView, id);
      if (percentLockView == null) {
        break missingId;
      }

      id = R.id.percentStopView;
      CirclePercentView percentStopView = ViewBindings.findChildViewById(rootView, id);
      if (percentStopView == null) {
        break missingId;
      }

      id = R.id.percentView;
      CirclePercentView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.rateMoreView;
      LinearLayout rateMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rateMoreView == null) {
        break missingId;
      }

      id = R.id.rateParentView;
      LinearLayout rateParentView = ViewBindings.findChildViewById(rootView, id);
      if (rateParentView == null) {
        break missingId;
      }

      id = R.id.rateView;
      ShapeLinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.resumeView;
      ShapeLinearLayout resumeView = ViewBindings.findChildViewById(rootView, id);
      if (resumeView == null) {
        break missingId;
      }

      id = R.id.settingView;
      ShapeConstraintLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.stopContentView;
      ShapeLinearLayout stopContentView = ViewBindings.findChildViewById(rootView, id);
      if (stopContentView == null) {
        break missingId;
      }

      id = R.id.stopView;
      TouchLockView stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.touchLockView;
      TouchLockView touchLockView = ViewBindings.findChildViewById(rootView, id);
      if (touchLockView == null) {
        break missingId;
      }

      id = R.id.tvDistanceNumber;
      TextView tvDistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNumber == null) {
        break missingId;
      }

      id = R.id.tvDurationNumber;
      TextView tvDurationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationNumber == null) {
        break missingId;
      }

      id = R.id.tvJouleNumber;
      TextView tvJouleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJouleNumber == null) {
        break missingId;
      }

      id = R.id.tvRateCustom;
      ShapeTextView tvRateCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCustom == null) {
        break missingId;
      }

      id = R.id.tvRateOne;
      ShapeTextView tvRateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOne == null) {
        break missingId;
      }

      id = R.id.tvRateThree;
      ShapeTextView tvRateThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRateThree == null) {
        break missingId;
      }

      id = R.id.tvRateTwo;
      ShapeTextView tvRateTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTwo == null) {
        break missingId;
      }

      id = R.id.tvStepNumber;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = R.id.tvTargetType;
      TextView tvTargetType = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetType == null) {
        break missingId;
      }

      id = R.id.tvTargetUnit;
      TextView tvTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUnit == null) {
        break missingId;
      }

      id = R.id.tvTargetView;
      TextView tvTargetView = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root of another class throws
      // ClassCastException at this cast rather than a NullPointerException.
      return new ActivityRunSlowBinding((ConstraintLayout) rootView, bannerView, changeRecyclerView,
          dataView, distanceParentView, durationParentView, jouleParentView, lockFullView,
          lockOpenView, lockView, pauseView, percentLockView, percentStopView, percentView,
          rateMoreView, rateParentView, rateView, resumeView, settingView, stopContentView,
          stopView, touchLockView, tvDistanceNumber, tvDurationNumber, tvJouleNumber, tvRateCustom,
          tvRateOne, tvRateThree, tvRateTwo, tvStepNumber, tvTargetType, tvTargetUnit,
          tvTargetView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message points at the layout entry. The String can share the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
