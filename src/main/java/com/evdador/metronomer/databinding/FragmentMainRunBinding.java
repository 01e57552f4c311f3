/*
 * Binds the fragment_main_run layout. The inflate overloads inflate it and delegate to bind, which
 * resolves six views by ID and stops at the first one that is missing. When all six are found,
 * bind wraps them with the root, cast to ConstraintLayout, in a new instance whose final fields
 * only the private constructor assigns.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class FragmentMainRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout downView;

  /**
   * Both mode views are ShapeTextView fields; bind assigns each lookup result to this type, so the
   * layout must use that class for both IDs.
   */
  @NonNull
  public final ShapeTextView modeChangeView;

  @NonNull
  public final ShapeTextView modeFixedView;

  @NonNull
  public final ShapeLinearLayout titleView;

  @NonNull
  public final TextView tvDownView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainRunBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout downView, @NonNull ShapeTextView modeChangeView,
      @NonNull ShapeTextView modeFixedView, @NonNull ShapeLinearLayout titleView,
      @NonNull TextView tvDownView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.downView = downView;
    this.modeChangeView = modeChangeView;
    this.modeFixedView = modeFixedView;
    this.titleView = titleView;
    this.tvDownView = tvDownView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent, while the returned view stays the root itself. addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRunBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID whose lookup returned null, which the code after this
    // block reports.
    missingId: {
      id = R.id.down_view;
      LinearLayout downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.mode_change_view;
      ShapeTextView modeChangeView = ViewBindings.findChildViewById(rootView, id);
      if (modeChangeView == null) {
        break missingId;
      }

      id = R.id.mode_fixed_view;
      ShapeTextView modeFixedView = ViewBindings.findChildViewById(rootView, id);
      if (modeFixedView == null) {
        break missingId;
      }

      id = R.id.title_view;
      ShapeLinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_down_view;
      TextView tvDownView = ViewBindings.findChildViewById(rootView, id);
      if (tvDownView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; a root that is not a ConstraintLayout
      // fails this cast.
      return new FragmentMainRunBinding((ConstraintLayout) rootView, downView, modeChangeView,
          modeFixedView, titleView, tvDownView, viewPager);
    }
    // The message carries the resource name of the first missing view in lookup order; a layout
    // lacking both mode_fixed_view and view_pager reports only mode_fixed_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
