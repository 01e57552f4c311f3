/*
 * Binds the views of the about-author layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout, which then runs bind, or call bind on a
 * root that is already inflated. bind looks up each required child by id and throws a
 * NullPointerException naming the first one it cannot find. The toolbar is an included layout and
 * gets its own TitleLayoutBinding. A finished binding never changes: every field is final and is
 * set once by the private constructor.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.metronomer.R;

public final class ActivityAboutAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TitleLayoutBinding toolbar;

  /**
   * Only bind calls this, so every argument has already been found in the layout.
   */
  private ActivityAboutAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llCheckUpdate,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llSetting,
      @NonNull TitleLayoutBinding toolbar) {
    this.rootView = rootView;
    this.llAgreement = llAgreement;
    this.llCheckUpdate = llCheckUpdate;
    this.llPrivacy = llPrivacy;
    this.llSetting = llSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be taken from it. Attaching happens by hand
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_about_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the first
    // one. For example, if both ll_privacy and toolbar are absent, the message names ll_privacy.
    missingId: {
      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_checkUpdate;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TitleLayoutBinding binding_toolbar = TitleLayoutBinding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutAuthorBinding((ConstraintLayout) rootView, llAgreement,
          llCheckUpdate, llPrivacy, llSetting, binding_toolbar);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
