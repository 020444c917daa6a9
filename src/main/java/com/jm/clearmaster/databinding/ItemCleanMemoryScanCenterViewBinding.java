/*
 * Binds the item_clean_memory_scan_center_view layout, a RelativeLayout root holding a
 * DialProgress and a TextView. Both inflate overloads funnel into bind, which finds the two
 * children by id and throws naming the first one missing. The private constructor stores the root
 * and children in final fields.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jm.clearmaster.R;
import com.jm.clearmaster.sp.ui.widget.DialProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCleanMemoryScanCenterViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final DialProgress dialProgressBar;

  public final TextView scanMemoryNum;

  private ItemCleanMemoryScanCenterViewBinding(RelativeLayout rootView,
      DialProgress dialProgressBar, TextView scanMemoryNum) {
    this.rootView = rootView;
    this.dialProgressBar = dialProgressBar;
    this.scanMemoryNum = scanMemoryNum;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemCleanMemoryScanCenterViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCleanMemoryScanCenterViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_clean_memory_scan_center_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCleanMemoryScanCenterViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The DialProgress is looked up before the TextView; if both are absent, only
    // dial_progress_bar is named in the exception.
    missingId: {
      id = R.id.dial_progress_bar;
      DialProgress dialProgressBar = (DialProgress) ViewBindings.findChildViewById(rootView, id);
      if (dialProgressBar == null) {
        break missingId;
      }

      id = R.id.scan_memory_num;
      TextView scanMemoryNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanMemoryNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ItemCleanMemoryScanCenterViewBinding((RelativeLayout) rootView, dialProgressBar,
          scanMemoryNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
