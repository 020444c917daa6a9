/*
 * Binds the item_clean_memory_list_item layout, a LinearLayout root holding a RoundImageView, a
 * TextView and a Button, and exposes them as final fields. inflate creates the tree and passes its
 * root to bind. bind resolves the three children in order and builds the binding only when all are
 * present.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolin.view.RoundImageView;
import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCleanMemoryListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Filled by casting the found view to RoundImageView, so the view with id item_app_icon must be
   * that type or bind throws ClassCastException.
   */
  public final RoundImageView itemAppIcon;

  public final TextView itemAppTitle;

  public final Button itemBtStopRun;

  private ItemCleanMemoryListItemBinding(LinearLayout rootView, RoundImageView itemAppIcon,
      TextView itemAppTitle, Button itemBtStopRun) {
    this.rootView = rootView;
    this.itemAppIcon = itemAppIcon;
    this.itemAppTitle = itemAppTitle;
    this.itemBtStopRun = itemBtStopRun;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCleanMemoryListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCleanMemoryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root, not the parent, comes back because attachToRoot is false; any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_clean_memory_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCleanMemoryListItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The icon, then the title, then the button is searched; the first one not found ends the
    // block with id still set to it.
    missingId: {
      id = R.id.item_app_icon;
      RoundImageView itemAppIcon = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemAppIcon == null) {
        break missingId;
      }

      id = R.id.item_app_title;
      TextView itemAppTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAppTitle == null) {
        break missingId;
      }

      id = R.id.item_bt_stop_run;
      Button itemBtStopRun = (Button) ViewBindings.findChildViewById(rootView, id);
      if (itemBtStopRun == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ItemCleanMemoryListItemBinding((LinearLayout) rootView, itemAppIcon, itemAppTitle,
          itemBtStopRun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
