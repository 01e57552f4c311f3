/*
 * Binds the activity_runslow_report layout, whose ConstraintLayout root carries an image, a shape
 * container, two LinearLayout containers, a confirm text and several text fields. inflate builds
 * the layout from R.layout.activity_runslow_report and hands the root to bind. bind resolves every
 * id in the order the fields are declared, and either returns a binding with all references set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

/**
 * Fields are final and filled once by the private constructor; the binding keeps references only
 * and holds no displayed values of its own.
 */
public final class ActivityRunslowReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ShapeConstraintLayout runDetailsView;

  @NonNull
  public final LinearLayout show1View;

  @NonNull
  public final LinearLayout show2View;

  /**
   * tvConfirm is the only ShapeTextView here; if the layout declared another class for that id,
   * bind would fail with ClassCastException at its lookup.
   */
  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJoule;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvRunDuration;

  @NonNull
  public final TextView tvRunSum;

  @NonNull
  public final TextView tvShowView;

  @NonNull
  public final TextView tvStep;

  /**
   * The parameter order follows the field order; because most parameters are TextView, the
   * compiler cannot catch a mix-up between them in the call from bind.
   */
  private ActivityRunslowReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGood,
      @NonNull ShapeConstraintLayout runDetailsView, @NonNull LinearLayout show1View,
      @NonNull LinearLayout show2View, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvDistance, @NonNull TextView tvJoule, @NonNull TextView tvNoRecord,
      @NonNull TextView tvRunDuration, @NonNull TextView tvRunSum, @NonNull TextView tvShowView,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.runDetailsView = runDetailsView;
    this.show1View = show1View;
    this.show2View = show2View;
    this.tvConfirm = tvConfirm;
    this.tvDistance = tvDistance;
    this.tvJoule = tvJoule;
    this.tvNoRecord = tvNoRecord;
    this.tvRunDuration = tvRunDuration;
    this.tvRunSum = tvRunSum;
    this.tvShowView = tvShowView;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunslowReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation; attachToParent set to true
   * with a null parent fails at addView.
   */
  @NonNull
  public static ActivityRunslowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which is the
    // view bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_runslow_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunslowReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // First check in the chain: for a tree that has none of these ids, the error names ivGood,
      // since the block is left before any other lookup.
      id = R.id.ivGood;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.runDetailsView;
      ShapeConstraintLayout runDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (runDetailsView == null) {
        break missingId;
      }

      id = R.id.show1View;
      LinearLayout show1View = ViewBindings.findChildViewById(rootView, id);
      if (show1View == null) {
        break missingId;
      }

      id = R.id.show2View;
      LinearLayout show2View = ViewBindings.findChildViewById(rootView, id);
      if (show2View == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvJoule;
      TextView tvJoule = ViewBindings.findChildViewById(rootView, id);
      if (tvJoule == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tvRunDuration;
      TextView tvRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDuration == null) {
        break missingId;
      }

      id = R.id.tvRunSum;
      TextView tvRunSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRunSum == null) {
        break missingId;
      }

      id = R.id.tvShowView;
      TextView tvShowView = ViewBindings.findChildViewById(rootView, id);
      if (tvShowView == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new ActivityRunslowReportBinding((ConstraintLayout) rootView, ivGood, runDetailsView,
          show1View, show2View, tvConfirm, tvDistance, tvJoule, tvNoRecord, tvRunDuration,
          tvRunSum, tvShowView, tvStep);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
