/*
 * Binds the item_clean_memoey_icon layout: a LinearLayoutCompat root holding eleven ImageViews,
 * plus the root itself exposed again as llIcon. inflate produces the view tree and always hands
 * its root to bind. bind finds each ImageView by id, stopping at the first one absent and throwing
 * with that id's resource name. On success the private constructor stores every reference once in
 * final fields. The fields and constructor parameters run 1, 10, 11, 2 through 9 rather than
 * numerically, and the lookups in bind follow that same order.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCleanMemoeyIconBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * The numbered icon fields are independent views; nothing here ties a number to a position in
   * the layout.
   */
  public final ImageView ivIconTemp1;

  public final ImageView ivIconTemp10;

  public final ImageView ivIconTemp11;

  public final ImageView ivIconTemp2;

  public final ImageView ivIconTemp3;

  public final ImageView ivIconTemp4;

  public final ImageView ivIconTemp5;

  public final ImageView ivIconTemp6;

  public final ImageView ivIconTemp7;

  public final ImageView ivIconTemp8;

  public final ImageView ivIconTemp9;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  public final LinearLayoutCompat llIcon;

  private ItemCleanMemoeyIconBinding(LinearLayoutCompat rootView, ImageView ivIconTemp1,
      ImageView ivIconTemp10, ImageView ivIconTemp11, ImageView ivIconTemp2, ImageView ivIconTemp3,
      ImageView ivIconTemp4, ImageView ivIconTemp5, ImageView ivIconTemp6, ImageView ivIconTemp7,
      ImageView ivIconTemp8, ImageView ivIconTemp9, LinearLayoutCompat llIcon) {
    this.rootView = rootView;
    this.ivIconTemp1 = ivIconTemp1;
    this.ivIconTemp10 = ivIconTemp10;
    this.ivIconTemp11 = ivIconTemp11;
    this.ivIconTemp2 = ivIconTemp2;
    this.ivIconTemp3 = ivIconTemp3;
    this.ivIconTemp4 = ivIconTemp4;
    this.ivIconTemp5 = ivIconTemp5;
    this.ivIconTemp6 = ivIconTemp6;
    this.ivIconTemp7 = ivIconTemp7;
    this.ivIconTemp8 = ivIconTemp8;
    this.ivIconTemp9 = ivIconTemp9;
    this.llIcon = llIcon;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemCleanMemoeyIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCleanMemoeyIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, not the parent; when
    // attachToParent is true, the root is attached by addView afterwards.
    View root = inflater.inflate(R.layout.item_clean_memoey_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCleanMemoeyIconBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order matters for the error message. If both iv_icon_temp_2 and iv_icon_temp_10 are missing,
    // iv_icon_temp_10 is checked first and is the one reported.
    missingId: {
      id = R.id.iv_icon_temp_1;
      ImageView ivIconTemp1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_10;
      ImageView ivIconTemp10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp10 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_11;
      ImageView ivIconTemp11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp11 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_2;
      ImageView ivIconTemp2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_3;
      ImageView ivIconTemp3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_4;
      ImageView ivIconTemp4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_5;
      ImageView ivIconTemp5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp5 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_6;
      ImageView ivIconTemp6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp6 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_7;
      ImageView ivIconTemp7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp7 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_8;
      ImageView ivIconTemp8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp8 == null) {
        break missingId;
      }

      id = R.id.iv_icon_temp_9;
      ImageView ivIconTemp9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTemp9 == null) {
        break missingId;
      }

      // llIcon needs no lookup because it is the root itself; the cast throws ClassCastException
      // if the root is another type.
      LinearLayoutCompat llIcon = (LinearLayoutCompat) rootView;

      // Arguments must follow the constructor's parameter order (1, 10, 11, then 2 to 9) so that
      // each field gets the view with the matching id.
      return new ItemCleanMemoeyIconBinding((LinearLayoutCompat) rootView, ivIconTemp1, ivIconTemp10,
          ivIconTemp11, ivIconTemp2, ivIconTemp3, ivIconTemp4, ivIconTemp5, ivIconTemp6, ivIconTemp7,
          ivIconTemp8, ivIconTemp9, llIcon);
    }
    // id still holds the failing lookup, so the exception names exactly the first icon that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
