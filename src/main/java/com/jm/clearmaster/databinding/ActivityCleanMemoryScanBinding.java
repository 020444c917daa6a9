/*
 * Wraps the memory-scan screen: a back image, a large background image and an included center view
 * wrapped in ItemCleanMemoryScanCenterViewBinding. inflate expands
 * R.layout.activity_clean_memory_scan and passes the root to bind. bind resolves the views in
 * order and returns a complete binding, or throws naming the first id not found.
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

public final class ActivityCleanMemoryScanBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final ImageView btBack;

  public final ImageView ivSlowBigBg;

  /**
   * Nested binding for the included center view, so its children are reached through this field
   * without extra lookups.
   */
  public final ItemCleanMemoryScanCenterViewBinding scanCenterView;

  private ActivityCleanMemoryScanBinding(LinearLayoutCompat rootView, ImageView btBack,
      ImageView ivSlowBigBg, ItemCleanMemoryScanCenterViewBinding scanCenterView) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.ivSlowBigBg = ivSlowBigBg;
    this.scanCenterView = scanCenterView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityCleanMemoryScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanMemoryScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is decided after inflation so that bind always gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_clean_memory_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanMemoryScanBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If both bt_back and iv_slow_big_bg are missing, only bt_back is reported because the first
      // failure ends the block.
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.iv_slow_big_bg;
      ImageView ivSlowBigBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSlowBigBg == null) {
        break missingId;
      }

      id = R.id.scan_center_view;
      // Fetched as a plain View since the included layout's root type is checked by the nested
      // bind.
      View scanCenterView = ViewBindings.findChildViewById(rootView, id);
      if (scanCenterView == null) {
        break missingId;
      }
      // This call can throw for a view missing inside the center layout, and the message then
      // names that inner id.
      ItemCleanMemoryScanCenterViewBinding binding_scanCenterView = ItemCleanMemoryScanCenterViewBinding.bind(scanCenterView);

      // The cast requires the root to be a LinearLayoutCompat.
      return new ActivityCleanMemoryScanBinding((LinearLayoutCompat) rootView, btBack, ivSlowBigBg,
          binding_scanCenterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
