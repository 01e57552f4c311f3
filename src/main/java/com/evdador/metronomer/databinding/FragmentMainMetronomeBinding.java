/*
 * Binds the fragment_main_metronome layout to five typed children under a ConstraintLayout root.
 * These are an app_name TextView, two RelativeLayout containers found by pendulum_view and
 * rotate_view, a TouchLockView and a ViewPager2. inflate creates the tree and hands it to bind.
 * bind finds the five children by id, constructs the holder only after every lookup succeeds, and
 * casts the root last.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evdador.metronomer.R;
import com.evdador.metronomer.view_metronomer.widget.TouchLockView;

public final class FragmentMainMetronomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * pendulumView and rotateView share the RelativeLayout type, so only their ids keep them apart.
   * Exchanging the ids in the layout would exchange these fields silently.
   */
  @NonNull
  public final RelativeLayout pendulumView;

  @NonNull
  public final RelativeLayout rotateView;

  @NonNull
  public final TouchLockView touchLockView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainMetronomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appName, @NonNull RelativeLayout pendulumView,
      @NonNull RelativeLayout rotateView, @NonNull TouchLockView touchLockView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appName = appName;
    this.pendulumView = pendulumView;
    this.rotateView = rotateView;
    this.touchLockView = touchLockView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater can use the parent for layout params while this method adds
    // the view itself, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_metronome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMetronomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the first absent
    // child. For example, a layout lacking touch_lock_view but containing the rest reports
    // touch_lock_view, after the first three lookups succeed and before view_pager is checked.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.pendulum_view;
      RelativeLayout pendulumView = ViewBindings.findChildViewById(rootView, id);
      if (pendulumView == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      RelativeLayout rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.touch_lock_view;
      TouchLockView touchLockView = ViewBindings.findChildViewById(rootView, id);
      if (touchLockView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, since the children
      // are all checked first.
      return new FragmentMainMetronomeBinding((ConstraintLayout) rootView, appName, pendulumView,
          rotateView, touchLockView, viewPager);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
