/*
 * Gives typed access to the views of the dialog_runslow_setting layout: a ConstraintLayout root
 * with two LinearLayout containers, a close ImageView and a title TextView. Either inflate
 * overload builds the view tree and calls bind. bind resolves the four children by ID in order and
 * throws a NullPointerException naming the first missing ID, so a returned binding always has all
 * four views.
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

import com.evdador.metronomer.R;

public final class DialogRunslowSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout downView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lightView;

  @NonNull
  public final TextView tvTitle;

  private DialogRunslowSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout downView, @NonNull ImageView ivClose, @NonNull LinearLayout lightView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.downView = downView;
    this.ivClose = ivClose;
    this.lightView = lightView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRunslowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRunslowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, which makes it return the layout's root for bind
    // instead of the parent.
    View root = inflater.inflate(R.layout.dialog_runslow_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRunslowSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the constructor; id then names the view
    // that was not found.
    missingId: {
      id = R.id.down_view;
      LinearLayout downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.light_view;
      LinearLayout lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogRunslowSettingBinding((ConstraintLayout) rootView, downView, ivClose,
          lightView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
