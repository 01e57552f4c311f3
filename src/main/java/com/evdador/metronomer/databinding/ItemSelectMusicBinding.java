/*
 * Gives typed access to the item_select_music layout: a type image, a play image and three
 * ShapeTextView labels, for beat, timbre and title, under a LinearLayout root. itemTimbre is not
 * looked up by id; it is the root itself, so itemTimbre and getRoot return the same object.
 * Callers inflate through either overload, which both end in bind, or call bind on an existing
 * tree. bind checks five ids and throws a NullPointerException naming the first one absent.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class ItemSelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final LinearLayout itemTimbre;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeTextView tvBeat;

  @NonNull
  public final ShapeTextView tvTimbre;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemSelectMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageType,
      @NonNull LinearLayout itemTimbre, @NonNull ImageView ivPlay, @NonNull ShapeTextView tvBeat,
      @NonNull ShapeTextView tvTimbre, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.imageType = imageType;
    this.itemTimbre = itemTimbre;
    this.ivPlay = ivPlay;
    this.tvBeat = tvBeat;
    this.tvTimbre = tvTimbre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that itemTimbre refers to.
    return rootView;
  }

  @NonNull
  public static ItemSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at this point, so the parent only supplies layout params; when
    // attachToParent is true the view is added just below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run imageType, ivPlay, tv_beat, tv_timbre, tv_title, and id tracks the last one
    // tried so the message after the block names the failure.
    missingId: {
      id = R.id.imageType;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      // The root is reused as itemTimbre with no lookup and no null check, so this field can never
      // be the cause of a missing-view error. The cast requires a LinearLayout root.
      LinearLayout itemTimbre = (LinearLayout) rootView;

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_beat;
      ShapeTextView tvBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tv_timbre;
      ShapeTextView tvTimbre = ViewBindings.findChildViewById(rootView, id);
      if (tvTimbre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every looked-up view is non-null here; rootView is passed twice, once as the root and once
      // as itemTimbre.
      return new ItemSelectMusicBinding((LinearLayout) rootView, imageType, itemTimbre, ivPlay,
          tvBeat, tvTimbre, tvTitle);
    }
    // Reached only through a break, with id set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
