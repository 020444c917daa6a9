/*
 * Wraps the layout that holds the rubbish-detail RecyclerView under a LinearLayoutCompat root.
 * inflate expands R.layout.activity_clean_rubbish_detail_button and calls bind, which performs one
 * lookup. It returns a binding holding the list, or throws naming clean_rubbish_recycle when that
 * view is absent.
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

public final class ActivityCleanRubbishDetailButtonBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Only the RecyclerView is exposed; its adapter and layout manager are set up by whoever uses
   * the binding.
   */
  public final RecyclerView cleanRubbishRecycle;

  private ActivityCleanRubbishDetailButtonBinding(LinearLayoutCompat rootView,
      RecyclerView cleanRubbishRecycle) {
    this.rootView = rootView;
    this.cleanRubbishRecycle = cleanRubbishRecycle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityCleanRubbishDetailButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanRubbishDetailButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root, which bind
    // casts.
    View root = inflater.inflate(R.layout.activity_clean_rubbish_detail_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanRubbishDetailButtonBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clean_rubbish_recycle;
      // The search covers only the views below rootView, so a RecyclerView carrying this id as the
      // root itself would not be found.
      RecyclerView cleanRubbishRecycle = ViewBindings.findChildViewById(rootView, id);
      if (cleanRubbishRecycle == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayoutCompat.
      return new ActivityCleanRubbishDetailButtonBinding((LinearLayoutCompat) rootView,
          cleanRubbishRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because there is a single lookup, this exception always names clean_rubbish_recycle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
