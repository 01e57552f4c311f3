/*
 * Holds direct references to the views of the dialog_selected_beat layout: a title, a split label,
 * two check images and two WheelView pickers, left and right. Either inflate overload creates the
 * view tree and passes it to bind. bind finds each child by id and only then builds the holder,
 * whose fields are all final. Callers that already have an inflated tree can call bind directly,
 * and getRoot returns the ConstraintLayout that bind cast the root to.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.metronomer.R;
import com.evdador.metronomer.view_metronomer.widget.WheelView;

public final class DialogSelectedBeatBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type, so a layout whose root is not a ConstraintLayout fails with
   * ClassCastException rather than with a missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogChecked;

  @NonNull
  public final ImageView dialogCheckedun;

  @NonNull
  public final TextView dialogSplit;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final WheelView leftSelectView;

  @NonNull
  public final WheelView rigthSelectView;

  /**
   * Private, so instances come only from bind, after every required child has been found non-null.
   */
  private DialogSelectedBeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogChecked, @NonNull ImageView dialogCheckedun,
      @NonNull TextView dialogSplit, @NonNull TextView dialogTitle,
      @NonNull WheelView leftSelectView, @NonNull WheelView rigthSelectView) {
    this.rootView = rootView;
    this.dialogChecked = dialogChecked;
    this.dialogCheckedun = dialogCheckedun;
    this.dialogSplit = dialogSplit;
    this.dialogTitle = dialogTitle;
    this.leftSelectView = leftSelectView;
    this.rigthSelectView = rigthSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedBeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it while the tree stays detached. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selected_beat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedBeatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that child's id,
    // so only the first missing view in lookup order is reported. For example, if dialog_checked
    // is found but dialog_checkedun is not, the block ends at the second lookup and the message
    // names dialog_checkedun.
    missingId: {
      id = R.id.dialog_checked;
      ImageView dialogChecked = ViewBindings.findChildViewById(rootView, id);
      if (dialogChecked == null) {
        break missingId;
      }

      id = R.id.dialog_checkedun;
      ImageView dialogCheckedun = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckedun == null) {
        break missingId;
      }

      id = R.id.dialog_split;
      TextView dialogSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.left_select_view;
      WheelView leftSelectView = ViewBindings.findChildViewById(rootView, id);
      if (leftSelectView == null) {
        break missingId;
      }

      id = R.id.rigth_select_view;
      WheelView rigthSelectView = ViewBindings.findChildViewById(rootView, id);
      if (rigthSelectView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new DialogSelectedBeatBinding((ConstraintLayout) rootView, dialogChecked,
          dialogCheckedun, dialogSplit, dialogTitle, leftSelectView, rigthSelectView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
