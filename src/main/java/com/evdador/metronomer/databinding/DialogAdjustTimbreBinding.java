/*
 * Holds the twenty-six views of the dialog_adjust_timbre layout under a ShapeConstraintLayout
 * root: five SeekBars, seven TextViews, twelve ImageViews and two nested layouts. Views arrive
 * only through bind, called directly or from either inflate method. bind looks up each ID in a
 * fixed order and stops at the first absent one with a NullPointerException that names it;
 * otherwise it passes them all to the private constructor. None of these views is an included
 * layout, so unlike the title-bearing bindings no nested binding is built.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.evdador.metronomer.R;

/**
 * A dialog using this binding gets every field non-null, since bind is the only path to the
 * constructor.
 */
public final class DialogAdjustTimbreBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so getRoot returns that type, and the cast in bind throws a
   * ClassCastException if the layout's root element is another class.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVolumeOther;

  @NonNull
  public final ImageView dialogCheck;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Bound as a TextView, as are ivVolume2 to ivVolume4, so only TextView methods such as setText
   * apply to these four fields.
   */
  @NonNull
  public final TextView ivVolume;

  @NonNull
  public final TextView ivVolume2;

  @NonNull
  public final TextView ivVolume3;

  @NonNull
  public final TextView ivVolume4;

  /**
   * A ShapeConstraintLayout found by ID inside the root; it is a separate view from rootView even
   * though both share the type.
   */
  @NonNull
  public final ShapeConstraintLayout playView;

  /**
   * sbVolume1 to sbVolume4 and sbVolumeSys are plain SeekBars. bind sets no range, progress or
   * listener on them, so those come from the layout or the caller.
   */
  @NonNull
  public final SeekBar sbVolume1;

  @NonNull
  public final SeekBar sbVolume2;

  @NonNull
  public final SeekBar sbVolume3;

  @NonNull
  public final SeekBar sbVolume4;

  @NonNull
  public final SeekBar sbVolumeSys;

  @NonNull
  public final TextView sumVolume;

  @NonNull
  public final TextView timbreVolume;

  /**
   * The add and reduce ImageViews come in sets of four, named with no suffix and then 2 to 4, plus
   * volumeSumAdd and volumeSumReduce. Only their IDs tie them to the layout, and this class
   * attaches no click handling to any of them.
   */
  @NonNull
  public final ImageView volumeAdd;

  @NonNull
  public final ImageView volumeAdd2;

  @NonNull
  public final ImageView volumeAdd3;

  @NonNull
  public final ImageView volumeAdd4;

  @NonNull
  public final ImageView volumeReduce;

  @NonNull
  public final ImageView volumeReduce2;

  @NonNull
  public final ImageView volumeReduce3;

  @NonNull
  public final ImageView volumeReduce4;

  @NonNull
  public final ImageView volumeSumAdd;

  @NonNull
  public final ImageView volumeSumReduce;

  /**
   * Takes the twenty-seven views by position in field order, so neighbouring arguments of the same
   * type, such as the five SeekBars, would compile even if swapped; bind is the only caller.
   */
  private DialogAdjustTimbreBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clVolumeOther, @NonNull ImageView dialogCheck,
      @NonNull ImageView dialogClose, @NonNull TextView dialogTitle, @NonNull TextView ivVolume,
      @NonNull TextView ivVolume2, @NonNull TextView ivVolume3, @NonNull TextView ivVolume4,
      @NonNull ShapeConstraintLayout playView, @NonNull SeekBar sbVolume1,
      @NonNull SeekBar sbVolume2, @NonNull SeekBar sbVolume3, @NonNull SeekBar sbVolume4,
      @NonNull SeekBar sbVolumeSys, @NonNull TextView sumVolume, @NonNull TextView timbreVolume,
      @NonNull ImageView volumeAdd, @NonNull ImageView volumeAdd2, @NonNull ImageView volumeAdd3,
      @NonNull ImageView volumeAdd4, @NonNull ImageView volumeReduce,
      @NonNull ImageView volumeReduce2, @NonNull ImageView volumeReduce3,
      @NonNull ImageView volumeReduce4, @NonNull ImageView volumeSumAdd,
      @NonNull ImageView volumeSumReduce) {
    this.rootView = rootView;
    this.clVolumeOther = clVolumeOther;
    this.dialogCheck = dialogCheck;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.ivVolume = ivVolume;
    this.ivVolume2 = ivVolume2;
    this.ivVolume3 = ivVolume3;
    this.ivVolume4 = ivVolume4;
    this.playView = playView;
    this.sbVolume1 = sbVolume1;
    this.sbVolume2 = sbVolume2;
    this.sbVolume3 = sbVolume3;
    this.sbVolume4 = sbVolume4;
    this.sbVolumeSys = sbVolumeSys;
    this.sumVolume = sumVolume;
    this.timbreVolume = timbreVolume;
    this.volumeAdd = volumeAdd;
    this.volumeAdd2 = volumeAdd2;
    this.volumeAdd3 = volumeAdd3;
    this.volumeAdd4 = volumeAdd4;
    this.volumeReduce = volumeReduce;
    this.volumeReduce2 = volumeReduce2;
    this.volumeReduce3 = volumeReduce3;
    this.volumeReduce4 = volumeReduce4;
    this.volumeSumAdd = volumeSumAdd;
    this.volumeSumReduce = volumeSumReduce;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; attaching happens in the next
    // step, so bind always receives the freshly inflated root.
    View root = inflater.inflate(R.layout.dialog_adjust_timbre, parent, false);
    // true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustTimbreBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step, so the error after the block names exactly the
    // view that failed.
    int id;
    // Lookups run from cl_volume_other to volume_sum_reduce. For a layout missing both sb_volume2
    // and volume_add3, the exception names sb_volume2, because its check comes earlier.
    missingId: {
      id = R.id.cl_volume_other;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none has it, which the check below turns into a break.
      ConstraintLayout clVolumeOther = ViewBindings.findChildViewById(rootView, id);
      if (clVolumeOther == null) {
        break missingId;
      }

      id = R.id.dialog_check;
      ImageView dialogCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheck == null) {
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

      id = R.id.iv_volume;
      TextView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.iv_volume2;
      TextView ivVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume2 == null) {
        break missingId;
      }

      id = R.id.iv_volume3;
      TextView ivVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume3 == null) {
        break missingId;
      }

      id = R.id.iv_volume4;
      TextView ivVolume4 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume4 == null) {
        break missingId;
      }

      id = R.id.play_view;
      ShapeConstraintLayout playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.sb_volume1;
      SeekBar sbVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume1 == null) {
        break missingId;
      }

      id = R.id.sb_volume2;
      SeekBar sbVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume2 == null) {
        break missingId;
      }

      id = R.id.sb_volume3;
      SeekBar sbVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume3 == null) {
        break missingId;
      }

      id = R.id.sb_volume4;
      SeekBar sbVolume4 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume4 == null) {
        break missingId;
      }

      id = R.id.sb_volume_sys;
      SeekBar sbVolumeSys = ViewBindings.findChildViewById(rootView, id);
      if (sbVolumeSys == null) {
        break missingId;
      }

      id = R.id.sum_volume;
      TextView sumVolume = ViewBindings.findChildViewById(rootView, id);
      if (sumVolume == null) {
        break missingId;
      }

      id = R.id.timbre_volume;
      TextView timbreVolume = ViewBindings.findChildViewById(rootView, id);
      if (timbreVolume == null) {
        break missingId;
      }

      id = R.id.volume_add;
      ImageView volumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd == null) {
        break missingId;
      }

      id = R.id.volume_add2;
      ImageView volumeAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd2 == null) {
        break missingId;
      }

      id = R.id.volume_add3;
      ImageView volumeAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd3 == null) {
        break missingId;
      }

      id = R.id.volume_add4;
      ImageView volumeAdd4 = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd4 == null) {
        break missingId;
      }

      id = R.id.volume_reduce;
      ImageView volumeReduce = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduce == null) {
        break missingId;
      }

      id = R.id.volume_reduce2;
      ImageView volumeReduce2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduce2 == null) {
        break missingId;
      }

      id = R.id.volume_reduce3;
      ImageView volumeReduce3 = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduce3 == null) {
        break missingId;
      }

      id = R.id.volume_reduce4;
      ImageView volumeReduce4 = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduce4 == null) {
        break missingId;
      }

      id = R.id.volume_sum_add;
      ImageView volumeSumAdd = ViewBindings.findChildViewById(rootView, id);
      if (volumeSumAdd == null) {
        break missingId;
      }

      id = R.id.volume_sum_reduce;
      ImageView volumeSumReduce = ViewBindings.findChildViewById(rootView, id);
      if (volumeSumReduce == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeeded; the cast of rootView is the one step
      // left that can fail.
      return new DialogAdjustTimbreBinding((ShapeConstraintLayout) rootView, clVolumeOther,
          dialogCheck, dialogClose, dialogTitle, ivVolume, ivVolume2, ivVolume3, ivVolume4,
          playView, sbVolume1, sbVolume2, sbVolume3, sbVolume4, sbVolumeSys, sumVolume, timbreVolume,
          volumeAdd, volumeAdd2, volumeAdd3, volumeAdd4, volumeReduce, volumeReduce2, volumeReduce3,
          volumeReduce4, volumeSumAdd, volumeSumReduce);
    }
    // The name is resolved only on failure, so a successful bind does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException keeps the @NonNull contract of bind: the caller gets a complete
    // binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
