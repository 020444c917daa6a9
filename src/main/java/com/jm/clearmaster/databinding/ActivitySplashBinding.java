/*
 * Holds typed references to the views of the activity_splash layout so callers don't repeat
 * lookups by ID. Both inflate overloads create the views and end in bind, and bind can also be
 * handed a root that already exists. bind resolves each required child in a fixed order and builds
 * an instance only when every one is present. Otherwise it throws, naming the first missing ID.
 * The RelativeLayout root is exposed twice, through getRoot and through the splash field, and both
 * refer to the same view.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Same object as the splash field, because bind casts the single root view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAgreeFuwu;

  @NonNull
  public final ImageView ivAgreeSelect;

  @NonNull
  public final LinearLayout llAgreeView;

  @NonNull
  public final LinearLayout llProgressView;

  @NonNull
  public final ProgressBar numberProgressBar;

  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvServer;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button btAgreeFuwu,
      @NonNull ImageView ivAgreeSelect, @NonNull LinearLayout llAgreeView,
      @NonNull LinearLayout llProgressView, @NonNull ProgressBar numberProgressBar,
      @NonNull RelativeLayout splash, @NonNull TextView tvPrivacy, @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.btAgreeFuwu = btAgreeFuwu;
    this.ivAgreeSelect = ivAgreeSelect;
    this.llAgreeView = llAgreeView;
    this.llProgressView = llProgressView;
    this.numberProgressBar = numberProgressBar;
    this.splash = splash;
    this.tvPrivacy = tvPrivacy;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens separately below, so bind receives this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break out of the labeled block, the error
    // can then name the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_agree_fuwu;
      // findChildViewById searches the root's descendants but never the root itself. That is why
      // the root-level splash field is obtained by casting rather than by lookup.
      Button btAgreeFuwu = ViewBindings.findChildViewById(rootView, id);
      if (btAgreeFuwu == null) {
        break missingId;
      }

      id = R.id.iv_agree_select;
      ImageView ivAgreeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeSelect == null) {
        break missingId;
      }

      id = R.id.ll_agree_view;
      LinearLayout llAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeView == null) {
        break missingId;
      }

      id = R.id.ll_progress_view;
      LinearLayout llProgressView = ViewBindings.findChildViewById(rootView, id);
      if (llProgressView == null) {
        break missingId;
      }

      id = R.id.numberProgressBar;
      ProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      // The root is the splash view. This cast throws ClassCastException if bind is handed a view
      // that is not a RelativeLayout.
      RelativeLayout splash = (RelativeLayout) rootView;

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, btAgreeFuwu, ivAgreeSelect,
          llAgreeView, llProgressView, numberProgressBar, splash, tvPrivacy, tvServer);
    }
    // Reached only through a break, so id is the first missing ID in lookup order. For example, if
    // tv_privacy and tv_server are both absent, only tv_privacy is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
