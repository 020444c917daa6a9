/*
 * Wraps the rubbish-detail header area under a LinearLayoutCompat root: a loading image, a data
 * text and a look-detail text. inflate expands R.layout.activity_clean_rubbish_detail_bg and then
 * calls bind, which resolves the three views in order. The caller gets either a binding with all
 * three set or an exception naming the first absent id.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanRubbishDetailBgBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Just a typed reference; any loading animation on this image is driven by the caller.
   */
  public final ImageView ivLoadingClean;

  public final TextView tvRubbishData;

  /**
   * Declared as AppCompatTextView, which is narrower than the TextView above, so a plain TextView
   * under this id fails the assignment with ClassCastException.
   */
  public final AppCompatTextView tvRubbishLookDetail;

  private ActivityCleanRubbishDetailBgBinding(LinearLayoutCompat rootView,
      ImageView ivLoadingClean, TextView tvRubbishData, AppCompatTextView tvRubbishLookDetail) {
    this.rootView = rootView;
    this.ivLoadingClean = ivLoadingClean;
    this.tvRubbishData = tvRubbishData;
    this.tvRubbishLookDetail = tvRubbishLookDetail;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityCleanRubbishDetailBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanRubbishDetailBgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards so bind sees the layout
    // root.
    View root = inflater.inflate(R.layout.activity_clean_rubbish_detail_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanRubbishDetailBgBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_loading_clean;
      // First lookup, so its absence is reported even when the later views are missing too.
      ImageView ivLoadingClean = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingClean == null) {
        break missingId;
      }

      id = R.id.tv_rubbish_data;
      TextView tvRubbishData = ViewBindings.findChildViewById(rootView, id);
      if (tvRubbishData == null) {
        break missingId;
      }

      id = R.id.tv_rubbish_look_detail;
      // The typed local makes the class mismatch surface here as ClassCastException instead of the
      // missing-view exception.
      AppCompatTextView tvRubbishLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRubbishLookDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new ActivityCleanRubbishDetailBgBinding((LinearLayoutCompat) rootView, ivLoadingClean,
          tvRubbishData, tvRubbishLookDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name taken from the root's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
