/*
 * Wraps one row of the rubbish-cleaning list under a LinearLayout root: a RelativeLayout
 * container, an icon drawn by com.ixnolin.view.RoundImageView, title and data texts, and a check
 * image. inflate expands R.layout.activity_clean_rubbish_child_item, optionally attaches it, and
 * always returns the result of bind. bind looks up the five views in a fixed order and either
 * returns them all or throws with the first missing id. A row can also be bound from an existing
 * view passed straight to bind, which repeats the five lookups each time it is called.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnolin.view.RoundImageView;
import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanRubbishChildItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by id below the root, so it is a descendant container rather than the root itself; the
   * other four views may sit inside it.
   */
  public final RelativeLayout itemRelRubbishChild;

  public final TextView itemRubbishAppData;

  /**
   * Typed as RoundImageView, so the view under item_rubbish_app_icon must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  public final RoundImageView itemRubbishAppIcon;

  public final TextView itemRubbishAppTitle;

  public final ImageView itemRubbishIsCheck;

  /**
   * Private: rows come only from bind, which guarantees every field is non-null.
   */
  private ActivityCleanRubbishChildItemBinding(LinearLayout rootView,
      RelativeLayout itemRelRubbishChild, TextView itemRubbishAppData,
      RoundImageView itemRubbishAppIcon, TextView itemRubbishAppTitle,
      ImageView itemRubbishIsCheck) {
    this.rootView = rootView;
    this.itemRelRubbishChild = itemRelRubbishChild;
    this.itemRubbishAppData = itemRubbishAppData;
    this.itemRubbishAppIcon = itemRubbishAppIcon;
    this.itemRubbishAppTitle = itemRubbishAppTitle;
    this.itemRubbishIsCheck = itemRubbishIsCheck;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCleanRubbishChildItemBinding inflate(LayoutInflater inflater) {
    // Without a parent the row's root has no layout params from a list container; passing the
    // container with false gives them without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityCleanRubbishChildItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own root is returned, whatever the caller asked for.
    View root = inflater.inflate(R.layout.activity_clean_rubbish_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanRubbishChildItemBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_rel_rubbish_child;
      // The typed local receives the generic result, so a view of the wrong class here raises
      // ClassCastException instead of taking the missing-view path.
      RelativeLayout itemRelRubbishChild = ViewBindings.findChildViewById(rootView, id);
      if (itemRelRubbishChild == null) {
        break missingId;
      }

      id = R.id.item_rubbish_app_data;
      TextView itemRubbishAppData = ViewBindings.findChildViewById(rootView, id);
      if (itemRubbishAppData == null) {
        break missingId;
      }

      id = R.id.item_rubbish_app_icon;
      // Checked third: if the icon and the title are both absent, the message names
      // item_rubbish_app_icon.
      RoundImageView itemRubbishAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRubbishAppIcon == null) {
        break missingId;
      }

      id = R.id.item_rubbish_app_title;
      TextView itemRubbishAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRubbishAppTitle == null) {
        break missingId;
      }

      id = R.id.item_rubbish_is_check;
      // Last lookup; reaching the constructor means all five ids resolved.
      ImageView itemRubbishIsCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemRubbishIsCheck == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ActivityCleanRubbishChildItemBinding((LinearLayout) rootView, itemRelRubbishChild,
          itemRubbishAppData, itemRubbishAppIcon, itemRubbishAppTitle, itemRubbishIsCheck);
    }
    // Only reached after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
