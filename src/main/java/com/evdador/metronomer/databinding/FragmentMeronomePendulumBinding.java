/*
 * Binds the fragment_meronome_pendulum layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. bind resolves seventeen views by ID in declaration order and builds the
 * binding only when every one is found. The inflate overloads just inflate the layout and route
 * its root through bind. Callers reach the views through public final fields, each set once by the
 * private constructor.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;
import com.evdador.metronomer.view_metronomer.widget.PendulumConstraintLayout;

public final class FragmentMeronomePendulumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlView;

  @NonNull
  public final ImageView ivBpmAdd;

  @NonNull
  public final ImageView ivBpmReduce;

  @NonNull
  public final ImageView ivMenuRole;

  @NonNull
  public final ImageView ivMenuSave;

  @NonNull
  public final ImageView ivMenuTime;

  @NonNull
  public final ImageView ivMenuVolume;

  @NonNull
  public final ImageView ivTimeClose;

  /**
   * The view with ID pendulum_view must be a PendulumConstraintLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PendulumConstraintLayout pendulumView;

  /**
   * selectBeatView and tvSelectTimbre use shape view classes, and the same type rule applies to
   * their IDs.
   */
  @NonNull
  public final ShapeLinearLayout selectBeatView;

  @NonNull
  public final ConstraintLayout timeView;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBpmTitle;

  @NonNull
  public final TextView tvSelectBeat;

  @NonNull
  public final ShapeTextView tvSelectTimbre;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private, so only bind creates instances, and no field is null once a caller holds one.
   */
  private FragmentMeronomePendulumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlView, @NonNull ImageView ivBpmAdd,
      @NonNull ImageView ivBpmReduce, @NonNull ImageView ivMenuRole,
      @NonNull ImageView ivMenuSave, @NonNull ImageView ivMenuTime,
      @NonNull ImageView ivMenuVolume, @NonNull ImageView ivTimeClose,
      @NonNull PendulumConstraintLayout pendulumView, @NonNull ShapeLinearLayout selectBeatView,
      @NonNull ConstraintLayout timeView, @NonNull TextView tvBpm, @NonNull TextView tvBpmTitle,
      @NonNull TextView tvSelectBeat, @NonNull ShapeTextView tvSelectTimbre,
      @NonNull TextView tvTimeContent, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.ivBpmAdd = ivBpmAdd;
    this.ivBpmReduce = ivBpmReduce;
    this.ivMenuRole = ivMenuRole;
    this.ivMenuSave = ivMenuSave;
    this.ivMenuTime = ivMenuTime;
    this.ivMenuVolume = ivMenuVolume;
    this.ivTimeClose = ivTimeClose;
    this.pendulumView = pendulumView;
    this.selectBeatView = selectBeatView;
    this.timeView = timeView;
    this.tvBpm = tvBpm;
    this.tvBpmTitle = tvBpmTitle;
    this.tvSelectBeat = tvSelectBeat;
    this.tvSelectTimbre = tvSelectTimbre;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeronomePendulumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeronomePendulumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root that parent's layout params. Attach stays
    // false so inflate returns the root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_meronome_pendulum, parent, false);
    // Attaching happens here instead; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeronomePendulumBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it names the view that was missing.
    int id;
    // A labeled block: every null check breaks out of it, skipping the return and falling through
    // to the exception.
    missingId: {
      id = R.id.control_view;
      // findChildViewById looks only at views beneath rootView; the root itself is never matched,
      // and no match gives null.
      LinearLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.iv_bpm_add;
      ImageView ivBpmAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBpmAdd == null) {
        break missingId;
      }

      id = R.id.iv_bpm_reduce;
      ImageView ivBpmReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivBpmReduce == null) {
        break missingId;
      }

      id = R.id.iv_menu_role;
      ImageView ivMenuRole = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRole == null) {
        break missingId;
      }

      id = R.id.iv_menu_save;
      ImageView ivMenuSave = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSave == null) {
        break missingId;
      }

      id = R.id.iv_menu_time;
      ImageView ivMenuTime = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTime == null) {
        break missingId;
      }

      id = R.id.iv_menu_volume;
      ImageView ivMenuVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuVolume == null) {
        break missingId;
      }

      id = R.id.iv_time_close;
      ImageView ivTimeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeClose == null) {
        break missingId;
      }

      id = R.id.pendulum_view;
      PendulumConstraintLayout pendulumView = ViewBindings.findChildViewById(rootView, id);
      if (pendulumView == null) {
        break missingId;
      }

      id = R.id.select_beat_view;
      ShapeLinearLayout selectBeatView = ViewBindings.findChildViewById(rootView, id);
      if (selectBeatView == null) {
        break missingId;
      }

      id = R.id.time_view;
      ConstraintLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_bpm_title;
      TextView tvBpmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_beat;
      TextView tvSelectBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBeat == null) {
        break missingId;
      }

      id = R.id.tv_select_timbre;
      ShapeTextView tvSelectTimbre = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimbre == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Runs only once all seventeen views were found; the cast requires the layout's root to be a
      // LinearLayout, matching getRoot's return type.
      return new FragmentMeronomePendulumBinding((LinearLayout) rootView, controlView, ivBpmAdd,
          ivBpmReduce, ivMenuRole, ivMenuSave, ivMenuTime, ivMenuVolume, ivTimeClose, pendulumView,
          selectBeatView, timeView, tvBpm, tvBpmTitle, tvSelectBeat, tvSelectTimbre, tvTimeContent,
          tvTimeTitle);
    }
    // getResourceName maps the stored ID to its full resource name. Because lookups stop at the
    // first miss, a layout missing both iv_menu_save and tv_bpm reports only iv_menu_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps the @NonNull
    // annotation on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
