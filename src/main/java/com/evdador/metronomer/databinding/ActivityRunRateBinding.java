/*
 * Binds the activity_run_rate layout to typed references for its recycler list, rate row, title,
 * confirm view and three rate options. It follows the same inflate-then-bind path: inflate
 * delegates to bind, which resolves each child by id and throws on the first absent one.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class ActivityRunRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeLinearLayout rateView;

  /**
   * This is a nested binding built by TitleLayoutBinding.bind from the included title root, not a
   * raw view.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvRateOne;

  @NonNull
  public final ShapeTextView tvRateThree;

  @NonNull
  public final ShapeTextView tvRateTwo;

  private ActivityRunRateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull ShapeLinearLayout rateView,
      @NonNull TitleLayoutBinding titleView, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvRateOne, @NonNull ShapeTextView tvRateThree,
      @NonNull ShapeTextView tvRateTwo) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.rateView = rateView;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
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
  public static ActivityRunRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // afterward, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_run_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunRateBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The block exits early on the first null lookup, and id then still holds that child's id. For
    // example, a layout that has mRecyclerView but lacks rate_view fails with rate_view's name,
    // since the lookups after it never run.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rate_view;
      ShapeLinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.title_view;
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

      // Every lookup succeeded here. The cast requires rootView itself to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ActivityRunRateBinding((LinearLayout) rootView, mRecyclerView, rateView,
          binding_titleView, tvConfirm, tvRateOne, tvRateThree, tvRateTwo);
    }
    // The failed id's resource name goes into the NullPointerException message, so the error names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
