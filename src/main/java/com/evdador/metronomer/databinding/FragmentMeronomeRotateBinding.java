/*
 * Looks up the views of the fragment_meronome_rotate layout once and keeps them as typed, non-null
 * fields, so callers reach each child without repeated searches. Control starts in inflate, which
 * builds the layout tree and passes its root to bind. bind can also be called directly on a root
 * that was inflated elsewhere. bind fetches the children in a fixed order and either hands all of
 * them to the private constructor or throws on the first one it cannot find. Because of this, an
 * instance exists only when every field is set. getRoot returns the ConstraintLayout at the top of
 * that same tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.evdador.metronomer.R;
import com.evdador.metronomer.view_metronomer.widget.RotateControlView;

public final class FragmentMeronomeRotateBinding implements ViewBinding {
  /**
   * The top of the inflated tree is kept private and exposed only through getRoot, whose
   * ViewBinding return type is narrowed here to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null because bind calls the constructor only after
   * every lookup has returned a view. The declared types must match the classes used in the
   * layout, since the lookup result is cast on assignment.
   */
  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivMenuLock;

  @NonNull
  public final ImageView ivMenuRecord;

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

  @NonNull
  public final ImageView ivVolumeAdd;

  @NonNull
  public final ImageView ivVolumeReduce;

  @NonNull
  public final LinearLayout llBars;

  @NonNull
  public final ShapeView recordView;

  /**
   * RotateControlView is this app's own widget class, so the layout must declare that class, or a
   * subclass, under rotate_view for bind to succeed.
   */
  @NonNull
  public final RotateControlView rotateView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeLinearLayout selectBeatView;

  @NonNull
  public final ShapeLinearLayout selectTimbreView;

  @NonNull
  public final ConstraintLayout timeView;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBpmTitle;

  @NonNull
  public final ShapeTextView tvRecordTime;

  @NonNull
  public final TextView tvSelectBeat;

  @NonNull
  public final TextView tvSelectTimbre;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. The constructor stores the references as given and performs no checks of its own.
   */
  private FragmentMeronomeRotateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlay, @NonNull ImageView ivMenuLock, @NonNull ImageView ivMenuRecord,
      @NonNull ImageView ivMenuRole, @NonNull ImageView ivMenuSave, @NonNull ImageView ivMenuTime,
      @NonNull ImageView ivMenuVolume, @NonNull ImageView ivTimeClose,
      @NonNull ImageView ivVolumeAdd, @NonNull ImageView ivVolumeReduce,
      @NonNull LinearLayout llBars, @NonNull ShapeView recordView,
      @NonNull RotateControlView rotateView, @NonNull NestedScrollView scrollView,
      @NonNull ShapeLinearLayout selectBeatView, @NonNull ShapeLinearLayout selectTimbreView,
      @NonNull ConstraintLayout timeView, @NonNull TextView tvBpm, @NonNull TextView tvBpmTitle,
      @NonNull ShapeTextView tvRecordTime, @NonNull TextView tvSelectBeat,
      @NonNull TextView tvSelectTimbre, @NonNull TextView tvTimeContent,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.ivMenuLock = ivMenuLock;
    this.ivMenuRecord = ivMenuRecord;
    this.ivMenuRole = ivMenuRole;
    this.ivMenuSave = ivMenuSave;
    this.ivMenuTime = ivMenuTime;
    this.ivMenuVolume = ivMenuVolume;
    this.ivTimeClose = ivTimeClose;
    this.ivVolumeAdd = ivVolumeAdd;
    this.ivVolumeReduce = ivVolumeReduce;
    this.llBars = llBars;
    this.recordView = recordView;
    this.rotateView = rotateView;
    this.scrollView = scrollView;
    this.selectBeatView = selectBeatView;
    this.selectTimbreView = selectTimbreView;
    this.timeView = timeView;
    this.tvBpm = tvBpm;
    this.tvBpmTitle = tvBpmTitle;
    this.tvRecordTime = tvRecordTime;
    this.tvSelectBeat = tvSelectBeat;
    this.tvSelectTimbre = tvSelectTimbre;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the same view that was passed to bind and performs no new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentMeronomeRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to resolve against and the root
    // is attached nowhere, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeronomeRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false. The parent, if given, still supplies
    // the root's layout params, and the call returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_meronome_rotate, parent, false);
    if (attachToParent) {
      // Attaching by hand leaves root pointing at the layout root. parent must be non-null
      // whenever attachToParent is true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // may already be a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeronomeRotateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and falls through to the throw
    // below, with id still holding the id that failed. Lookups run in field order, so only the
    // first missing view is reported and later ones are never checked. For example, if both
    // img_play and tv_bpm were absent, the search would stop at the first lookup and the message
    // would name img_play.
    missingId: {
      id = R.id.img_play;
      // findChildViewById returns null when no view under rootView carries the id. A view with
      // that id but of another class throws a ClassCastException at this assignment instead of
      // breaking out.
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_menu_lock;
      ImageView ivMenuLock = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuLock == null) {
        break missingId;
      }

      id = R.id.iv_menu_record;
      ImageView ivMenuRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRecord == null) {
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

      id = R.id.iv_volume_add;
      ImageView ivVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeAdd == null) {
        break missingId;
      }

      id = R.id.iv_volume_reduce;
      ImageView ivVolumeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeReduce == null) {
        break missingId;
      }

      id = R.id.ll_bars;
      LinearLayout llBars = ViewBindings.findChildViewById(rootView, id);
      if (llBars == null) {
        break missingId;
      }

      id = R.id.record_view;
      ShapeView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      RotateControlView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      // This camelCase id constant is also used by FragmentRunFixedBinding. Ids are shared across
      // layouts, but this search stays under this rootView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_beat_view;
      ShapeLinearLayout selectBeatView = ViewBindings.findChildViewById(rootView, id);
      if (selectBeatView == null) {
        break missingId;
      }

      id = R.id.select_timbre_view;
      ShapeLinearLayout selectTimbreView = ViewBindings.findChildViewById(rootView, id);
      if (selectTimbreView == null) {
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

      id = R.id.tv_record_time;
      ShapeTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_select_beat;
      TextView tvSelectBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBeat == null) {
        break missingId;
      }

      id = R.id.tv_select_timbre;
      TextView tvSelectTimbre = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root element to be a ConstraintLayout. Binding any other
      // kind of View fails here with a ClassCastException, after all the lookups have passed.
      return new FragmentMeronomeRotateBinding((ConstraintLayout) rootView, imgPlay, ivMenuLock,
          ivMenuRecord, ivMenuRole, ivMenuSave, ivMenuTime, ivMenuVolume, ivTimeClose, ivVolumeAdd,
          ivVolumeReduce, llBars, recordView, rotateView, scrollView, selectBeatView,
          selectTimbreView, timeView, tvBpm, tvBpmTitle, tvRecordTime, tvSelectBeat, tvSelectTimbre,
          tvTimeContent, tvTimeTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so a missing tv_bpm
    // is reported by a name ending in id/tv_bpm.
    String missingId = rootView.getResources().getResourceName(id);
    // This path returns nothing, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
