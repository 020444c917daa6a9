/*
 * Wraps the fragment_speed_up_detail_item layout, whose root is a LinearLayoutCompat holding one
 * Button and two TextViews, and exposes those views as final fields. Both inflate overloads end in
 * bind, and the private constructor makes bind the only way to get an instance, so every binding
 * has all three views resolved.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSpeedUpDetailItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final Button btnOneKeyClean;

  public final TextView tvCleanBigStatus;

  public final TextView tvCleanSmallStatus;

  private FragmentSpeedUpDetailItemBinding(LinearLayoutCompat rootView, Button btnOneKeyClean,
      TextView tvCleanBigStatus, TextView tvCleanSmallStatus) {
    this.rootView = rootView;
    this.btnOneKeyClean = btnOneKeyClean;
    this.tvCleanBigStatus = tvCleanBigStatus;
    this.tvCleanSmallStatus = tvCleanSmallStatus;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentSpeedUpDetailItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSpeedUpDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of the parent;
    // the parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_speed_up_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSpeedUpDetailItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order and the first one not found breaks out. For example, if
    // tv_clean_big_status is absent, the button is found, the second check breaks, and
    // tv_clean_small_status is never searched.
    missingId: {
      id = R.id.btn_one_key_clean;
      Button btnOneKeyClean = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyClean == null) {
        break missingId;
      }

      id = R.id.tv_clean_big_status;
      TextView tvCleanBigStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanBigStatus == null) {
        break missingId;
      }

      id = R.id.tv_clean_small_status;
      TextView tvCleanSmallStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanSmallStatus == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayoutCompat fails
      // here with ClassCastException.
      return new FragmentSpeedUpDetailItemBinding((LinearLayoutCompat) rootView, btnOneKeyClean,
          tvCleanBigStatus, tvCleanSmallStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
