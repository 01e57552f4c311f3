/*
 * Holds typed references to the thirteen required child views of the layout_pendulem_custom
 * layout, plus its ConstraintLayout root. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up every child by ID in field order and builds an instance only if none
 * is missing; otherwise it throws with the first missing ID's name. Each field is final and
 * assigned once in the private constructor.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.evdador.metronomer.R;
import com.evdador.metronomer.view_metronomer.widget.CirclePercentView;

public final class LayoutPendulemCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenuLock;

  @NonNull
  public final ImageView ivMenuRecord;

  @NonNull
  public final ImageView ivPendulumLock;

  @NonNull
  public final ImageView ivPendulumPlay;

  @NonNull
  public final ImageView ivScheduleBg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CirclePercentView percentView;

  @NonNull
  public final RelativeLayout playView;

  @NonNull
  public final ShapeView recordView;

  @NonNull
  public final AppCompatSeekBar seekbarStick;

  /**
   * A nested ConstraintLayout found by ID, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout stickView;

  /**
   * Typed as plain View, so bind accepts any view type carrying this ID.
   */
  @NonNull
  public final View touchProgressView;

  /**
   * Bound from R.id.tv_record_time, so this field's name is the camel-case form of its ID, unlike
   * the other fields, whose IDs match their names exactly.
   */
  @NonNull
  public final ShapeTextView tvRecordTime;

  /**
   * Private so that instances come only from bind, after all thirteen lookups have returned
   * non-null views.
   */
  private LayoutPendulemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenuLock, @NonNull ImageView ivMenuRecord,
      @NonNull ImageView ivPendulumLock, @NonNull ImageView ivPendulumPlay,
      @NonNull ImageView ivScheduleBg, @NonNull RecyclerView mRecyclerView,
      @NonNull CirclePercentView percentView, @NonNull RelativeLayout playView,
      @NonNull ShapeView recordView, @NonNull AppCompatSeekBar seekbarStick,
      @NonNull ConstraintLayout stickView, @NonNull View touchProgressView,
      @NonNull ShapeTextView tvRecordTime) {
    this.rootView = rootView;
    this.ivMenuLock = ivMenuLock;
    this.ivMenuRecord = ivMenuRecord;
    this.ivPendulumLock = ivPendulumLock;
    this.ivPendulumPlay = ivPendulumPlay;
    this.ivScheduleBg = ivScheduleBg;
    this.mRecyclerView = mRecyclerView;
    this.percentView = percentView;
    this.playView = playView;
    this.recordView = recordView;
    this.seekbarStick = seekbarStick;
    this.stickView = stickView;
    this.touchProgressView = touchProgressView;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPendulemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPendulemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent. The parent is still passed so the root's layout params suit it, and the addView call
    // below does the attaching.
    View root = inflater.inflate(R.layout.layout_pendulem_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPendulemCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view just missed. If the
    // first ten views are found but stickView is not, id is R.id.stickView when control falls
    // through to the name lookup.
    missingId: {
      id = R.id.ivMenuLock;
      ImageView ivMenuLock = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuLock == null) {
        break missingId;
      }

      id = R.id.ivMenuRecord;
      ImageView ivMenuRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRecord == null) {
        break missingId;
      }

      id = R.id.ivPendulumLock;
      ImageView ivPendulumLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPendulumLock == null) {
        break missingId;
      }

      id = R.id.ivPendulumPlay;
      ImageView ivPendulumPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPendulumPlay == null) {
        break missingId;
      }

      id = R.id.ivScheduleBg;
      ImageView ivScheduleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleBg == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.percentView;
      // The target type comes from the assignment, so a view with this ID but another type fails
      // with ClassCastException rather than yielding null.
      CirclePercentView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.playView;
      RelativeLayout playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.recordView;
      ShapeView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.seekbarStick;
      AppCompatSeekBar seekbarStick = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStick == null) {
        break missingId;
      }

      id = R.id.stickView;
      ConstraintLayout stickView = ViewBindings.findChildViewById(rootView, id);
      if (stickView == null) {
        break missingId;
      }

      id = R.id.touchProgressView;
      View touchProgressView = ViewBindings.findChildViewById(rootView, id);
      if (touchProgressView == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      ShapeTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutPendulemCustomBinding((ConstraintLayout) rootView, ivMenuLock, ivMenuRecord,
          ivPendulumLock, ivPendulumPlay, ivScheduleBg, mRecyclerView, percentView, playView,
          recordView, seekbarStick, stickView, touchProgressView, tvRecordTime);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
