/*
 * Binds loading_dialog_layout, a LinearLayout root with no child views exposed. bind therefore
 * does no lookups: it only rejects a null root and casts it.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;

public final class LoadingDialogLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LoadingDialogLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadingDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingDialogLayoutBinding bind(View rootView) {
    // With no child lookups, a null root is the only case rejected by name; without this check the
    // cast below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LoadingDialogLayoutBinding((LinearLayout) rootView);
  }
}
