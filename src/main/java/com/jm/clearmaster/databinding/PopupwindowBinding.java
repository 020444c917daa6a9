/*
 * Binds the popupwindow layout, a LinearLayout root exposed both through getRoot and as llPopup.
 * bind rejects a null root and otherwise only casts it, because there are no child views to
 * resolve.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;

public final class PopupwindowBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind fills it from the root itself.
   */
  public final LinearLayout llPopup;

  private PopupwindowBinding(LinearLayout rootView, LinearLayout llPopup) {
    this.rootView = rootView;
    this.llPopup = llPopup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupwindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupwindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupwindowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because llPopup is the root; the cast throws ClassCastException if the
    // root is another type.
    LinearLayout llPopup = (LinearLayout) rootView;

    return new PopupwindowBinding((LinearLayout) rootView, llPopup);
  }
}
