/*
 * Wraps the fragment_speed_up_head_item layout, a LinearLayoutCompat root with two ProgressBars
 * and two TextViews, and gives callers typed references to them. inflate builds the view tree and
 * passes its root to bind. bind resolves the four children by id, in a fixed order, and refuses to
 * build a binding unless all four are found. Fields are final and set once, so a binding always
 * refers to the tree it was built from.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSpeedUpHeadItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final ProgressBar progressBarMemory;

  public final ProgressBar progressBarStorage;

  public final TextView tvMemoryUseRatio;

  public final TextView tvStorageUseRatio;

  private FragmentSpeedUpHeadItemBinding(LinearLayoutCompat rootView,
      ProgressBar progressBarMemory, ProgressBar progressBarStorage, TextView tvMemoryUseRatio,
      TextView tvStorageUseRatio) {
    this.rootView = rootView;
    this.progressBarMemory = progressBarMemory;
    this.progressBarStorage = progressBarStorage;
    this.tvMemoryUseRatio = tvMemoryUseRatio;
    this.tvStorageUseRatio = tvStorageUseRatio;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentSpeedUpHeadItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSpeedUpHeadItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. The parent is
    // used only for layout params until addView attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_speed_up_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSpeedUpHeadItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run memory bar, storage bar, memory text, storage text; a break leaves id at the
    // first missing one and skips the rest.
    missingId: {
      id = R.id.progressBar_memory;
      ProgressBar progressBarMemory = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarMemory == null) {
        break missingId;
      }

      id = R.id.progressBar_storage;
      ProgressBar progressBarStorage = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarStorage == null) {
        break missingId;
      }

      id = R.id.tv_memory_use_ratio;
      TextView tvMemoryUseRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryUseRatio == null) {
        break missingId;
      }

      id = R.id.tv_storage_use_ratio;
      TextView tvStorageUseRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStorageUseRatio == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentSpeedUpHeadItemBinding((LinearLayoutCompat) rootView, progressBarMemory,
          progressBarStorage, tvMemoryUseRatio, tvStorageUseRatio);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If only
    // tv_memory_use_ratio is absent, the message ends in id/tv_memory_use_ratio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
