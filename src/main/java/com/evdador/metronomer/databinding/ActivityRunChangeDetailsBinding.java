/*
 * Binds the activity_run_change_details layout to typed view references, so callers reach its
 * children without repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind, which finds each required child by id in a fixed order and stops at the first one
 * absent. getRoot then returns the LinearLayout root. Every field is final and set once in the
 * private constructor, so a binding can only be obtained through inflate or bind.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class ActivityRunChangeDetailsBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView deleteView;

  @NonNull
  public final LinearLayout durationMoreView;

  @NonNull
  public final ShapeLinearLayout durationView;

  @NonNull
  public final ShapeEditText inputNameView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout rateMoreView;

  @NonNull
  public final ShapeLinearLayout rateView;

  @NonNull
  public final TextView sumDurationView;

  /**
   * This is a nested binding rather than a view: bind wraps the included title layout's root with
   * TitleLayoutBinding.bind, so that layout's own children are reached through this object.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvDurationCustom;

  @NonNull
  public final ShapeTextView tvDurationOne;

  @NonNull
  public final ShapeTextView tvDurationThree;

  @NonNull
  public final ShapeTextView tvDurationTwo;

  @NonNull
  public final ShapeTextView tvRateCustom;

  @NonNull
  public final ShapeTextView tvRateOne;

  @NonNull
  public final ShapeTextView tvRateThree;

  @NonNull
  public final ShapeTextView tvRateTwo;

  /**
   * Instances come only from bind, and only after every child has been found non-null; the
   * constructor itself does no checks.
   */
  private ActivityRunChangeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView deleteView, @NonNull LinearLayout durationMoreView,
      @NonNull ShapeLinearLayout durationView, @NonNull ShapeEditText inputNameView,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout rateMoreView,
      @NonNull ShapeLinearLayout rateView, @NonNull TextView sumDurationView,
      @NonNull TitleLayoutBinding titleView, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvDurationCustom, @NonNull ShapeTextView tvDurationOne,
      @NonNull ShapeTextView tvDurationThree, @NonNull ShapeTextView tvDurationTwo,
      @NonNull ShapeTextView tvRateCustom, @NonNull ShapeTextView tvRateOne,
      @NonNull ShapeTextView tvRateThree, @NonNull ShapeTextView tvRateTwo) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.durationMoreView = durationMoreView;
    this.durationView = durationView;
    this.inputNameView = inputNameView;
    this.mRecyclerView = mRecyclerView;
    this.rateMoreView = rateMoreView;
    this.rateView = rateView;
    this.sumDurationView = sumDurationView;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvDurationCustom = tvDurationCustom;
    this.tvDurationOne = tvDurationOne;
    this.tvDurationThree = tvDurationThree;
    this.tvDurationTwo = tvDurationTwo;
    this.tvRateCustom = tvRateCustom;
    this.tvRateOne = tvRateOne;
    this.tvRateThree = tvRateThree;
    this.tvRateTwo = tvRateTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunChangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunChangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand only when
    // attachToParent is true, so parent must then be non-null because addView is called on it.
    // Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_run_change_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order through ViewBindings.findChildViewById,
   * which searches below rootView. The labeled block lets any failed lookup jump straight to the
   * error path while id still holds the id that failed.
   */
  @NonNull
  public static ActivityRunChangeDetailsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the missing view.
      // For example, if every view through tv_duration_three is found but tv_duration_two is not,
      // id is R.id.tv_duration_two and only that name is reported, even if later views are also
      // missing.
      id = R.id.delete_view;
      ShapeTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.duration_more_view;
      LinearLayout durationMoreView = ViewBindings.findChildViewById(rootView, id);
      if (durationMoreView == null) {
        break missingId;
      }

      id = R.id.duration_view;
      ShapeLinearLayout durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.input_name_view;
      ShapeEditText inputNameView = ViewBindings.findChildViewById(rootView, id);
      if (inputNameView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rate_more_view;
      LinearLayout rateMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rateMoreView == null) {
        break missingId;
      }

      id = R.id.rate_view;
      ShapeLinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.sum_duration_view;
      TextView sumDurationView = ViewBindings.findChildViewById(rootView, id);
      if (sumDurationView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Looked up as a plain View because it is the root of an included layout; a null here breaks
      // out before TitleLayoutBinding.bind is reached.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_duration_custom;
      ShapeTextView tvDurationCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationCustom == null) {
        break missingId;
      }

      id = R.id.tv_duration_one;
      ShapeTextView tvDurationOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationOne == null) {
        break missingId;
      }

      id = R.id.tv_duration_three;
      ShapeTextView tvDurationThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationThree == null) {
        break missingId;
      }

      id = R.id.tv_duration_two;
      ShapeTextView tvDurationTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTwo == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not itself a LinearLayout.
      return new ActivityRunChangeDetailsBinding((LinearLayout) rootView, deleteView,
          durationMoreView, durationView, inputNameView, mRecyclerView, rateMoreView, rateView,
          sumDurationView, binding_titleView, tvConfirm, tvDurationCustom, tvDurationOne,
          tvDurationThree, tvDurationTwo, tvRateCustom, tvRateOne, tvRateThree, tvRateTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
