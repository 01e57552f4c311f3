/*
 * Binds the dialog_setting layout, whose root is a ShapeConstraintLayout, to fifteen typed child
 * references. These are four CustomAddReduceView counters, two WheelView pickers, a
 * SwitchMaterial, several text views, a close image, a plain center View and two containers.
 * inflate creates the tree and bind resolves every child by id before the private constructor
 * stores them in final fields. Callers read the views straight from these public fields, with no
 * further id lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;
import com.evdador.metronomer.view_metronomer.widget.CustomAddReduceView;
import com.evdador.metronomer.view_metronomer.widget.WheelView;

public final class DialogSettingBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root type is ShapeConstraintLayout, so getRoot hands callers
   * that type without a cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final CustomAddReduceView addCustomView;

  @NonNull
  public final TextView calculateView;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final CustomAddReduceView maxCustomView;

  @NonNull
  public final WheelView minView;

  @NonNull
  public final WheelView secondView;

  @NonNull
  public final TextView settingRegular;

  @NonNull
  public final SwitchMaterial smRegular;

  @NonNull
  public final CustomAddReduceView startCustomView;

  @NonNull
  public final ShapeTextView timbreStart;

  @NonNull
  public final LinearLayout timbreView;

  @NonNull
  public final CustomAddReduceView timeCustomView;

  /**
   * Has the same type as the root but is a separate child, found by the time_view id rather than
   * being the root itself.
   */
  @NonNull
  public final ShapeConstraintLayout timeView;

  /**
   * Takes the root plus the fifteen children in the same alphabetical order as the fields. It is
   * private so every instance comes from bind with all references non-null.
   */
  private DialogSettingBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CustomAddReduceView addCustomView, @NonNull TextView calculateView,
      @NonNull View center, @NonNull ImageView dialogClose, @NonNull TextView dialogTitle,
      @NonNull CustomAddReduceView maxCustomView, @NonNull WheelView minView,
      @NonNull WheelView secondView, @NonNull TextView settingRegular,
      @NonNull SwitchMaterial smRegular, @NonNull CustomAddReduceView startCustomView,
      @NonNull ShapeTextView timbreStart, @NonNull LinearLayout timbreView,
      @NonNull CustomAddReduceView timeCustomView, @NonNull ShapeConstraintLayout timeView) {
    this.rootView = rootView;
    this.addCustomView = addCustomView;
    this.calculateView = calculateView;
    this.center = center;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.maxCustomView = maxCustomView;
    this.minView = minView;
    this.secondView = secondView;
    this.settingRegular = settingRegular;
    this.smRegular = smRegular;
    this.startCustomView = startCustomView;
    this.timbreStart = timbreStart;
    this.timbreView = timbreView;
    this.timeCustomView = timeCustomView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater derive layout params from it. The
    // manual addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Fifteen lookups run in field order, each with a single exit through break. Because id is
    // reassigned before every lookup, after a break it holds the id of the first child that was
    // null. For example, if add_custom_view and calculate_view are found but center is not, the
    // third lookup breaks, the exception names center, and the remaining twelve are never checked.
    missingId: {
      id = R.id.add_custom_view;
      CustomAddReduceView addCustomView = ViewBindings.findChildViewById(rootView, id);
      if (addCustomView == null) {
        break missingId;
      }

      id = R.id.calculate_view;
      TextView calculateView = ViewBindings.findChildViewById(rootView, id);
      if (calculateView == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.max_custom_view;
      CustomAddReduceView maxCustomView = ViewBindings.findChildViewById(rootView, id);
      if (maxCustomView == null) {
        break missingId;
      }

      id = R.id.min_view;
      // minView and secondView are both WheelView and are told apart only by id. Swapping min_view
      // and second_view in the layout would swap these fields without any error.
      WheelView minView = ViewBindings.findChildViewById(rootView, id);
      if (minView == null) {
        break missingId;
      }

      id = R.id.second_view;
      WheelView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.setting_regular;
      TextView settingRegular = ViewBindings.findChildViewById(rootView, id);
      if (settingRegular == null) {
        break missingId;
      }

      id = R.id.sm_regular;
      SwitchMaterial smRegular = ViewBindings.findChildViewById(rootView, id);
      if (smRegular == null) {
        break missingId;
      }

      id = R.id.start_custom_view;
      CustomAddReduceView startCustomView = ViewBindings.findChildViewById(rootView, id);
      if (startCustomView == null) {
        break missingId;
      }

      id = R.id.timbre_start;
      ShapeTextView timbreStart = ViewBindings.findChildViewById(rootView, id);
      if (timbreStart == null) {
        break missingId;
      }

      id = R.id.timbre_view;
      LinearLayout timbreView = ViewBindings.findChildViewById(rootView, id);
      if (timbreView == null) {
        break missingId;
      }

      id = R.id.time_custom_view;
      CustomAddReduceView timeCustomView = ViewBindings.findChildViewById(rootView, id);
      if (timeCustomView == null) {
        break missingId;
      }

      id = R.id.time_view;
      ShapeConstraintLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout only after all children are found. A wrong root
      // type therefore surfaces as ClassCastException rather than as a missing-view message.
      return new DialogSettingBinding((ShapeConstraintLayout) rootView, addCustomView,
          calculateView, center, dialogClose, dialogTitle, maxCustomView, minView, secondView,
          settingRegular, smRegular, startCustomView, timbreStart, timbreView, timeCustomView,
          timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
