/*
 * Binds the fragment_speed_up_button_item layout: a LinearLayout with two ImageViews and two
 * RelativeLayouts. FragmentSpeedUpBinding reaches it by binding its included button item, and
 * inflate allows standalone use. Either way, bind checks the four children in a fixed order and
 * throws NullPointerException naming the first one missing.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSpeedUpButtonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rlCleanRubbishDetail;

  @NonNull
  public final RelativeLayout rlMemoryItemDetail;

  private FragmentSpeedUpButtonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull RelativeLayout rlCleanRubbishDetail,
      @NonNull RelativeLayout rlMemoryItemDetail) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rlCleanRubbishDetail = rlCleanRubbishDetail;
    this.rlMemoryItemDetail = rlMemoryItemDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedUpButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedUpButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that bind always gets this layout's LinearLayout root; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_speed_up_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedUpButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_1;
      // Each lookup assigns id first, so a null result leaves the failing ID ready for the error
      // message. iv_1 is checked before iv_2.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rl_clean_rubbish_detail;
      // Because findChildViewById's return type is generic, a view of another class at this ID
      // throws ClassCastException here instead of yielding null.
      RelativeLayout rlCleanRubbishDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanRubbishDetail == null) {
        break missingId;
      }

      id = R.id.rl_memory_item_detail;
      RelativeLayout rlMemoryItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlMemoryItemDetail == null) {
        break missingId;
      }

      // All four children were found. Casting the root throws ClassCastException if it is not a
      // LinearLayout.
      return new FragmentSpeedUpButtonItemBinding((LinearLayout) rootView, iv1, iv2,
          rlCleanRubbishDetail, rlMemoryItemDetail);
    }
    // Turns the numeric ID into its resource name. When only rl_memory_item_detail is missing, the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
