/*
 * Binds the item_outer layout, a LinearLayout root holding a RecyclerView and a TextView. inflate
 * builds the tree and forwards its root to bind, which resolves both children by id and throws
 * naming the first one missing. Whatever fills the RecyclerView is up to the caller; this binding
 * only hands out the reference.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOuterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView innerRecyclerView;

  public final TextView outerTextView;

  private ItemOuterBinding(LinearLayout rootView, RecyclerView innerRecyclerView,
      TextView outerTextView) {
    this.rootView = rootView;
    this.innerRecyclerView = innerRecyclerView;
    this.outerTextView = outerTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOuterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOuterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root, not the parent; attaching,
    // when requested, is a separate addView.
    View root = inflater.inflate(R.layout.item_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOuterBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The RecyclerView is checked before the TextView, so when both are missing the message names
    // innerRecyclerView.
    missingId: {
      id = R.id.innerRecyclerView;
      RecyclerView innerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = R.id.outerTextView;
      TextView outerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outerTextView == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemOuterBinding((LinearLayout) rootView, innerRecyclerView, outerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
