/*
 * Binds the pay layout's ten child views to typed final fields on a LinearLayout root: two payment
 * option rows, four tip images, a RecyclerView, a text view, a pay button and an included toolbar.
 * inflate creates the view tree and passes it to bind; bind can also wrap a root inflated
 * elsewhere. bind resolves the children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. It creates the binding only when all ten are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.metronomer.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliPayView;

  @NonNull
  public final ImageView ivTip1;

  @NonNull
  public final ImageView ivTip2;

  @NonNull
  public final ImageView ivTip3;

  @NonNull
  public final ImageView ivTip4;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView readView;

  @NonNull
  public final TitleLayoutBinding toolbar;

  @NonNull
  public final MaterialButton tvPay;

  @NonNull
  public final LinearLayout wxPayView;

  /**
   * Private and called only from bind, so every field refers to a view that was found.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliPayView,
      @NonNull ImageView ivTip1, @NonNull ImageView ivTip2, @NonNull ImageView ivTip3,
      @NonNull ImageView ivTip4, @NonNull RecyclerView mRecyclerView, @NonNull TextView readView,
      @NonNull TitleLayoutBinding toolbar, @NonNull MaterialButton tvPay,
      @NonNull LinearLayout wxPayView) {
    this.rootView = rootView;
    this.aliPayView = aliPayView;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.ivTip3 = ivTip3;
    this.ivTip4 = ivTip4;
    this.mRecyclerView = mRecyclerView;
    this.readView = readView;
    this.toolbar = toolbar;
    this.tvPay = tvPay;
    this.wxPayView = wxPayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means a null parent is fine
    // only when attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks ali_pay_view first and wx_pay_view last. For example, if iv_tip3 and tv_pay are both
    // missing, the message names iv_tip3, because it comes earlier.
    missingId: {
      id = R.id.ali_pay_view;
      LinearLayout aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      ImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      ImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R.id.iv_tip3;
      ImageView ivTip3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip3 == null) {
        break missingId;
      }

      id = R.id.iv_tip4;
      ImageView ivTip4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip4 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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
      // The toolbar's nested binding is built as soon as its view is found. If a later lookup such
      // as tv_pay fails, that nested binding is discarded.
      TitleLayoutBinding binding_toolbar = TitleLayoutBinding.bind(toolbar);

      id = R.id.tv_pay;
      MaterialButton tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_view;
      LinearLayout wxPayView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityPayBinding((LinearLayout) rootView, aliPayView, ivTip1, ivTip2, ivTip3,
          ivTip4, mRecyclerView, readView, binding_toolbar, tvPay, wxPayView);
    }
    // Only a failed lookup reaches here, leaving id at the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
