/*
 * Wraps the clean-complete layout, whose root is itself the cleanComplete container and holds one
 * required text child. inflate expands R.layout.activity_clean_complete and always goes through
 * bind. bind either returns a binding or throws with the name of the missing id.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanCompleteBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat cleanComplete;

  public final TextView cleanTips;

  private ActivityCleanCompleteBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat cleanComplete, TextView cleanTips) {
    this.rootView = rootView;
    this.cleanComplete = cleanComplete;
    this.cleanTips = cleanTips;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityCleanCompleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clean_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanCompleteBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the root, so the root view is taken
      // directly; it cannot be missing, but the cast fails if the root is not a
      // LinearLayoutCompat.
      LinearLayoutCompat cleanComplete = (LinearLayoutCompat) rootView;

      id = R.id.clean_tips;
      // This is the only lookup that can fail, so an exception from this method always names
      // clean_tips.
      TextView cleanTips = ViewBindings.findChildViewById(rootView, id);
      if (cleanTips == null) {
        break missingId;
      }

      // rootView and cleanComplete are the same object, reachable through both getRoot and the
      // field.
      return new ActivityCleanCompleteBinding((LinearLayoutCompat) rootView, cleanComplete,
          cleanTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching a different
    // exception type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
