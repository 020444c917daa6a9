/*
 * Binds the item_inner layout, a LinearLayout root with a single TextView. inflate creates the
 * tree and passes its root to bind, which finds the TextView by id or throws naming that id.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInnerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView innerTextView;

  private ItemInnerBinding(LinearLayout rootView, TextView innerTextView) {
    this.rootView = rootView;
    this.innerTextView = innerTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemInnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the new root for bind; the parent is attached to only through
    // addView below.
    View root = inflater.inflate(R.layout.item_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInnerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With one lookup, a break here always means innerTextView was not found, and the exception
    // names that id.
    missingId: {
      id = R.id.innerTextView;
      TextView innerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (innerTextView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new ItemInnerBinding((LinearLayout) rootView, innerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
