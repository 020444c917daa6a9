/*
 * Binds the base_head_title layout: a LinearLayout root holding an ImageView and a TextView. Other
 * bindings here reach it through bind when they find the include that uses it; inflate is for
 * direct use. In both cases a missing child raises NullPointerException naming its ID.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseHeadTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private BaseHeadTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHeadTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      // Checked before tv_title, so when both are absent the error names iv_back.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children are non-null at this point. The cast requires the root passed in, including
      // the root of an included header, to be a LinearLayout.
      return new BaseHeadTitleBinding((LinearLayout) rootView, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
