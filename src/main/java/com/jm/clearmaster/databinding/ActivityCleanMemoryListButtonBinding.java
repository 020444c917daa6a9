/*
 * Wraps the small layout that holds the memory list's RecyclerView under a LinearLayoutCompat
 * root. It is bound either on its own through inflate or as the included part of
 * ActivityCleanMemoryListBinding, which passes the include's view to bind. bind performs one
 * lookup and returns a binding or throws with the missing id.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanMemoryListButtonBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Only the RecyclerView is exposed; setting its adapter and layout manager is left to the
   * caller.
   */
  public final RecyclerView cleanMemoryRecycle;

  private ActivityCleanMemoryListButtonBinding(LinearLayoutCompat rootView,
      RecyclerView cleanMemoryRecycle) {
    this.rootView = rootView;
    this.cleanMemoryRecycle = cleanMemoryRecycle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityCleanMemoryListButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanMemoryListButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as this layout's own LinearLayoutCompat,
    // which bind expects.
    View root = inflater.inflate(R.layout.activity_clean_memory_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanMemoryListButtonBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clean_memory_recycle;
      // findChildViewById searches below the given root, so when called from the outer binding the
      // search stays inside the included layout.
      RecyclerView cleanMemoryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (cleanMemoryRecycle == null) {
        break missingId;
      }

      // The cast fails if this layout's root is changed from LinearLayoutCompat.
      return new ActivityCleanMemoryListButtonBinding((LinearLayoutCompat) rootView,
          cleanMemoryRecycle);
    }
    // The name is looked up through the root's resources, so the message shows the resource name
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
