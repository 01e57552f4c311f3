/*
 * Binds the activity_text_show layout: a LinearLayout root with a banner container, an included
 * title layout under the ID toolbar, and a WebView. inflate and bind follow the same steps as the
 * other bindings here. Views are looked up in order, the first missing one ends bind with a
 * NullPointerException naming its ID, and otherwise all three are handed to the private
 * constructor.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.metronomer.R;

public final class ActivityTextShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Holds the nested binding for the included layout, not the included view itself;
   * TitleLayoutBinding.bind builds it from the view found under toolbar.
   */
  @NonNull
  public final TitleLayoutBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityTextShowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull TitleLayoutBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_show, parent, false);
    // Passing true together with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TitleLayoutBinding binding_toolbar = TitleLayoutBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown after every lookup has passed.
      return new ActivityTextShowBinding((LinearLayout) rootView, bannerView, binding_toolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
