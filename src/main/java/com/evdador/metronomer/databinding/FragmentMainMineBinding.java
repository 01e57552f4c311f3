/*
 * Gives typed references to the views of the fragment_main_mine layout so callers avoid repeated
 * ID lookups. Either inflate overload builds the layout and passes its root to bind. bind finds
 * thirteen descendant views by ID in a fixed order, then hands them to the private constructor
 * together with the root, cast to ConstraintLayout. If any expected view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.evdador.metronomer.R;

public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView ivVipEquity;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBatteryManage;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Declared as ShapeRelativeLayout, so the view with ID vip_buy must be of that class; bind
   * assigns the lookup result to this type and throws ClassCastException for any other.
   */
  @NonNull
  public final ShapeRelativeLayout vipBuy;

  @NonNull
  public final TextView vipTime;

  /**
   * Private, so bind is the only way to build an instance and each field is non-null by the time a
   * caller sees it.
   */
  private FragmentMainMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView ivVipEquity,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llBatteryManage,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llMeasure, @NonNull LinearLayout llPower,
      @NonNull LinearLayout llSuggestion, @NonNull TextView tvMine, @NonNull ImageView userIcon,
      @NonNull TextView userName, @NonNull ShapeRelativeLayout vipBuy, @NonNull TextView vipTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivVipEquity = ivVipEquity;
    this.llAbout = llAbout;
    this.llBatteryManage = llBatteryManage;
    this.llKefu = llKefu;
    this.llMeasure = llMeasure;
    this.llPower = llPower;
    this.llSuggestion = llSuggestion;
    this.tvMine = tvMine;
    this.userIcon = userIcon;
    this.userName = userName;
    this.vipBuy = vipBuy;
    this.vipTime = vipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to create layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given. The parent only supplies layout
    // params, and addView below does the attaching, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.banner_view;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when no view has the ID.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_vip_equity;
      ImageView ivVipEquity = ViewBindings.findChildViewById(rootView, id);
      if (ivVipEquity == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_battery_manage;
      LinearLayout llBatteryManage = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryManage == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_measure;
      LinearLayout llMeasure = ViewBindings.findChildViewById(rootView, id);
      if (llMeasure == null) {
        break missingId;
      }

      id = R.id.ll_power;
      LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.ll_suggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_buy;
      ShapeRelativeLayout vipBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipBuy == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentMainMineBinding((ConstraintLayout) rootView, bannerView, ivVipEquity,
          llAbout, llBatteryManage, llKefu, llMeasure, llPower, llSuggestion, tvMine, userIcon,
          userName, vipBuy, vipTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form. Lookups stop at the
    // first miss, so if both ll_about and ll_kefu were absent, only ll_about would be named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
