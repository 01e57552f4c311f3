/*
 * Binds the login layout's eight views, including an included toolbar, to typed final fields on a
 * LinearLayout root. inflate builds the view tree and hands it to bind; bind can also take a root
 * inflated elsewhere. bind searches for each view by id in a fixed order and stops at the first
 * miss, throwing a NullPointerException that carries that view's resource name. Only a full set of
 * found views produces a binding object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.metronomer.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aggreeView;

  @NonNull
  public final TextView appDetail;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView readView;

  @NonNull
  public final TitleLayoutBinding toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ShapeTextView tvLoginQq;

  @NonNull
  public final ShapeTextView tvLoginWx;

  /**
   * Reached only from bind, after every view has been found, so no field is ever null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aggreeView,
      @NonNull TextView appDetail, @NonNull ImageView ivAppIcon, @NonNull TextView readView,
      @NonNull TitleLayoutBinding toolbar, @NonNull TextView tvAppName,
      @NonNull ShapeTextView tvLoginQq, @NonNull ShapeTextView tvLoginWx) {
    this.rootView = rootView;
    this.aggreeView = aggreeView;
    this.appDetail = appDetail;
    this.ivAppIcon = ivAppIcon;
    this.readView = readView;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginWx = tvLoginWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The branch below adds it, and it throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for the error message: aggree_view is checked first and tv_login_wx last, so
    // with both missing the message names aggree_view.
    missingId: {
      id = R.id.aggree_view;
      LinearLayout aggreeView = ViewBindings.findChildViewById(rootView, id);
      if (aggreeView == null) {
        break missingId;
      }

      id = R.id.app_detail;
      TextView appDetail = ViewBindings.findChildViewById(rootView, id);
      if (appDetail == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.read_view;
      TextView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created before the later lookups. If tv_app_name is then
      // missing, it is simply dropped and the exception is still thrown.
      TitleLayoutBinding binding_toolbar = TitleLayoutBinding.bind(toolbar);

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      ShapeTextView tvLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_wx;
      ShapeTextView tvLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWx == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, aggreeView, appDetail, ivAppIcon,
          readView, binding_toolbar, tvAppName, tvLoginQq, tvLoginWx);
    }
    // Reached only after a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
