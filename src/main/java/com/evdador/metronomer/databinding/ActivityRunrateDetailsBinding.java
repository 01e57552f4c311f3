/*
 * Binds the activity_runrate_details layout: a LinearLayout root holding a banner container and a
 * title section. inflate creates the layout and defers to bind, which finds both ids, wraps the
 * title view in a TitleLayoutBinding, and throws a NullPointerException naming the first id that
 * is missing.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.metronomer.R;

public final class ActivityRunrateDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Holds the binding built from the titleView view rather than the view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  private ActivityRunrateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull TitleLayoutBinding titleView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunrateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunrateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_runrate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunrateDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Looked up as a plain View because it is only handed on to TitleLayoutBinding.bind as that
      // binding's root.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind runs only after both lookups succeed; nothing here catches its exceptions,
      // so any it raises propagate out of this bind.
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityRunrateDetailsBinding((LinearLayout) rootView, bannerView,
          binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
